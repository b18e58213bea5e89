/*
 * Consumes one pending birthday like per run and replays the like animation only while the count
 * stays positive.
 */
package com.global.live.ui.live.view

internal class BirthdayLikeAnimRunnable(private val liveContentView: LiveContentView) : Runnable {
    override fun run() {
        liveContentView.birthdayLikeCount--
        if (liveContentView.birthdayLikeCount > 0) {
            liveContentView.showBirthdayLikeAnim()
        }
    }
}
