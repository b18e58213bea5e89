/*
 * Centered guide sheet whose dialog content is pushed down so it sits just below an anchor view on
 * screen.
 */
package com.global.live.ui.me.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.utils.UIUtils
import com.global.live.app.databinding.SheetMrtCardGuideLayoutBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * mrt card guide sheet
 */
class MrtCardGuideSheet(activity: Activity, anchorView: View) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetMrtCardGuideLayoutBinding

    init {
        val position = intArrayOf(0, 0)
        // The top margin is the anchor's on-screen Y plus 38dp. For example, an anchor at 400px on
        // a 2x screen gives 400 + 76 = 476px. Like the other sheet, this needs getView to have set
        // mBinding first.
        anchorView.getLocationOnScreen(position)
        (mBinding.layoutSheetDialog.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            position[1] + UIUtils.dpToPx(38f)
    }

    override fun getView(): View {
        mBinding = SheetMrtCardGuideLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }
}
