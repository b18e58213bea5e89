/*
 * When the left gain animation ends, this hides the left gain label, sets the left progress bar to
 * the score captured at construction and stores that score in mLastLeftScore.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View

class PkRoomViewAnimGainBuffLeftListener(
    private val view: PkRoomView,
    private val currentLeftScore:Long
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        //ANI动画结束,恢复
        view.mBinding.tvGainPkValueLeft.visibility = View.INVISIBLE

        view.mBinding.tvProgressBarLeft?.setData(currentLeftScore)
        // The stored score serves as the baseline for the next left update.
        view.mLastLeftScore = currentLeftScore
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }


}
