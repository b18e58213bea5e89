/*
 * Shared end-of-animation handler that sets the LiveTurntablePushView's isEnd flag and removes its
 * ll_universal frame from the layout.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import com.global.live.room.R

/**
 * 通用 动画
 */
class AnimUniversalAnimatorListener (val pushView: LiveTurntablePushView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        pushView.isEnd = true
        // The lookup is typed as FrameLayout, so the ll_universal view must be a FrameLayout or a
        // subclass of it, or the cast fails.
        pushView.findViewById<FrameLayout>(R.id.ll_universal).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
