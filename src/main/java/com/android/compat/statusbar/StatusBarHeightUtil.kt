/*
 * Looks the height up once, on the first call with a context, and returns the cached pixel value
 * after that.
 */
package com.android.compat.statusbar

import android.content.Context

/** Height of the system status bar, from the platform's status_bar_height dimension. */
object StatusBarHeightUtil {
    private var statusBarHeight = -1

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // -1 means not read yet, so a null context at that point gets 0 and nothing is cached.
        if (statusBarHeight >= 0 || context == null) return statusBarHeight.coerceAtLeast(0)
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (id > 0) res.getDimensionPixelSize(id) else 0
        return statusBarHeight
    }
}
