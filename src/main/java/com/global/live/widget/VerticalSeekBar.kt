/*
 * Turns the standard horizontal SeekBar into a vertical one with zero at the bottom. It swaps
 * width and height for measuring and sizing, and rotates the canvas before the superclass draws.
 * Touch handling is replaced entirely: the vertical touch position maps directly to progress, and
 * a separate listener reports when a drag ends.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.global.base.utils.Language2Util

class VerticalSeekBar@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {

    private var isTrackingTouch = false
    private var stopTrackingListener: OnStopTrackingListener? = null

    init {
        // Forces LTR so the superclass draws progress from the start of the track. After the
        // rotation that start is the bottom, which matches the touch mapping.
        if (Language2Util.isRtl()) {
            layoutDirection = LAYOUT_DIRECTION_LTR
        }
    }

    fun setOnStopTrackingTouchListener(listener: OnStopTrackingListener?) {
        stopTrackingListener = listener
    }

    fun setProgressWithUI(progressData: Int) {
        progress = progressData
        // Replaying a size change makes the superclass recompute the thumb and track for the new
        // progress.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures as a horizontal bar with the specs swapped, then swaps the result back so the
        // view ends up tall and narrow.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The superclass lays out its track along what it sees as the width, which here is the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating by -90 degrees and then shifting by -height puts the start of the horizontal
        // track at the bottom edge, running upward.
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super.onTouchEvent is never called, so every progress change during a touch comes from
        // the mapping below.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                isTrackingTouch = true
            }
            MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // The flag ensures the listener fires only once per gesture, and only for a
                // gesture that began with a DOWN.
                if (isTrackingTouch) {
                    isTrackingTouch = false
                    stopTrackingListener?.onStopTrackingTouch(this)
                }
            }
        }

        when (event.actionMasked) {
            // ACTION_CANCEL is left out here, so a cancelled gesture keeps the last progress it
            // reached.
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE -> {
                val availableHeight = height - paddingTop - paddingBottom
                // When there is no space between the paddings, the event is consumed without
                // changing progress.
                if (availableHeight <= 0) return true

                val touchY = event.y.coerceIn(paddingTop.toFloat(), (height - paddingBottom).toFloat())
                // Example: height 200 with paddings of 10 leaves 180px. A touch at y=55 gives
                // ratio 1 - 45/180 = 0.75, so with max 100 the progress becomes 75. Touches beyond
                // the padding edges are clamped to 0 or max.
                val ratio = 1f - (touchY - paddingTop) / availableHeight
                val newProgress = (ratio * max).toInt().coerceIn(0, max)

                if (newProgress != progress) {
                    progress = newProgress
                    onSizeChanged(width, height, 0, 0) // 强制刷新 UI
                }
            }
        }


        return true
    }

    fun interface OnStopTrackingListener {
        fun onStopTrackingTouch(seekBar: VerticalSeekBar)
    }
}
