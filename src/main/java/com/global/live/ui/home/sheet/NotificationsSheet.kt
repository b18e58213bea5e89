/*
 * Asks the user to turn on notifications in a center sheet whose size and margins scale with
 * screen width, and which springs in from zero scale. Tapping the open button opens the system
 * permission screen if notifications are off, sends a push-setting update tied to the activity
 * lifecycle, and dismisses at once.
 */
package com.global.live.ui.home.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import com.global.live.R
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.utils.RxLifecycleUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class NotificationsSheet(activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_notifications
    }

    init {
        mSheetDialog?.run {
            layoutParams?.run {
                // Width is a fixed fraction of the screen width, truncated; on a 1080 px screen,
                // 1080 × 0.78666 = 849.59, which becomes 849.
                width = (UIUtils.getScreenWidth() * 0.78666f).toInt()
            }
        }
        // One value drives three sizes: the top and bottom margins of the background and the
        // height of the bottom image; on a 1080 px screen, 1080 × 0.168 = 181.44, which becomes
        // 181.
        val margin = (UIUtils.getScreenWidth() * 0.168f).toInt()
        findViewById<FilletTextView>(R.id.fl_notifications_bg).layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).topMargin = margin
        }
        findViewById<FilletTextView>(R.id.fl_notifications_bg).layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).bottomMargin = margin
        }
        findViewById<ImageView>(R.id.iv_notifications_bottom).layoutParams.height = margin
        findViewById<FilletTextView>(R.id.tv_notifications_open).setOnClickListener(this)
    }

    override fun showOptionAnimation() {
        // Scale starts at 0 so each spring grows the dialog from nothing to full size.
        mSheetDialog?.scaleX = 0f
        mSheetDialog?.scaleY = 0f
        // Both axes use separate springs with the same stiffness and damping, so they move in step
        // and the dialog keeps its proportions.
        SpringAnimation(mSheetDialog, DynamicAnimation.SCALE_X, 1f).apply {
            spring.stiffness = 320f
            spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            start()
        }
        SpringAnimation(mSheetDialog, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.stiffness = 320f
            spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            start()
        }
    }

    override fun onClick(v: View?) {
        if (v == findViewById<FilletTextView>(R.id.tv_notifications_open)) {
            if (!TBUtils.isNotificationEnabled(mActivity)) {
                TBUtils.openNotificationPermission(mActivity)
            }
            // The result and error of the request are both ignored, and dismiss runs without
            // waiting for it.
            LiveApi().liveMiscUpdatePushSetting(0, 0, 0, 0).mainThread().compose(RxLifecycleUtil.bindUntilEvent(mActivity)).subscribe({

            }, { })
            dismiss()
        }
    }

}
