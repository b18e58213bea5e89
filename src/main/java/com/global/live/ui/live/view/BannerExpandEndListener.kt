package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * The end of RoomVipEnterView's expand/collapse fade: hides the faded view, fades the other one in
 * (kept as the pendant's viewShowAnim so it can be cancelled) and refreshes the expanded view.
 */
class BannerExpandEndListener(
    private val showView: View,
    private val hideView: View,
    private val enterView: RoomVipEnterView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        hideView.visibility = View.GONE
        hideView.alpha = 1f
        showView.alpha = 0f
        showView.visibility = View.VISIBLE
        enterView.viewShowAnim = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f).apply {
            duration = 320L
            start()
        }
        enterView.updateExpandView()
    }
}
