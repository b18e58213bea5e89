package com.global.base.utils

import android.os.SystemClock

object FastClickUtils {

    private const val MIN_CLICK_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * True when this click comes at least [MIN_CLICK_INTERVAL] ms after the last accepted one, so
     * callers handle it; a quicker repeat gives false and is not counted.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now
            return true
        }
        return false
    }
}
