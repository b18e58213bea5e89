/*
 * Widens the touch area of a seek bar. The layout intercepts every touch and rebuilds each event
 * in the seek bar's own coordinates. It then hands that event to the seek bar's onTouchEvent.
 * setSeekBar must be called first: until then, and while the bar is disabled, touches are ignored.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import com.global.base.ext.getDp

class AmplifyVerticalTouchSeekBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var seekBar: SeekBar? = null

    fun setSeekBar(seekBar: SeekBar) {
        this.seekBar = seekBar
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (seekBar == null) return false
        if (!seekBar!!.isEnabled) return false
        val rect = Rect()
        seekBar!!.getHitRect(rect)
        val offset = getDp(20f)
        val offsetLeft = rect.left - offset
        val offsetRight = rect.right + offset
        // Only gestures that start within 20dp either side of the seek bar count. Returning false on
        // ACTION_DOWN drops the rest of that gesture.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && (event.x < offsetLeft || event.x > offsetRight)) {
            return false
        }
        when (event.actionMasked) {
            // Stops ancestors such as a scrolling parent from intercepting while the drag is in
            // progress, and gives control back to them on up or cancel.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        // X is pinned to the bar's center so sideways drift has no effect. Y is made relative to
        // the bar's top and clamped; for example, a bar with its top at 100px touched at y 70
        // receives y 0.
        val seekBarCenterX = seekBar!!.width / 2f
        var seekBarY = event.y - rect.top
        seekBarY = seekBarY.coerceIn(0f, seekBar!!.height.toFloat())
        val seekBarEvent = MotionEvent.obtain(event.downTime, event.eventTime, event.actionMasked, seekBarCenterX, seekBarY, event.metaState)
        val result = seekBar!!.onTouchEvent(seekBarEvent)
        seekBarEvent.recycle()
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Always intercepting keeps children from ever getting touches, so every gesture reaches
        // onTouchEvent above.
        return true
    }

}
