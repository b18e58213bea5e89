/*
 * When an animation attached to a LiveTurntablePushView finishes, this sets its isEnd flag and
 * removes the fl_chip_gold container from the layout with GONE; the other callbacks do nothing.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.room.R

class AnimLuckAnimatorListener(val pushView: LiveTurntablePushView) : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        pushView.isEnd = true
        pushView.findViewById<ConstraintLayout>(R.id.fl_chip_gold).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
