package com.global.base.capture.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.global.base.databinding.ViewCaptureShareRenderBinding
import com.global.live.utils.UIUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The picture that a screenshot is shared as: the screenshot on top and, under it, the image
 * that the server hands out for the share (its code to the app). Drawn off screen.
 */
class CaptureShareRenderView(context: Context) : FrameLayout(context) {

    private val binding = ViewCaptureShareRenderBinding.inflate(LayoutInflater.from(context), this, true)

    /** Lays the view out at [width] px and draws it into a new bitmap. */
    fun render(preview: Bitmap?, shareImage: Bitmap?, width: Int): Bitmap {
        binding.ivCapture.setImageBitmap(preview)
        binding.ivQrCode.setImageBitmap(shareImage)
        binding.ivQrCode.visibility = if (shareImage == null) View.GONE else View.VISIBLE
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        /**
         * Fetches the image at [imageUrl] (none when empty) on the io thread, then draws the share
         * picture on the main thread at the screen's width. Fails when the image can't be fetched.
         */
        @JvmStatic
        fun createBitmap(context: Context, previewBitmap: Bitmap?, imageUrl: String?): Observable<Bitmap> =
            Observable.fromCallable<Bitmap?> {
                if (imageUrl.isNullOrEmpty()) null
                else Glide.with(context.applicationContext).asBitmap().load(imageUrl).submit().let { target ->
                    try {
                        target.get().let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
                    } finally {
                        Glide.with(context.applicationContext).clear(target)
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { CaptureShareRenderView(context).render(previewBitmap, it, UIUtils.getScreenWidth()) }
    }
}
