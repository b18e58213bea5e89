/*
 * A text view that applies one of five weight styles, numbered 0 to 4, combining the default or
 * bold typeface with paint-level fake bold, and one bold-italic variant. The style can be set
 * through the fakeBoldText XML attribute or in code. Text direction is set from the app language
 * when the view is built.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.global.base.utils.Language2Util
import com.global.resource.R

open class FakeBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProtoTextView(context, attrs, defStyleAttr) {

    /**
     * -1 matches no valid style, so the first setFakeBoldText call always applies. This field must
     * stay declared above the init block; otherwise its initializer would run after init and reset
     * the value set from XML.
     */
    private var fakeBoldText = -1

    /** true: fake bold on the default typeface (1), false: plain (0). */
    fun setFakeBoldText(fakeBold: Boolean) = setFakeBoldText(if (fakeBold) 1 else 0)

    fun setFakeBoldText(fakeBoldText: Int) {
        // Repeating the current value does nothing. Values outside 0 to 4 change nothing visually
        // but are still stored.
        if (this.fakeBoldText != fakeBoldText) {
            when (fakeBoldText) {
                0 -> {
                    typeface = Typeface.DEFAULT
                    paint.isFakeBoldText = false
                }
                1 -> {
                    typeface = Typeface.DEFAULT
                    paint.isFakeBoldText = true
                }
                2 -> {
                    paint.isFakeBoldText = false
                    typeface = Typeface.DEFAULT_BOLD
                }
                3 -> {
                    paint.isFakeBoldText = true
                    typeface = Typeface.DEFAULT_BOLD
                }
                4 -> {
                    paint.isFakeBoldText = true
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                }
                else -> {
                }
            }
            this.fakeBoldText = fakeBoldText
        }
    }

    init {
        // Sets the direction from the app language rather than from the text content.
        textDirection = if(Language2Util.isRtl()) TEXT_DIRECTION_RTL else TEXT_DIRECTION_LTR
        attrs?.let {
            val arr =
                context.obtainStyledAttributes(it, R.styleable.FakeBoldTextView)
            val drawAble: Int =
                arr.getInteger(R.styleable.FakeBoldTextView_fakeBoldText, 0)
            setFakeBoldText(drawAble)
            arr.recycle()
        }
    }

}
