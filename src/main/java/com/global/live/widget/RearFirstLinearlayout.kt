package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Horizontal row that measures its children from the last to the first, so the rear ones keep
 * their size and the first (usually a name) takes what width is left.
 */
open class RearFirstLinearlayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // The measure below skips LinearLayout's, which keeps the baseline table that layout would read.
    init { isBaselineAligned = false }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation != HORIZONTAL || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var remaining = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var maxHeight = 0
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as LayoutParams
            val margins = lp.leftMargin + lp.rightMargin
            val widthSpec = if (lp.width >= 0) {
                MeasureSpec.makeMeasureSpec(minOf(lp.width, (remaining - margins).coerceAtLeast(0)), MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec((remaining - margins).coerceAtLeast(0), MeasureSpec.AT_MOST)
            }
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height))
            remaining -= child.measuredWidth + margins
            maxHeight = maxOf(maxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        val used = MeasureSpec.getSize(widthMeasureSpec) - remaining.coerceAtLeast(0)
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else used
        setMeasuredDimension(width, resolveSize(maxHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }
}
