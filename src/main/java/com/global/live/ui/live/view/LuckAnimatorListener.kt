/*
 * The luck animation's end is the only event handled here: the wheel push view is marked ended and
 * its gold chip view is removed from sight and layout.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

import com.global.live.room.R
import com.global.live.ui.live.pushview.PushChipGoldView

/**
 * luck 监听器，用来控制View的消失
 */
class LuckAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Android also delivers onAnimationEnd after a cancel, so a cancelled luck animation hides
        // the view as well.
        wheelView.isEnd = true
        wheelView.findViewById<PushChipGoldView>(R.id.fl_chip_gold).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
