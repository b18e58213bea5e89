package com.android.compat.statusbar

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Lays the activity out under transparent system bars and sets the icon tone of each bar: true for
 * dark icons, false for light ones, null leaves that bar's tone as it is.
 */
fun Activity.setSystemBarMode(statusBarDark: Boolean?, navigationBarDark: Boolean? = null) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    statusBarDark?.let { controller.isAppearanceLightStatusBars = it }
    navigationBarDark?.let { controller.isAppearanceLightNavigationBars = it }
}

@JvmName("setSystemBarModeOf")
fun setSystemBarMode(activity: Activity, statusBarDark: Boolean?, navigationBarDark: Boolean?) =
    activity.setSystemBarMode(statusBarDark, navigationBarDark)
