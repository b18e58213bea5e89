/*
 * Shows a win rate and a returned gold amount in two frames and, when both are positive, swaps
 * them with sliding animations every few seconds. setData fills both texts and, on the first call
 * where both values are above zero, moves the gold frame 85dp to the right and posts runnable2
 * after 3 seconds. runnable2 slides gold in while rate slides out. The rate-out end listener
 * resets the positions and posts runnable1, and the gold-out end listener posts runnable2 again,
 * so the cycle repeats until destory cancels it. The start flag keeps the cycle from being
 * scheduled twice.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.json.live.GreedyMsgJson
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.utils.NumberUtils
import com.xl.basic.coreutils.log.XLLog
import java.util.Locale

class GreedyRateAnimView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var animXRataOut: ObjectAnimator? = null
    var animXGoldOut: ObjectAnimator? = null
    var animXGoldIn: ObjectAnimator? = null
    var animXRataIn: ObjectAnimator? = null
    /**
     * Set once the swapping cycle is scheduled and never cleared here, so later setData calls only
     * refresh the texts.
     */
    var start = false
    /**
     * The animators read this when init builds them, so changing it afterwards does not change
     * their 1500 ms length.
     */
    var duration: Long = 1500
    fun setData(greedyMsgJson: GreedyMsgJson? = null) {
        XLLog.d("GreedyMsgJson", "${String.format(Locale.US, "%.2f", greedyMsgJson?.win_rate
            ?: 0f)}%")
        if (greedyMsgJson != null) {
            // Locale.US keeps a dot as the decimal separator, so a win_rate of 3.5 shows as
            // "3.50%" and a null rate shows "0.00%".
            findViewById<TextView>(R.id.tv_greedy_rate).text = "${String.format(Locale.US, "%.2f", greedyMsgJson.win_rate ?: 0f)}%"
            findViewById<TextView>(R.id.tv_greedy_gold).text = NumberUtils.getGreedyStr(greedyMsgJson.rtn_amount?.toDouble() ?: 0.0)
        }
        // Both values must be positive to start the swap. The gold frame starts off to the right
        // by the same 85dp the animators move through.
        if (!start && (greedyMsgJson?.win_rate ?: 0f) > 0f && (greedyMsgJson?.rtn_amount ?: 0f) > 0f) {
            findViewById<FrameLayout>(R.id.fl_greedy_rate).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_greedy_gold).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_greedy_rate).translationX = 0f
            findViewById<FrameLayout>(R.id.fl_greedy_gold).translationX = UIUtils.dpToPxF(85f)
            postDelayed(runnable2, 3000)
            start = true
        }
        // With only one positive value no cycle is scheduled and that frame is simply shown in
        // place; these branches are skipped once start is true.
        if (!start && (greedyMsgJson?.win_rate ?: 0f) > 0f) {
            findViewById<FrameLayout>(R.id.fl_greedy_rate).translationX = 0f
            findViewById<FrameLayout>(R.id.fl_greedy_rate).visibility = View.VISIBLE
        }
        if (!start && (greedyMsgJson?.rtn_amount ?: 0f) > 0f) {
            findViewById<FrameLayout>(R.id.fl_greedy_gold).translationX = 0f
            findViewById<FrameLayout>(R.id.fl_greedy_gold).visibility = View.VISIBLE
        }
    }

    /**
     * Second half of the cycle, posted after the rate has slid out: rate comes back in from the
     * right while gold slides out to the left.
     */
    var runnable1: Runnable = Runnable {
        animXRataIn?.start()
        animXGoldOut?.start()
    }
    /**
     * First half of the cycle: gold enters from the right while rate leaves to the left, and both
     * use the same duration so they move together.
     */
    var runnable2: Runnable = Runnable {
        animXGoldIn?.start()
        animXRataOut?.start()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_greedy_rate_anim, this)
        val distanceOut = UIUtils.dpToPxF(85f)
        animXRataOut = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_greedy_rate), "translationX",
            0f, -distanceOut
        ).apply {
            duration = this@GreedyRateAnimView.duration
        }?.also {
            it.interpolator = AccelerateInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Parks the rate frame off to the right, ready for animXRataIn, and pins gold
                    // at rest before the 3 second pause.
                    findViewById<FrameLayout>(R.id.fl_greedy_rate).translationX = distanceOut
                    findViewById<FrameLayout>(R.id.fl_greedy_gold).translationX = 0f
                    postDelayed(runnable1, 3000)
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
        animXGoldOut = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_greedy_gold), "translationX",
            0f, -distanceOut
        ).apply {
            duration = this@GreedyRateAnimView.duration
        }?.also {
            it.interpolator = AccelerateInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Mirror of the rate-out listener: gold is parked on the right and rate is at
                    // rest before runnable2 runs again.
                    findViewById<FrameLayout>(R.id.fl_greedy_gold).translationX = distanceOut
                    findViewById<FrameLayout>(R.id.fl_greedy_rate).translationX = 0f
                    postDelayed(runnable2, 3000)
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
        // The in-animators have no listeners because each runs alongside an out-animator whose end
        // listener drives the next step.
        animXGoldIn = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_greedy_gold), "translationX",
            distanceOut, 0f
        ).apply {
            duration = this@GreedyRateAnimView.duration
        }?.also {
            it.interpolator = AccelerateInterpolator()
        }
        animXRataIn = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_greedy_rate), "translationX",
            distanceOut, 0f
        ).apply {
            duration = this@GreedyRateAnimView.duration
        }?.also {
            it.interpolator = AccelerateInterpolator()
        }

    }

    /**
     * Cancelling a running animator also reports onAnimationEnd, which posts another runnable, so
     * the callbacks are removed after the cancels to drop those too. start stays true, so setData
     * will not schedule the cycle again.
     */
    fun destory() {
        animXRataIn?.cancel()
        animXGoldOut?.cancel()
        animXGoldIn?.cancel()
        animXRataOut?.cancel()
        removeCallbacks(runnable1)
        removeCallbacks(runnable2)
    }
}
