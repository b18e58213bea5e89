package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that fills its width and takes the height that keeps the picture's proportions,
 * when the height is not fixed.
 */
open class StretchedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 &&
            MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val height = width * d.intrinsicHeight / d.intrinsicWidth
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
