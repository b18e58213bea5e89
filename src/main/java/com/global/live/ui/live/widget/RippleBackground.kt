/*
 * Draws rings that spread out from the centre and fade behind the children. startRippleAnimation
 * runs a looping animator whose value drives onDraw; stopRippleAnimation drops it so onDraw paints
 * nothing, and detaching from the window stops it too.
 */
package com.global.live.ui.live.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/** Rings that spread out from the centre and fade while the ripple animation runs (a recording in progress). */
class RippleBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8B5CF6") }
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        // A FrameLayout skips onDraw by default, so without this no ring would be painted.
        setWillNotDraw(false)
    }

    fun startRippleAnimation() {
        // A second start while one runs keeps the current animator rather than stacking another.
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopRippleAnimation() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null animator means stopped, so the invalidate in stopRippleAnimation wipes the rings.
        if (animator == null) return
        val maxRadius = minOf(width, height) / 2f
        for (i in 0 until RINGS) {
            // Rings sit a third of a cycle apart: at progress 0.5 they are at 0.5, 0.83 and 0.17
            // of maxRadius, and the first has alpha 255 × 0.5 × 0.6 = 76.
            val p = (progress + i.toFloat() / RINGS) % 1f
            paint.alpha = (255 * (1 - p) * 0.6f).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * p, paint)
        }
    }

    override fun onDetachedFromWindow() {
        stopRippleAnimation()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val RINGS = 3
    }
}
