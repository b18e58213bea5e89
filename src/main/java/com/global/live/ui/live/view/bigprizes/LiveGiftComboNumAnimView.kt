/*
 * Shows a gift combo effect with a WebP background and a PAG animation whose image layer 0 becomes
 * the sender's avatar, cropped to a circle. super.startAnim runs first so the base class can start
 * the effect sound. The PAG load and the timed close then follow the same flow as the big-prize
 * view. release and onDetachedFromWindow clear the listener before clearing the views.
 */
package com.global.live.ui.live.view.bigprizes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.global.base.ext.clear
import com.global.base.ext.glideLoadWebp
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.NobleEffectInfoJson
import com.global.base.utils.ActivityUtils
import com.global.live.room.databinding.ViewLiveGiftComboNumAnimBinding
import org.libpag.PAGFile
import org.libpag.PAGImage

class LiveGiftComboNumAnimView(context: Context) : LiveGiftComboNumBaseAnimView(context) {

    private val binding = ViewLiveGiftComboNumAnimBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Close delay in milliseconds: finishAnim runs 2.5 seconds after play, whatever the
     * composition length.
     */
    private val DISPLAY_DURATION = 2_500L

    /**
     * Implements the base class's abstract listener; it is invoked only by finishAnim.
     */
    override var onAnimEnd: (() -> Unit)? = null

    private val closeRunnable = Runnable { finishAnim() }

    override fun startAnim(count: Int, animData: NobleEffectInfoJson, giftData: GiftMsgJson) {
        // Starts the sound download and playback in the base class, in parallel with the visual
        // loading below.
        super.startAnim(count, animData, giftData)
        // 图片
        binding.ivBg.glideLoadWebp(animData.webp, 1)
        // PAG
        loadPag(animData, giftData)
    }

    private fun loadPag(animData: NobleEffectInfoJson, giftData: GiftMsgJson) {
        PAGFile.LoadAsync(animData.pag) { file ->
            post {
                // If the view was detached or its activity destroyed during the load, the result
                // is dropped and no end callback fires.
                if (!isAttachedToWindow || ActivityUtils.isDestroy(context)) {
                    return@post
                }
                // A failed PAG load ends the effect immediately so the caller still receives
                // onAnimEnd.
                if (file == null) {
                    finishAnim()
                    return@post
                }
                binding.pagView.setComposition(file)
                binding.pagView.setRepeatCount(1)
                binding.pagView.play()
                // 替换头像
                replaceImageHolder(file, giftData)
                // The view is shown only after the composition is set and playing.
                visibility = View.VISIBLE
                // 展示结束
                postDelayed(closeRunnable, DISPLAY_DURATION)
            }
        }
    }

    private fun replaceImageHolder(pagFile: PAGFile, giftData: GiftMsgJson) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    pagFile.replaceImage(0, PAGImage.FromBitmap(resource))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        if (ActivityUtils.isDestroy(context)) return
        // The avatar is circle-cropped before it replaces image layer 0, which may happen after
        // playback has already begun.
        Glide.with(this@LiveGiftComboNumAnimView).asBitmap().transform(CircleCrop())
            .load(giftData.member?.avatar_urls?.lowResolution).into(target)
    }

    private fun finishAnim() {
        clearCurrentAnim()
        visibility = View.GONE
        onAnimEnd?.invoke()
    }

    private fun clearCurrentAnim() {
        removeCallbacks(closeRunnable)
        binding.pagView.stop()
        binding.pagView.setComposition(null)
        binding.ivBg.clear()
        binding.ivBg.setImageDrawable(null)
    }

    /**
     * Unlike finishAnim, this clears onAnimEnd first, so tearing down never notifies the caller.
     */
    fun release() {
        onAnimEnd = null
        clearCurrentAnim()
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
