package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetGuideRushStep2Binding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Last step of the game-recommendation guide: an arrow on the panel's game list, shown once
 * after step 1 or 3 has set [showGuide]; [reportName] is the step that led here.
 */
class RushGuideRecommendSheet2(
    activity: Activity,
    anchorView: View,
) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetGuideRushStep2Binding

    /**
     * Reads mBinding, so getView must already have run inside the base constructor.
     */
    init {
        showGuide = false
        mBinding.llContent.setOnClickListener { }
        mBinding.layoutSheetDialog.setOnClickListener { dismiss() }
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        (mBinding.ivArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = location[1]
        (mBinding.viewCover.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = location[1] + anchorView.height
        mBinding.tvOk.setOnClickListener { dismiss() }
        val map: HashMap<String, Any?> = HashMap()
        map["step"] = 2
        liveEvent("show", reportName ?: "egkl_more_guide", map)
    }

    override fun getView(): View {
        mBinding = SheetGuideRushStep2Binding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    companion object {
        var showGuide: Boolean = false
        var reportName: String? = null

        fun isShowGuide(): Boolean = showGuide
    }
}
