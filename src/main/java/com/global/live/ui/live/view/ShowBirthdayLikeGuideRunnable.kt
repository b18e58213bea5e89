/*
 * Runnable wrapper that shows the view's birthday-like guide when run.
 */
package com.global.live.ui.live.view

internal class ShowBirthdayLikeGuideRunnable(private val liveContentView: LiveContentView) : Runnable {
    override fun run() {
        liveContentView.showBirthdayLikeGuide()
    }
}
