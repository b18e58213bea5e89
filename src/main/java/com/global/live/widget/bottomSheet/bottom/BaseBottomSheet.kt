/*
 * Plays fade and slide animations for a bottom sheet: the fade goes on mDimView and the slide goes
 * on mSheetDialog, both when the sheet opens and when it closes. Showing first grows the bottom
 * padding by navHeight when the host is a BaseParentActivity and shouldAddNavHeightToPaddingBottom
 * allows it, then starts both in-animations together. An animated dismiss starts both
 * out-animations and calls performDismiss only when the slide-out ends. The animationPerforming
 * flag, which that listener sets at start and clears at end, makes a repeated animated dismiss do
 * nothing while it is true.
 */
package com.global.live.widget.bottomSheet.bottom

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import com.global.base.view.BaseParentActivity
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R

/**
 * 底部弹窗的基类 封装带有底部入场动画的弹窗
 */
abstract class BaseBottomSheet(activity: Activity) : BaseParentSheet(activity) {
    private var touchSlop = 0
    /**
     * Each sheet loads its own Animation objects in init, so the listener that dismiss attaches to
     * mBottomOutAnimation belongs to this sheet alone.
     */
    var mBottomInAnimation: Animation
    private var mBottomOutAnimation: Animation
    var mAlphaInAnimation: Animation
    var mAlphaOutAnimation: Animation

    init {
        mBottomInAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_in)
        mBottomOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_out)
        mAlphaInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in)
        mAlphaOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out)
    }

    override fun dismiss(animate: Boolean, animationListener: AnimationListener?) {
        // isDismiss is set before either branch, so it is already true on an immediate dismiss as
        // well as an animated one.
        isDismiss = true
        // When no animation is wanted, or the sheet is not VISIBLE, the sheet is torn down at
        // once. An animation on a view that is not drawn may never reach onAnimationEnd, and that
        // callback is the only other place performDismiss is called.
        if (!animate || visibility != View.VISIBLE) {
            // 不执行动画，直接销毁弹窗
            performDismiss()
            return
        }
        if (!animationPerforming) {
            onSheetDismissListener?.startDismiss()
            // The listener is replaced on every animated dismiss, and each callback forwards to
            // the caller's animationListener after the sheet's own handling.
            mBottomOutAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animationPerforming = true
                    animationListener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animation) {
                    animationPerforming = false
                    // performDismiss runs before the caller's onAnimationEnd, so the caller sees a
                    // sheet that is already dismissed.
                    performDismiss()
                    animationListener?.onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    animationListener?.onAnimationRepeat(animation)
                }
            })
            //显示透明度动画
            mAlphaOutAnimation.let {
                // Nothing listens to the dim fade; the slide-out alone decides when dismissal
                // completes.
                mDimView?.startAnimation(it)
            }
            //显示底部往下滑动动画
            mBottomOutAnimation.let {
                mSheetDialog?.startAnimation(it)
            }
        }
    }

    /**
     *  显示弹窗入场动画
     */
    override fun showOptionAnimation() {
        //判断Activity是否继承与BaseParentActivity
        val baseActivity: BaseParentActivity? = mActivity as? BaseParentActivity?
        baseActivity?.also { lBaseActivity ->
            //处理弹窗底部间距
            val paddingBottom = if (shouldAddNavHeightToPaddingBottom(lBaseActivity)) {
                // Example: a current paddingBottom of 16 and a navHeight of 48 give 64.
                paddingBottom + navHeight
            } else {
                paddingBottom
            }
            // The relative setter keeps start and end padding in place on right-to-left layouts.
            setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        //显示透明度动画
        mAlphaInAnimation?.let {
            mDimView?.startAnimation(it)
        }
        //显示底部往上滑动动画
        mBottomInAnimation?.let {
            mSheetDialog?.startAnimation(it)
        }
    }

    /**
     * 是否将导航条高度加到底部内边距上
     */
    open fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return true
    }


    /**
     * 获取导航条高度
     */
    val navHeight: Int
        get() {
            // Any host that is not a BaseParentActivity yields 0, so no padding is added for it.
            val activity = mActivity
            val baseActivity = if (activity is BaseParentActivity) {  activity } else { null }
            return baseActivity?.navHeight ?: 0
        }
}
