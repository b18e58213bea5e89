/*
 * Paints the text with a top-to-bottom gradient spanning the view's full height. The shader is
 * rebuilt whenever the colours or the size change. setBold and setItalic each change one style
 * while keeping the other.
 */
package com.global.live.widget.user

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import com.global.live.widget.FakeBoldTextView

/**
 * Text painted with a top-to-bottom gradient of the colours given to setColors.
 */
open class GradientVerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FakeBoldTextView(context, attrs, defStyleAttr) {
    private var colors: IntArray? = null

    /** Two or more colours paint the gradient; fewer give back the plain text colour. */
    fun setColors(colors: IntArray?) {
        this.colors = colors
        // Before the first layout the height is 0, so no shader is set here; onSizeChanged builds
        // it once the view has a height.
        applyGradient()
        invalidate()
    }

    fun setBold(bold: Boolean) {
        paint.isFakeBoldText = bold
        invalidate()
    }

    fun setItalic(italic: Boolean) {
        // TextView.setTypeface(tf, style) resets the paint's fake bold from the style's BOLD bit,
        // which is never set here. Without saving and restoring it, setItalic would drop the bold.
        val bold = paint.isFakeBoldText
        val style = if (italic) Typeface.ITALIC else Typeface.NORMAL
        setTypeface(Typeface.create(typeface, style), style)
        paint.isFakeBoldText = bold
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    private fun applyGradient() {
        val c = colors
        // For example, two colours and a height of 40 px run from the first colour at y = 0 to the
        // second at y = 40. Null, one colour or a zero height clears the shader, so the plain text
        // colour shows.
        paint.shader = if (c != null && c.size > 1 && height > 0) {
            LinearGradient(0f, 0f, 0f, height.toFloat(), c, null, Shader.TileMode.CLAMP)
        } else {
            null
        }
    }
}
