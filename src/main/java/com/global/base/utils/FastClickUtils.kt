package com.global.base.utils

import android.os.SystemClock

object FastClickUtils {

    private const val MIN_CLICK_INTERVAL = 500L

    /** The first click is always taken, however soon after the clock's start it comes. */
    private var lastClickTime = -MIN_CLICK_INTERVAL

    /**
     * True when this click comes at least [MIN_CLICK_INTERVAL] ms after the last accepted one, so
     * callers handle it; a quicker repeat gives false and is not counted. A clock that stands
     * before the last click (a new test's clock) counts as a new start.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime !in 0 until MIN_CLICK_INTERVAL) {
            lastClickTime = now
            return true
        }
        return false
    }
}
