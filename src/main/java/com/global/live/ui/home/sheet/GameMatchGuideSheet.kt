/*
 * Shows a guide layout as a center sheet moved down by the top margin given to the constructor. A
 * tap on the dialog view dismisses it only when isFastClick returns true. The Lottie animation is
 * cancelled on detach.
 */
package com.global.live.ui.home.sheet

import android.app.Activity
import android.view.ViewGroup

import com.global.live.R
import com.global.base.utils.FastClickUtils
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class GameMatchGuideSheet(activity: Activity, top: Int) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_game_match_guide
    }

    init {
        (mSheetDialog?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
        mSheetDialog?.setOnClickListener {
            if (FastClickUtils.isFastClick()) {
                dismiss()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before the super call so the animation stops once the sheet leaves the window.
        findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation).cancelAnimation()
        super.onDetachedFromWindow()
    }
}
