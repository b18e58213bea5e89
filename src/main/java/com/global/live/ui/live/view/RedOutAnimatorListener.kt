/*
 * When the red packet exit animation finishes, this listener sets the wheel push view's isEnd flag
 * and makes the red packet frame invisible. No other callback does anything.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

import com.global.live.room.R

/**
 * red packet out 监听器，用来控制View的消失
 */
class RedOutAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        wheelView.isEnd = true
        // INVISIBLE, not GONE, so the frame keeps its layout space while it is not visible.
        wheelView.findViewById<FrameLayout>(R.id.fl_red_packet).visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
