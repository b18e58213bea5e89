/*
 * Cleans up after one transfer animation ends: it detaches the animated image, drops its
 * AnimatorSet from the center view's list unless the center view is released, and calls animEnd
 * once that list is empty.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class TransAnimEndListener(
    private val targetView: ImageView,
    private val centerView: LiveGiftNewCenterView,
    private val animSet: Ref.ObjectRef<AnimatorSet?>
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        if (targetView.parent is ViewGroup) {
            (targetView.parent as ViewGroup).removeView(targetView)
        }
        if (!centerView.isRelease) {
            centerView.transAniList.remove(
                animSet.element
                    ?: throw UninitializedPropertyAccessException("lateinit property animSet has not been initialized")
            )
        }
        // This check runs even after release, so an empty list still triggers animEnd.
        if (centerView.transAniList.isEmpty()) {
            centerView.animEnd()
        }
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
