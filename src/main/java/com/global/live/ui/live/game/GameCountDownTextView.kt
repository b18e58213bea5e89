/*
 * Shows a live countdown to a deadline taken from LiveToolFunctionJson and refreshes it once a
 * second on the view's own message queue. setData clears any running countdown, then starts a new
 * one only when show_countdown is true. A self-reposting Runnable rewrites the text each tick
 * until no whole seconds remain, then hides the view. Detaching stops the loop but keeps
 * deadlineMillis, so attaching again resumes it.
 */
package com.global.live.ui.live.game

import android.content.Context
import android.util.AttributeSet
import com.global.base.json.live.LiveToolFunctionJson
import com.global.live.widget.fillet.FilletTextView
import java.util.Locale

class GameCountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FilletTextView(context, attrs, defStyleAttr) {
    /**
     * Deadline in epoch milliseconds; 0 means no countdown, and onAttachedToWindow checks this
     * before restarting.
     */
    private var deadlineMillis: Long = 0L
    private var countdownRunnable: Runnable? = null

    fun setData(data: LiveToolFunctionJson) {
        clearCountdown()
        if (data.show_countdown != true) {
            return
        }
        // offline_time is read as epoch seconds; null becomes 0, a past deadline, so
        // startCountdown hides the view.
        deadlineMillis = (data.offline_time ?: 0L) * 1000L
        startCountdown()
    }

    fun clearCountdown() {
        countdownRunnable?.let { removeCallbacks(it) }
        countdownRunnable = null
        deadlineMillis = 0L
        visibility = GONE
    }

    private fun startCountdown() {
        // Under one second left would display nothing useful, e.g. 999 ms truncates to 0 s, so the
        // loop is never started.
        if (deadlineMillis - System.currentTimeMillis() < 1000L) {
            visibility = GONE
            return
        }
        countdownRunnable = object : Runnable {
            override fun run() {
                if (!updateCountdown()) {
                    countdownRunnable = null
                    return
                }
                postDelayed(this, 1000L)
            }
        }.also { post(it) }
    }

    private fun updateCountdown(): Boolean {
        // Integer division truncates, e.g. 90061500 ms left gives 90061 s.
        val remainingSeconds = (deadlineMillis - System.currentTimeMillis()) / 1000L
        if (remainingSeconds <= 0L) {
            visibility = GONE
            return false
        }
        val days = remainingSeconds / 86400L
        val hours = remainingSeconds / 3600L % 24L
        val minutes = remainingSeconds / 60L % 60L
        val seconds = remainingSeconds % 60L
        // With 90061 s: days 1, hours 1, minutes 1, so "1D 01:01", and seconds are dropped; 3661 s
        // gives "01:01:01".
        text = if (remainingSeconds >= 86400L) {
            String.format(Locale.US, "%dD %02d:%02d", days, hours, minutes)
        } else {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        }
        visibility = VISIBLE
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only after a detach cleared the runnable while a deadline is still set.
        if (countdownRunnable == null && deadlineMillis > 0L) {
            startCountdown()
        }
    }

    override fun onDetachedFromWindow() {
        countdownRunnable?.let { removeCallbacks(it) }
        countdownRunnable = null
        super.onDetachedFromWindow()
    }
}
