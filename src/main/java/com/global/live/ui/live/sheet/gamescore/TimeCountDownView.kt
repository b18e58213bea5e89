package com.global.live.ui.live.sheet.gamescore

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * The game score round's time left, counting down once a second from the seconds it is given and
 * stopping at 00:00 (hh:mm:ss from an hour up).
 */
class TimeCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var endTime = 0L
    private val tick = object : Runnable {
        override fun run() {
            val left = ((endTime - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L)
            text = format(left)
            if (left > 0) postDelayed(this, 1000L)
        }
    }

    /** Starts the countdown from [countdown] seconds. */
    fun setData(countdown: Long) {
        removeCallbacks(tick)
        endTime = System.currentTimeMillis() + countdown * 1000L
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (endTime > System.currentTimeMillis()) tick.run()
    }

    private fun format(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
