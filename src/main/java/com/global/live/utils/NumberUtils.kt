package com.global.live.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Number and countdown texts: counts shortened to K/M/B with one or two decimals (cut, not
 * rounded), and seconds as clock texts.
 */
object NumberUtils {

    private val UNITS = arrayOf(1_000_000_000.0 to "B", 1_000_000.0 to "M", 1_000.0 to "K")

    private fun decimals(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    private fun stepStr(number: Number?, scale: Int): String {
        val value = number?.toDouble() ?: 0.0
        val abs = Math.abs(value)
        for ((unit, name) in UNITS) {
            if (abs >= unit) return decimals(value / unit, scale) + name
        }
        return decimals(value, scale)
    }

    /** 1234 -> "1.2K", 999 -> "999". */
    @JvmStatic
    fun getOneStepStr(number: Number?): String = stepStr(number, 1)

    /** 1234 -> "1.23K", 4.99 -> "4.99". */
    @JvmStatic
    fun getTwoStepStr(number: Number?): String = stepStr(number, 2)

    @JvmStatic
    fun getStepStr(number: Number?): String = stepStr(number, 1)

    @JvmStatic
    fun getGreedyStr(number: Number?): String = stepStr(number, 1)

    /** Counts in the Chinese ten-thousand unit: 12345 -> "1.2w" (two decimals when [twoStep]). */
    @JvmStatic
    fun getStepZhStr(number: Number?, twoStep: Boolean): String {
        val value = number?.toDouble() ?: 0.0
        val scale = if (twoStep) 2 else 1
        return if (Math.abs(value) >= 10_000) decimals(value / 10_000, scale) + "w" else decimals(value, scale)
    }

    /** Seconds as "HH:mm:ss", or "mm:ss" under an hour. */
    @JvmStatic
    fun getCountdownString(seconds: Number?): String {
        val s = Math.max(seconds?.toLong() ?: 0L, 0L)
        val h = s / 3600
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, s % 3600 / 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /** Seconds as "Ns". */
    @JvmStatic
    fun getCountdownString2(seconds: Number?): String = "${Math.max(seconds?.toLong() ?: 0L, 0L)}s"

    /** Seconds as "mm:ss", minutes not capped at an hour. */
    @JvmStatic
    fun getCountdownString3(seconds: Number?): String {
        val s = Math.max(seconds?.toLong() ?: 0L, 0L)
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /** Seconds left as a clock text, like [getCountdownString]. */
    @JvmStatic
    fun getEndTimeString(seconds: Number?): String = getCountdownString(seconds)

    /** The integer in [str], or 0 when it holds none. */
    @JvmStatic
    fun parseInt(str: String?): Int = str?.trim()?.toIntOrNull() ?: 0
}
