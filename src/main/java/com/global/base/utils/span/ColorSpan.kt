package com.global.base.utils.span

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.global.base.utils.ColorUtils

/** Text colour from a colour int, a "#RRGGBB" string or a colour resource. */
class ColorSpan(color: Int) : ForegroundColorSpan(color) {

    constructor(color: String) : this(ColorUtils.parseColor(color))

    constructor(context: Context, colorRes: Int) : this(ContextCompat.getColor(context, colorRes))
}
