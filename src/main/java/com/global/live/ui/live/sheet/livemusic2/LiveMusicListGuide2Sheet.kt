package com.global.live.ui.live.sheet.livemusic2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.room.databinding.SheetGuideRushStep2Binding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The one-time guide to the play list's "move up" button: an arrow at [anchorView]; any tap
 * closes it.
 */
class LiveMusicListGuide2Sheet(activity: Activity, anchorView: View) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetGuideRushStep2Binding

    /**
     * Reads mBinding, so getView must already have run inside the base constructor.
     */
    init {
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        (mBinding.ivArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = location[1] + anchorView.height
            it.marginStart = location[0]
        }
        (mBinding.llContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            location[1] + anchorView.height * 2
        mBinding.viewCover.visibility = View.GONE
        mBinding.layoutSheetDialog.setOnClickListener { dismiss() }
        mBinding.tvOk.setOnClickListener { dismiss() }
    }

    override fun getView(): View {
        mBinding = SheetGuideRushStep2Binding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }
}
