/*
 * Shows a PK countdown that ticks once per second and pulses its text during the last 15 seconds.
 * The layout is inflated only after the view is visible. A single Runnable posted on this view
 * decrements broadcastTime, redraws it and reschedules itself until the value runs out.
 * removeCallbacks stops the ticking and, when asked, also cancels the pulse, which always happens
 * on detach.
 */
package com.global.live.ui.live.mic

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.room.databinding.LayoutPkCountdownBinding
import com.global.live.utils.NumberUtils

class PkCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private var binding: LayoutPkCountdownBinding? = null
    /**
     * Remaining countdown value, decremented by one on each tick of the runnable.
     */
    private var broadcastTime :Long = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of parents also reach this method; only this view itself turning
        // visible triggers inflation.
        if (changedView === this && visibility == View.VISIBLE) {
            ensureInflated()
        }
    }

    /**
     * Inflates once and builds the animators for the countdown text; later calls return at the
     * first check.
     */
    private fun ensureInflated() {
        if (binding != null) return
        val b = LayoutPkCountdownBinding.inflate(LayoutInflater.from(context), this)
        binding = b
        initAnimators(b.tvPkCountdown)
    }

    private var animScaleX: ObjectAnimator? = null
    private var animScaleY: ObjectAnimator? = null

    private fun initAnimators(countdownView: TextView) {
        // Each cycle goes 1 → 1.3 → 0.7 → 1 over 1000 ms, matching the one-second tick, and
        // repeats until it is cancelled.
        val scaleXAnimator = ObjectAnimator.ofFloat(countdownView, "scaleX", 1f, 1.3f, 0.7f, 1f)
        scaleXAnimator.duration = 1000
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleXAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnim = true
            }

            // Cancelling an animator also ends it, so the cancel in removeCallbacks resets both
            // scales here. The listener sits only on the X animator but restores Y as well.
            override fun onAnimationEnd(animation: Animator) {
                countdownView.scaleX = 1f
                countdownView.scaleY = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animScaleX = scaleXAnimator
        // Scale Y 动画
        val scaleYAnimator = ObjectAnimator.ofFloat(countdownView, "scaleY", 1f, 1.3f, 0.7f, 1f)
        scaleYAnimator.duration = 1000
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        animScaleY = scaleYAnimator

    }

    fun setData(countdown: Long) {
        // If the view is still hidden, binding stays null and the runnable returns without
        // rescheduling, so nothing ticks until setData is called again while visible.
        if (visibility == View.VISIBLE) ensureInflated()
        broadcastTime = countdown
        // A value above 15 stops any running pulse, while 15 or less keeps it running. For
        // example, setData(10) during a pulse leaves it going, and setData(20) cancels it.
        removeCallbacks(countdown > 15)
        binding?.tvPkCountdown?.text = NumberUtils.getCountdownString2(broadcastTime)
        // The earlier pending tick was removed above, so only one tick chain runs at a time.
        postDelayed(broadcastTimeRunnable, 1000)

    }

    private val broadcastTimeRunnable = object : Runnable {
        override fun run() {
            val b = binding ?: return
            val tv = b.tvPkCountdown ?: return
            if (broadcastTime > 0) {
                broadcastTime--
                tv.text = NumberUtils.getCountdownString2(broadcastTime)
                postDelayed(this, 1000)
                // Starts the pulse once, on the first tick that brings the value to 15 or below,
                // for example going from 16 to 15.
                if (!isAnim && broadcastTime <= 15) {
                    isAnim = true
                    animScaleX?.start()
                    animScaleY?.start()
                }
            } else {
                // Reached on the tick after 0 is shown, or on the first tick for a zero or
                // negative start; it ends the chain and the pulse.
                removeCallbacks(true)
            }
        }
    }

    /**
     * Guards against restarting the animators on every tick; removeCallbacks clears it when it
     * stops the pulse.
     */
    var isAnim: Boolean = false

    /**
     * With isStop false, only the pending tick is removed and any pulse keeps running.
     */
    fun removeCallbacks(isStop: Boolean = true) {
        removeCallbacks(broadcastTimeRunnable)
        if(isStop){
            isAnim = false
            animScaleX?.cancel()
            animScaleY?.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks()
        super.onDetachedFromWindow()
    }
}
