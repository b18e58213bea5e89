/*
 * Caps the width that RecyclerView's own measure is given at maxWidth.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView no wider than maxWidth (0: no limit).
 */
open class MaxWidthRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    var maxWidth = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // When capped, the width mode is always AT_MOST. A parent width of 500 with maxWidth 300
        // gives at most 300, and a zero width size, as UNSPECIFIED often has, uses maxWidth alone.
        val spec = if (maxWidth > 0) MeasureSpec.makeMeasureSpec(minOf(maxWidth, MeasureSpec.getSize(widthSpec).takeIf { it > 0 } ?: maxWidth), MeasureSpec.AT_MOST) else widthSpec
        super.onMeasure(spec, heightSpec)
    }
}
