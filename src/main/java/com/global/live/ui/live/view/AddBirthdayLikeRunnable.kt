/*
 * Runnable wrapper that calls the view's addBirthdayLike when run.
 */
package com.global.live.ui.live.view

internal class AddBirthdayLikeRunnable(private val liveContentView: LiveContentView) : Runnable {
    override fun run() {
        liveContentView.addBirthdayLike()
    }
}
