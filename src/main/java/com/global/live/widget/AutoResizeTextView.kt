package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

/**
 * Text view that shrinks its text size, down to minTextSize, until the text fits its width on
 * the allowed lines (and, with needThinkHeight, its height). resetTextSize goes back to the size
 * that was set.
 */
open class AutoResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProtoTextView(context, attrs, defStyleAttr) {
    /** Smallest size in px the text may shrink to. */
    @set:JvmName("changeMinTextSize")
    var minTextSize = 8f * resources.displayMetrics.scaledDensity

    fun setMinTextSize(size: Float) {
        minTextSize = size
    }
    /** Whether the available height bounds the size as well as the width. */
    var needThinkHeight = true
    private var originalTextSize = textSize
    private var resizing = false

    fun resetTextSize() {
        resizing = true
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
        resizing = false
        requestLayout()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (!resizing) originalTextSize = textSize
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        fit()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (width > 0) post { fit() }
    }

    private fun fit() {
        val available = width - compoundPaddingLeft - compoundPaddingRight
        val availableHeight = height - compoundPaddingTop - compoundPaddingBottom
        val content = text?.toString() ?: return
        if (available <= 0 || content.isEmpty()) return
        var size = originalTextSize
        val paint = android.text.TextPaint(paint)
        val lines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else 1
        while (size > minTextSize) {
            paint.textSize = size
            val fitsWidth = paint.measureText(content) <= available.toFloat() * lines
            val fm = paint.fontMetrics
            val fitsHeight = !needThinkHeight || availableHeight <= 0 ||
                (fm.descent - fm.ascent) * lines <= availableHeight
            if (fitsWidth && fitsHeight) break
            size -= 1f
        }
        size = size.coerceAtLeast(minTextSize)
        if (size != textSize) {
            resizing = true
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            resizing = false
        }
    }
}
