package com.global.base.utils

import android.graphics.Color

object ColorUtils {

    /**
     * Parses a colour such as "#RRGGBB", "#AARRGGBB" or a colour name; hex digits without "#"
     * are taken too. An empty or bad one gives [defaultColor].
     */
    @JvmStatic
    @JvmOverloads
    fun parseColor(color: String?, defaultColor: Int = Color.TRANSPARENT): Int {
        if (color.isNullOrBlank()) return defaultColor
        val value = color.trim()
        for (candidate in if (value.startsWith("#")) listOf(value) else listOf(value, "#$value")) {
            try {
                return Color.parseColor(candidate)
            } catch (e: IllegalArgumentException) {
            }
        }
        return defaultColor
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
