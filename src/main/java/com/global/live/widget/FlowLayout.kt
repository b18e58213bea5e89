package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.global.resource.R

/**
 * Lays its children out in rows that wrap at the width, itemSpacing apart in a row and
 * lineSpacing between rows; with max_line set, children past that many rows are not shown.
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    private var itemSpacing = 0
    private var lineSpacing = 0
    private var maxLine = Int.MAX_VALUE

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.FlowLayout)) {
                itemSpacing = getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0)
                lineSpacing = getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0)
                maxLine = getInt(R.styleable.FlowLayout_max_line, 0).takeIf { n -> n > 0 } ?: Int.MAX_VALUE
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var line = 0
        var x = 0
        var lineHeight = 0
        var height = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + w > maxWidth) {
                line++
                height += lineHeight + lineSpacing
                x = 0
                lineHeight = 0
            }
            if (line >= maxLine) break
            x += w + itemSpacing
            usedWidth = maxOf(usedWidth, x - itemSpacing)
            lineHeight = maxOf(lineHeight, h)
        }
        height += lineHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val maxWidth = r - l - paddingLeft - paddingRight
        var line = 0
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + w > maxWidth) {
                line++
                y += lineHeight + lineSpacing
                x = 0
                lineHeight = 0
            }
            if (line >= maxLine) {
                child.layout(0, 0, 0, 0)
                continue
            }
            val left = if (rtl) r - l - paddingRight - x - w + lp.leftMargin else paddingLeft + x + lp.leftMargin
            child.layout(left, y + lp.topMargin, left + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w + itemSpacing
            lineHeight = maxOf(lineHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
