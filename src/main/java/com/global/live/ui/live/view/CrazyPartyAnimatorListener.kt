/*
 * Reacts only to the end of the crazy party animation, through the wheel push view it holds. It
 * sets isEnd and takes the crazy party layout out of sight and out of layout.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

import com.global.live.room.R
import com.global.live.widget.fillet.FilletLayout

/**
 * crazy party 监听器，用来控制View的消失
 */
class CrazyPartyAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animation also reaches this point, because Android calls onAnimationEnd
        // after onAnimationCancel.
        wheelView.isEnd = true
        wheelView.findViewById<FilletLayout>(R.id.fl_crazy).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
