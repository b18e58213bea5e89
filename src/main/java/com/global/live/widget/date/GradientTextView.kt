/*
 * Paints the text with a horizontal gradient from one fixed color to another across the view's
 * width. onSizeChanged rebuilds the shader on every resize, because the gradient spans from 0 to
 * the current width.
 */
package com.global.live.widget.date

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

open class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private var mLinearGradient:LinearGradient ?=null

     var mWidth = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
            mWidth = w
            setColor()
    }

    fun setColor() {
        // CLAMP keeps the end colors for any text drawn beyond the 0..width range.
        mLinearGradient = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            Color.parseColor("#C949FF"),
            Color.parseColor("#47F0FF"),
            Shader.TileMode.CLAMP
        )
        // The shader goes on the text paint, so every glyph drawn takes its color from the
        // gradient.
        getPaint().setShader(mLinearGradient)
    }
}
