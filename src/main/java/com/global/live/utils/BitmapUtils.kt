package com.global.live.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Images for large backgrounds: decoded no larger than the screen needs, and the low-end device check. */
object BitmapUtils {

    /** Shows the drawable [resId] in [imageView], decoded with a sample size that fits the screen width. */
    @JvmStatic
    fun handleSetImage(imageView: ImageView?, @DrawableRes resId: Int) {
        imageView ?: return
        val res = imageView.resources
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(res, resId, options)
        val target = Math.max(UIUtils.getScreenWidth(), 1)
        var sample = 1
        while (options.outWidth / (sample * 2) >= target) sample *= 2
        val bitmap = BitmapFactory.decodeResource(res, resId, BitmapFactory.Options().apply { inSampleSize = sample })
        if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageResource(resId)
    }

    /** Set when the device's media decoder has failed; background videos then fall back to pictures. */
    @JvmStatic
    var isError: Boolean = false

    /**
     * Shows the picture file at [path] in [imageView], decoded no larger than the screen width.
     * True when it could be decoded; otherwise the drawable [bg] is shown when [showBgOnError] is
     * set, and false is given.
     */
    @JvmStatic
    fun handleSetImage(imageView: ImageView?, path: String, @DrawableRes bg: Int, showBgOnError: Boolean): Boolean {
        imageView ?: return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val target = Math.max(UIUtils.getScreenWidth(), 1)
        var sample = 1
        while (options.outWidth / (sample * 2) >= target) sample *= 2
        val bitmap = if (options.outWidth > 0) BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) else null
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            return true
        }
        if (showBgOnError && bg != 0) imageView.setImageResource(bg)
        return false
    }

    /** Whether this device is treated as low-end (HiyaUtils' memory and start-time check). */
    @JvmStatic
    fun isLow(context: Context?): Boolean = HiyaUtils.isLow
}
