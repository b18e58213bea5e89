/*
 * When the blind-open gift animation ends, this listener marks the wheel push view as ended and
 * hides the blind-open gift panel. The start, cancel and repeat callbacks do nothing.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

import com.global.live.room.R
import com.global.live.ui.live.pushview.PushBlindOpenGiftView

class BlindOpenBigGiftAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        wheelView.isEnd = true
        // Android calls onAnimationEnd after a cancel too, so the panel is also hidden when the
        // animation is cancelled.
        wheelView.findViewById<PushBlindOpenGiftView>(R.id.cl_blind_open_gift).visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
