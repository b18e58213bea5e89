/*
 * Circular gift combo button. A gradient arc over a faint full ring counts down from 360° to 0°
 * over a given duration, and touches are split into taps and holds reported through callbacks.
 * startAnimator restarts the countdown and pulses the combo count. When the duration passes,
 * mDelayRunnable calls stopAnimator, which clears the arc and fires onDoubleHitEnd.
 */
package com.global.live.ui.live.view.djs

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.global.live.R
import com.global.live.utils.LogUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.fillet.RatioLayout

import kotlinx.android.synthetic.main.layout_room_gift_double_hit_circle.view.*

class RoomGiftDoubleHitCircleView : RatioLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // This body runs after the property initializers, so the paints and strokeWidth are ready.
    // setWillNotDraw(false) lets onDraw run for this layout.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_room_gift_double_hit_circle, this)
        setWillNotDraw(false)
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = strokeWidth
        mPaintBg.isAntiAlias = true
        mPaintBg.style = Paint.Style.STROKE
        mPaintBg.color = ContextCompat.getColor(context, R.color.live_white_40)
        mPaintBg.strokeWidth = strokeWidth
    }

    private var sweepGradient: SweepGradient? = null
    // First and last colours match, so the gradient has no seam where it wraps.
    private val colors = intArrayOf(
        Color.parseColor("#FF8E94"),
        Color.parseColor("#CA36E6"),
        Color.parseColor("#6A36F0"),
        Color.parseColor("#FF8E94")
    )

    private var mPaint = Paint()
    private var mPaintBg = Paint()
    // A hold must last this many milliseconds before it counts as a long press.
    private val delay = 200L
    private var startDownTime = 0L
    // Nonzero only after mLongRunnable has run; touch-up reads it to choose which callback fires.
    private var startLongTime = 0L
    private val strokeWidth by lazy { UIUtils.dpToPxF(7f) }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Insets the box by half the stroke plus 1 px so the ring is not clipped. For example, a
        // 21 px stroke in a 200 px view gives 11.5..188.5.
        oval = RectF(
            strokeWidth / 2 + 1, strokeWidth / 2 + 1,
            width - strokeWidth / 2 - 1,
            height - strokeWidth / 2 - 1
        )
    }

    private var oval: RectF? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height: Int = height

        // Built once, from the size at the first draw. The 270° rotation moves the colour seam to
        // 12 o'clock, where both arcs start.
        if (sweepGradient == null) {
            val x = (width / 2).toFloat()
            val y = (height / 2).toFloat()
            sweepGradient = SweepGradient(x, y, colors, null)
            mPaint.shader = sweepGradient
            val matrix = Matrix()
            matrix.setRotate(270f, x, y)
            sweepGradient?.setLocalMatrix(matrix)
        }

        canvas.drawArc(oval!!, 270f, 360f, false, mPaintBg)
        // The arc runs clockwise from the top for sweepAngle degrees, so the coloured part shrinks
        // as the countdown falls.
        canvas.drawArc(oval!!, 270f, sweepAngle.toFloat(), false, mPaint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A release before 200 ms cancels mLongRunnable, so startLongTime stays 0 and onClick
        // fires. A cancel ends a hold but never counts as a tap.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                destroyDown()
                startDownTime = System.currentTimeMillis()
                postDelayed(mLongRunnable, delay)
                LogUtils.e("action:${startDownTime}")
            }
            MotionEvent.ACTION_UP -> {
                LogUtils.e("action:${startDownTime}    $startLongTime")
                removeCallbacks(mLongRunnable)
                if (startLongTime > 0) {
                    onClickLongStop?.invoke()
                } else {
                    onClick?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(mLongRunnable)
                if (startLongTime > 0) {
                    onClickLongStop?.invoke()
                }
            }
        }
        // Consumes the whole gesture; moves are ignored.
        return true
    }

    var onClick: (() -> Unit)? = null
    var onClickLongStart: (() -> Unit)? = null
    var onClickLongStop: (() -> Unit)? = null
    var onDoubleHitEnd: (() -> Unit)? = null

    private val mLongRunnable = Runnable {
        startLongTime = System.currentTimeMillis()
        onClickLongStart?.invoke()
    }

    fun destroyDown() {
        removeCallbacks(mLongRunnable)
        startDownTime = 0
        startLongTime = 0
    }

    private val valueStartAnimator by lazy { ValueAnimator.ofInt(360, 0) }
    private var sweepAngle = 0

    val circleAnimator by lazy {
        val alpha1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f)
        val alpha2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f)
        // Scales the combo count to 0.8 and back over 167 ms.
        ObjectAnimator.ofPropertyValuesHolder(tv_gift_batter_combo, alpha1, alpha2).apply {
            duration = 167
        }
    }

    // Cancels the old countdown, its listener and the pending end before starting again, so
    // repeated hits restart the countdown instead of stacking. The end comes from mDelayRunnable
    // after the duration, not from an animator listener.
    fun startAnimator(duration: Long) {
        circleAnimator.cancel()
        valueStartAnimator.cancel()
        valueStartAnimator.removeAllUpdateListeners()
        valueStartAnimator.removeAllListeners()
        destroy()
        valueStartAnimator.addUpdateListener {
            sweepAngle = it.animatedValue as Int
            invalidate()
        }
        valueStartAnimator.duration = duration
        valueStartAnimator.start()
        circleAnimator.start()
        postDelayed(mDelayRunnable, duration)
    }

    /**
     * The combo reached [level] (1-4, the batter sheet's count thresholds): the count pulses, as on
     * a hit; the sheet itself plays the level's effects.
     */
    fun levelUp(level: Int) {
        circleAnimator.cancel()
        circleAnimator.start()
    }

    /** The batter sheet's form: the countdown is the same at every [level]. */
    fun startAnimator(duration: Long, level: Int) = startAnimator(duration)

    // Drops the update listener so sweepAngle stays at 0. It fires onDoubleHitEnd on every call.
    fun stopAnimator() {
        valueStartAnimator.removeAllUpdateListeners()
        valueStartAnimator.removeAllListeners()
        destroy()
        sweepAngle = 0
        invalidate()
        onDoubleHitEnd?.invoke()
    }

    private val mDelayRunnable = Runnable {
        stopAnimator()
    }

    // Stops the countdown and the pending end, but does not reset sweepAngle or fire
    // onDoubleHitEnd.
    fun destroy() {
        valueStartAnimator.cancel()
        removeCallbacks(mDelayRunnable)
    }

    override fun onDetachedFromWindow() {
        // Removes the pending end so stopAnimator does not run after the view leaves the window.
        destroy()
        super.onDetachedFromWindow()
    }
}
