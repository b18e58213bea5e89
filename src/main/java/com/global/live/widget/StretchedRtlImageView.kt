/*
 * Mirrors a StretchedImageView's picture in right-to-left layouts by flipping the canvas
 * horizontally about the view's centre around the parent's onDraw; measuring is left unchanged.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * StretchedImageView whose picture is mirrored in a right-to-left layout.
 */
open class StretchedRtlImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    StretchedImageView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            val count = canvas.save()
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
            super.onDraw(canvas)
            // Undoes the flip so that later drawing on this canvas is not mirrored.
            canvas.restoreToCount(count)
        } else {
            super.onDraw(canvas)
        }
    }
}
