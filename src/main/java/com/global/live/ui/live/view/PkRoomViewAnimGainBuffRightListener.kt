/*
 * When the right gain animation ends, this hides the right gain label, sets the right progress bar
 * to the score captured at construction and stores that score in mLastRightScore.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

class PkRoomViewAnimGainBuffRightListener(
    private val view:PkRoomView,
    private val currentRightScore:Long
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        //ANI动画结束,恢复
        view.mBinding.tvGainPkValueRight.visibility = View.INVISIBLE

        view.mBinding.tvProgressBarRight.setData(currentRightScore)
        // The stored score serves as the baseline for the next right update.
        view.mLastRightScore = currentRightScore
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}
