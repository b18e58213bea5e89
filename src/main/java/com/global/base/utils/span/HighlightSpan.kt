package com.global.base.utils.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import com.global.base.utils.ColorUtils

/** Draws its text in [color] and, when given, in [typeface]. */
class HighlightSpan @JvmOverloads constructor(
    private val color: Int,
    private val typeface: Typeface? = null
) : CharacterStyle() {

    @JvmOverloads
    constructor(color: String, typeface: Typeface? = null) : this(ColorUtils.parseColor(color), typeface)

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
        typeface?.let { paint.typeface = it }
    }
}
