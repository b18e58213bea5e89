/*
 * Handles the end of an animation on a LiveTurntablePushView: it sets isEnd, hides the gift frame
 * and resets the minimum width of the gift count text to pushView.dp40.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.live.room.R

class AnimGiftOutAnimatorListener(val pushView: LiveTurntablePushView) : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        pushView.isEnd = true
        // INVISIBLE keeps the frame's space in the layout, unlike GONE.
        pushView.findViewById<FrameLayout>(R.id.fl_gift).visibility = View.INVISIBLE
        pushView.findViewById<TextView>(R.id.tv_count_gift).minWidth = pushView.dp40
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
