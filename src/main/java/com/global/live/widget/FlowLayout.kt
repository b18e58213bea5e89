/*
 * Measures and places children in wrapping rows. onMeasure and onLayout each run the same wrap
 * test, so any change to when a row breaks must be made in both. onMeasure adds up row heights up
 * to the row limit and reports the widest row. onLayout groups the visible children into rows,
 * then places each row by mGravityHorizontal and the layout direction. Each public setter calls
 * requestLayout, so both passes run again with the new value.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.global.resource.R

/**
 * Lays its children out in rows that wrap at the width (or mMaxWidth), itemSpacing apart in a row
 * and lineSpacing between rows, each row at least minLineHeight high. Rows go to the start, the
 * centre or the end (mGravityHorizontal -1, 0, 1). With maxLine set and hideOtherViews, children
 * past that many rows are not shown.
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    private var itemSpacing = 0
    private var lineSpacing = 0
    var maxLine = Int.MAX_VALUE
        set(value) {
            // Zero or a negative value means no limit. The XML default of 0 read in init comes
            // through here and becomes Int.MAX_VALUE.
            field = if (value > 0) value else Int.MAX_VALUE
            requestLayout()
        }
    /** -1: rows from the left, 0: centred, 1: from the right. */
    var mGravityHorizontal = -1
        set(value) {
            field = value
            requestLayout()
        }
    /** Widest the rows may be, in px (0: the given width). */
    var mMaxWidth = 0
        set(value) {
            field = value
            requestLayout()
        }
    var hideOtherViews = true
        set(value) {
            field = value
            requestLayout()
        }
    private var minLineHeight = 0

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.FlowLayout)) {
                itemSpacing = getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0)
                lineSpacing = getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0)
                maxLine = getInt(R.styleable.FlowLayout_max_line, 0)
                mGravityHorizontal = getInt(R.styleable.FlowLayout_gravityHorizontal, -1)
                recycle()
            }
        }
    }

    fun setMinLineHeight(minLineHeight: Int) {
        this.minLineHeight = minLineHeight
        requestLayout()
    }

    /**
     * With hideOtherViews false, every row is measured and placed, so maxLine has no effect.
     */
    private fun lineLimit() = if (hideOtherViews) maxLine else Int.MAX_VALUE

    /**
     * For example, a total of 500 with mMaxWidth 300 gives 300, and a total of 200 gives 200.
     */
    private fun availableWidth(total: Int): Int = if (mMaxWidth > 0) minOf(total, mMaxWidth) else total

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // An UNSPECIFIED width never wraps unless mMaxWidth caps it.
        val maxWidth = availableWidth(if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight)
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
            // x already includes the spacing after the previous item, so that gap counts in the
            // test. The x > 0 check puts a child wider than maxWidth on a row by itself rather
            // than leaving an empty row. For example, with maxWidth 100, itemSpacing 10 and widths
            // 40, 40, 30, x becomes 50 and then 100, and 100 + 30 > 100 starts a new row.
            if (x > 0 && x + w > maxWidth) {
                line++
                height += maxOf(lineHeight, minLineHeight) + lineSpacing
                x = 0
                lineHeight = 0
            }
            // At the first hidden row, the lineSpacing just added for it is taken back. lineHeight
            // is 0 at this point, so the final add after the loop adds nothing.
            if (line >= lineLimit()) {
                height -= lineSpacing
                break
            }
            x += w + itemSpacing
            // This drops the trailing spacing, so the first row in the example above reports 90,
            // not 100.
            usedWidth = maxOf(usedWidth, x - itemSpacing)
            lineHeight = maxOf(lineHeight, h)
        }
        // Adds the last row, which the loop never closes. With no visible children, height stays
        // 0.
        height += if (lineHeight > 0) maxOf(lineHeight, minLineHeight) else 0
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val inner = r - l - paddingLeft - paddingRight
        val maxWidth = availableWidth(inner)
        // Rows first, then each row placed by the gravity.
        val rows = ArrayList<MutableList<android.view.View>>()
        var row = ArrayList<android.view.View>()
        var x = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > 0 && x + w > maxWidth) {
                rows.add(row)
                row = ArrayList()
                x = 0
            }
            row.add(child)
            x += w + itemSpacing
        }
        if (row.isNotEmpty()) rows.add(row)
        var y = paddingTop
        rows.forEachIndexed { index, views ->
            if (index >= lineLimit()) {
                // Children past the row limit get an empty frame, so they take no space and draw
                // nothing.
                views.forEach { it.layout(0, 0, 0, 0) }
                return@forEachIndexed
            }
            // Row width counts spacing only between items, which matches usedWidth in onMeasure.
            val rowWidth = views.sumOf { val lp = it.layoutParams as MarginLayoutParams; it.measuredWidth + lp.leftMargin + lp.rightMargin } + itemSpacing * (views.size - 1)
            val lineHeight = maxOf(minLineHeight, views.maxOf { val lp = it.layoutParams as MarginLayoutParams; it.measuredHeight + lp.topMargin + lp.bottomMargin })
            // The centre and end offsets use the full inner width, not the width capped by
            // mMaxWidth.
            var left = paddingLeft + when (mGravityHorizontal) {
                0 -> (inner - rowWidth) / 2
                1 -> inner - rowWidth
                else -> 0
            }
            // In RTL, the default start gravity means flush right. The reversed order below then
            // puts the first child rightmost.
            if (rtl && mGravityHorizontal == -1) left = paddingLeft + inner - rowWidth
            val ordered = if (rtl) views.reversed() else views
            ordered.forEach { child ->
                val lp = child.layoutParams as MarginLayoutParams
                // Centres each child vertically in its row by its measured height; top and bottom
                // margins do not shift it.
                val top = y + (lineHeight - child.measuredHeight) / 2
                child.layout(left + lp.leftMargin, top, left + lp.leftMargin + child.measuredWidth, top + child.measuredHeight)
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin + itemSpacing
            }
            y += lineHeight + lineSpacing
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Returning false for other types makes ViewGroup convert them through
     * generateLayoutParams(p). Both passes depend on this, because they cast every child's params
     * to MarginLayoutParams.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
