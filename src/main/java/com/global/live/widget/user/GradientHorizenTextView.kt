package com.global.live.widget.user

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.global.live.widget.FakeBoldTextView
import com.global.resource.R

/**
 * Text painted with a start-to-end gradient from the startColor to the stopColor attribute
 * (the FilletTextView ones); it mirrors in a right-to-left layout.
 */
open class GradientHorizenTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FakeBoldTextView(context, attrs, defStyleAttr) {
    private var colors: IntArray? = null

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.FilletTextView)) {
                if (hasValue(R.styleable.FilletTextView_startColor) && hasValue(R.styleable.FilletTextView_stopColor)) {
                    colors = intArrayOf(getColor(R.styleable.FilletTextView_startColor, 0), getColor(R.styleable.FilletTextView_stopColor, 0))
                }
                recycle()
            }
        }
    }

    /** Paints the text with a start-to-end gradient of these colours from now on. */
    fun setColors(colors: IntArray?) {
        this.colors = colors
        if (colors == null) paint.shader = null
        applyGradient(width)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient(w)
    }

    private fun applyGradient(w: Int) {
        val c = colors ?: return
        if (c.size < 2) {
            paint.shader = null
            c.firstOrNull()?.let { setTextColor(it) }
            return
        }
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        paint.shader = LinearGradient(if (rtl) w.toFloat() else 0f, 0f, if (rtl) 0f else w.toFloat(), 0f, c, null, Shader.TileMode.CLAMP)
    }
}
