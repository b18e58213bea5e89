package com.android.compat.statusbar

import android.app.Activity
import android.graphics.Rect
import android.view.Window
import androidx.core.view.WindowCompat

/** Status bar colour and icon tone for an activity's window. */
object StatusBarCompat {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** dark = true gives dark icons, for a light status bar. */
    @JvmStatic
    fun setLightStatusBar(window: Window?, dark: Boolean) {
        window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    /** The part of the window that the status bar covers. */
    @JvmStatic
    fun getStatusBarRect(window: Window): Rect {
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        return Rect(0, 0, frame.right, StatusBarHeightUtil.getStatusBarHeight(window.context))
    }
}
