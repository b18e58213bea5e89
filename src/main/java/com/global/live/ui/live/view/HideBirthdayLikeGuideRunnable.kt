/*
 * Removes the birthday-like guide from the view's guide container by hiding the tagged guide view
 * and detaching the tagged image.
 */
package com.global.live.ui.live.view

import android.view.View

internal class HideBirthdayLikeGuideRunnable(private val liveContentView: LiveContentView) : Runnable {
    override fun run() {
        val guideGiftView =
            liveContentView.fl_content_guide.findViewWithTag<GuideGiftView>("birthdayLikeGuide1")
        guideGiftView?.hide()
        val ivBirth = liveContentView.fl_content_guide.findViewWithTag<View>("birthdayLikeGuide2")
        // Either lookup yields null when that guide is not present, so the step does nothing.
        if (ivBirth != null) {
            liveContentView.fl_content_guide.removeView(ivBirth)
        }
    }
}
