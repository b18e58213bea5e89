package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The faint clock along the top of the room screen (over the status bar): the current date and
 * time, to the second, so a screenshot or recording of the room shows when it was taken.
 */
class TimeWaterMarkingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    private val tick = object : Runnable {
        override fun run() {
            text = format.format(Date())
            postDelayed(this, 1000)
        }
    }

    init {
        gravity = Gravity.END or Gravity.BOTTOM
        textSize = 8f
        setTextColor(0x33FFFFFF)
        isClickable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(tick)
        post(tick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }
}
