/*
 * Reacts to the end of an animation on a LiveTurntablePushView by setting its isEnd flag and
 * hiding the final turntable panel; start, cancel and repeat events do nothing.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.room.R

class AnimFinalGeneralAnimatorListener(val pushView: LiveTurntablePushView) : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        pushView.isEnd = true
        // GONE rather than INVISIBLE, so the panel no longer takes space in the layout.
        pushView.findViewById<ConstraintLayout>(R.id.cl_final_turntable_view).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
