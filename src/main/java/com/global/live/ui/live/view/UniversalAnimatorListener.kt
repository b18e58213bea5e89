/*
 * Finishes the universal push animation: once it ends, the wheel push view is flagged as ended and
 * the universal frame is hidden. Other callbacks are no-ops.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

import com.global.live.room.R

class UniversalAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        wheelView.isEnd = true
        // GONE frees the frame's layout space, and a cancelled animation also reaches this line.
        wheelView.findViewById<FrameLayout>(R.id.ll_universal).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
