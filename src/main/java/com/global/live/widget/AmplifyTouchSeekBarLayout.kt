package com.global.live.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * Widens the touch area of a horizontal seek bar: touches up to 20dp above or below it drive it,
 * at the same x, on its centre line (the horizontal twin of AmplifyVerticalTouchSeekBarLayout).
 */
class AmplifyTouchSeekBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var seekBar: SeekBar? = null

    fun setSeekBar(seekBar: SeekBar) {
        this.seekBar = seekBar
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bar = seekBar ?: return false
        if (!bar.isEnabled) return false
        val rect = Rect()
        bar.getHitRect(rect)
        val offset = 20 * resources.displayMetrics.density
        if (event.actionMasked == MotionEvent.ACTION_DOWN && (event.y < rect.top - offset || event.y > rect.bottom + offset)) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        val x = (event.x - rect.left).coerceIn(0f, bar.width.toFloat())
        val barEvent = MotionEvent.obtain(event.downTime, event.eventTime, event.actionMasked, x, bar.height / 2f, event.metaState)
        val result = bar.onTouchEvent(barEvent)
        barEvent.recycle()
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
