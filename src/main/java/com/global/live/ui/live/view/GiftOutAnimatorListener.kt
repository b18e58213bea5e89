/*
 * Ends the gift-out step on the wheel push view: it sets isEnd, hides the gift frame and sets the
 * count text's minimum width back to the view's dp40.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.global.live.room.R

// gift out 监听器，隐藏礼物View并重置数量的最小宽度
class GiftOutAnimatorListener(private val wheelView: LiveWheelPushView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        wheelView.isEnd = true
        // INVISIBLE keeps the frame's space in the layout, unlike the GONE used by most sibling
        // listeners.
        wheelView.findViewById<FrameLayout>(R.id.fl_gift).visibility = View.INVISIBLE
        // The next gift shown starts from dp40, whatever minimum width the count text had before.
        wheelView.findViewById<TextView>(R.id.tv_count_gift).minWidth = wheelView.dp40
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
