/*
 * Reports capture-share state for MainActivity based on its current tab. Sharing is allowed only
 * while the activity is alive and off the home tab. There is no preview view, and each tab maps to
 * a fixed analytics scene number.
 */
package com.global.live.ui

import android.app.Activity
import android.view.View

import com.global.base.capture.share.CaptureShareSceneProvider

internal class MainTabCaptureShareSceneProvider(private val activity: MainActivity) :
    CaptureShareSceneProvider {
    override fun getCaptureShareActivity(): Activity = activity

    override fun isCaptureShareSceneValid(): Boolean {
        return !activity.isFinishing && !activity.isDestroyed &&
                activity.selectedTabPosition != activity.TAB_HOME
    }

    /**
     * Tabs not listed, including home, report scene 0.
     */
    override fun getCaptureShareAnalyticsScene(): Int {
        return when (activity.selectedTabPosition) {
            activity.TAB_POST -> 5
            activity.TAB_IM -> 4
            activity.TAB_ME -> 6
            activity.TAB_WEB -> 3
            else -> 0
        }
    }

    override fun getCaptureSharePreviewView(): View? = null
}
