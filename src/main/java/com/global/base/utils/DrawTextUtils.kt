package com.global.base.utils

import android.graphics.Paint

object DrawTextUtils {

    /** The width in px that [paint] draws [text] with; 0 without a paint or text. */
    @JvmStatic
    fun getTextWidth(paint: Paint?, text: String?): Float =
        if (paint == null || text.isNullOrEmpty()) 0f else paint.measureText(text)
}
