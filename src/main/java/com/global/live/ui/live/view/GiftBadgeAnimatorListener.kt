/*
 * When the gift badge animation ends, the wheel push view is marked as ended and the badge layout
 * is hidden. Then the scale animators the view holds are stopped and its pending wait runnable is
 * removed.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.room.R

/**
 * gift badge 监听器，用来控制View的消失并取消相关动画
 */
class GiftBadgeAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        wheelView.isEnd = true
        wheelView.findViewById<ConstraintLayout>(R.id.csl_gift_badge).visibility = View.GONE
        // The ?. calls skip any animator that is still null on the view.
        wheelView.animScaleX?.cancel()
        wheelView.animScaleY?.cancel()

        wheelView.scaleAni?.cancel()
        wheelView.scaleAni2?.cancel()

        // Removing waitRunnable from the view's message queue stops it from running after the
        // badge has been hidden.
        wheelView.removeCallbacks(wheelView.waitRunnable)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
