/*
 * Ends the rocket push display on a LiveTurntablePushView: when the animation finishes, it sets
 * isEnd and removes the rcl_rocket_push layout with GONE.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import com.global.live.room.R
import com.global.live.widget.fillet.RatioConstraintLayout

class AnimRocketOutAnimatorListener(val pushView: LiveTurntablePushView) : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        pushView.isEnd = true
        pushView.findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).visibility = View.GONE
    }

    /**
     * Cancel, start and repeat do nothing here.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
