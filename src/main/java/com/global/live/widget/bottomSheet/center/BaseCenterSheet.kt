/*
 * Drives the show and hide animations of a centred sheet on top of BaseParentSheet:
 * showOptionAnimation starts the dim's fade-in and the dialog's scale-and-fade-in, and dismiss
 * runs the reverse pair before calling performDismiss. Both dialog animations come from
 * centerAnimation, which scales between 0.8 and 1 about the view's centre over 200 ms. The flags
 * isDismiss and animationPerforming, shared with the parent class, mark that a dismiss has begun
 * and keep a second animated dismiss from starting once the out animation is running.
 */
package com.global.live.widget.bottomSheet.center

import android.app.Activity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R

/**
 * Base of the sheets shown in the middle of the screen: the dim fades in and the dialog grows
 * from its centre; dismissing plays both backwards, then removes the sheet.
 */
abstract class BaseCenterSheet(activity: Activity) : BaseParentSheet(activity) {
    /**
     * Scale 0.8 to 1 with alpha 0 to 1, built once per sheet and started again on every show.
     */
    var mCenterInAnimation: Animation = centerAnimation(true)
    /**
     * Scale 1 to 0.8 with alpha 1 to 0; dismiss replaces its listener on each run, so only the
     * latest caller's listener hears its events.
     */
    var mCenterOutAnimation: Animation = centerAnimation(false)
    /** The fade-in the dim plays as the sheet shows; subclasses start it on their own views too. */
    var mAlphaInAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_in)

    /**
     * Without animation, or while the sheet isn't visible, the sheet is removed at once; otherwise
     * performDismiss waits for the out animation's end, and the caller's listener gets the same
     * start, end and repeat events.
     */
    override fun dismiss(animate: Boolean, listener: AnimationListener?) {
        isDismiss = true
        if (!animate || visibility != View.VISIBLE) {
            performDismiss()
            return
        }
        // While an out animation runs, a further call only sets isDismiss, so performDismiss runs
        // once, from the first animation's end.
        if (!animationPerforming) {
            onSheetDismissListener?.startDismiss()
            mCenterOutAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animationPerforming = true
                    listener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Cleared before performDismiss so a later dismiss of this sheet is not
                    // blocked.
                    animationPerforming = false
                    performDismiss()
                    listener?.onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    listener?.onAnimationRepeat(animation)
                }
            })
            // The dim gets a fresh 1 to 0 fade of the same 200 ms so it ends with the dialog;
            // without an mSheetDialog the whole sheet plays the out animation.
            mDimView?.startAnimation(AlphaAnimation(1f, 0f).apply { duration = DURATION })
            (mSheetDialog ?: this).startAnimation(mCenterOutAnimation)
        }
    }

    override fun showOptionAnimation() {
        mDimView?.startAnimation(mAlphaInAnimation)
        mSheetDialog?.startAnimation(mCenterInAnimation)
    }

    /**
     * show=true gives scale 0.8 to 1 and alpha 0 to 1, false the reverse; pivots of 0.5 relative
     * to self keep the centre fixed, and AnimationSet(true) shares one interpolator between both
     * parts.
     */
    private fun centerAnimation(show: Boolean): Animation {
        val from = if (show) 0.8f else 1f
        val to = if (show) 1f else 0.8f
        return AnimationSet(true).apply {
            addAnimation(ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
            addAnimation(AlphaAnimation(if (show) 0f else 1f, if (show) 1f else 0f))
            duration = DURATION
        }
    }

    companion object {
        private const val DURATION = 200L
    }
}
