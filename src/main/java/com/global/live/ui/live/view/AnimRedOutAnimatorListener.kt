/*
 * At the end of an animation, this sets the LiveTurntablePushView's isEnd flag and hides its red
 * packet frame.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import com.global.live.room.R

class AnimRedOutAnimatorListener(val pushView: LiveTurntablePushView) : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        pushView.isEnd = true
        // INVISIBLE, so the frame still takes up its layout space.
        pushView.findViewById<FrameLayout>(R.id.fl_red_packet).visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
