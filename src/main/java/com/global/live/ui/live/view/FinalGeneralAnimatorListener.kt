/*
 * On the end of the final wheel animation, this listener raises the wheel push view's isEnd flag
 * and hides the final wheel layout. The other three callbacks are empty.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.room.R

class FinalGeneralAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        wheelView.isEnd = true
        // GONE removes the layout's space as well, so the views around it can fill the area.
        wheelView.findViewById<ConstraintLayout>(R.id.cl_final_wheel_view).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
