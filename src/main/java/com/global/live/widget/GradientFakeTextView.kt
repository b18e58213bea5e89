/*
 * Text view whose paint gets a left-to-right linear gradient across its current width.
 * onSizeChanged reapplies the stored colors so the gradient stretches to match the new width.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

open class GradientFakeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FakeBoldTextView(
    context, attrs, defStyleAttr
) {
    var colors: IntArray? = null
    var mWidth = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setColor(colors)
    }

    fun setColor(colors: IntArray?) {
        this.colors = colors
        // Null or a single color clears the shader. Called before layout, the width is 0, so the
        // gradient has no span until onSizeChanged rebuilds it.
        if (colors != null && colors.size > 1) {
            val mLinearGradientDefault = LinearGradient(
                0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP
            )
            paint.shader = mLinearGradientDefault
        } else {
            paint.shader = null
        }
    }
}
