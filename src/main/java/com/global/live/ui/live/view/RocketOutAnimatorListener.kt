/*
 * On the end of the rocket exit animation, this listener sets isEnd on the wheel push view and
 * hides the rocket push layout. The start, cancel and repeat callbacks are empty.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

import com.global.live.room.R
import com.global.live.widget.fillet.RatioConstraintLayout

class RocketOutAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        wheelView.isEnd = true
        // onAnimationEnd also runs after a cancel, so a cancelled exit hides the layout too.
        wheelView.findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
