package com.global.base.utils

import android.graphics.Color

object ColorUtils {

    /** Parses a colour string such as "#RRGGBB" or "#AARRGGBB"; an empty or bad one gives [defaultColor]. */
    @JvmStatic
    @JvmOverloads
    fun parseColor(color: String?, defaultColor: Int = Color.TRANSPARENT): Int {
        if (color.isNullOrBlank()) return defaultColor
        val value = color.trim()
        return try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    /** The colour [fraction] of the way from [startColor] to [endColor], channel by channel. */
    @JvmStatic
    fun evaluate(fraction: Float, startColor: Int, endColor: Int): Int {
        val a = Color.alpha(startColor) + ((Color.alpha(endColor) - Color.alpha(startColor)) * fraction).toInt()
        val r = Color.red(startColor) + ((Color.red(endColor) - Color.red(startColor)) * fraction).toInt()
        val g = Color.green(startColor) + ((Color.green(endColor) - Color.green(startColor)) * fraction).toInt()
        val b = Color.blue(startColor) + ((Color.blue(endColor) - Color.blue(startColor)) * fraction).toInt()
        return Color.argb(a, r, g, b)
    }
}
