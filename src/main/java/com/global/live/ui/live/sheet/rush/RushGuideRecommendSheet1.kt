package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.Language2Util
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetGuideRushRecommendStep3Binding
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * First step of the game-recommendation guide: an arrow on the bottom activity button. Its next
 * button opens that panel, where RushGuideRecommendSheet2 points at the games. [type] 1 follows the
 * recommendation sheet closed without a pick, 2 the rush sheet closed after a pick.
 */
class RushGuideRecommendSheet1(
    activity: Activity,
    val anchorView: View?,
    val type: Int
) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetGuideRushRecommendStep3Binding

    /**
     * Reads mBinding, so getView must already have run inside the base constructor.
     */
    init {
        // Shown once per flag: the flag goes back to unset.
        pendingGuide = null
        val location = intArrayOf(0, 0)
        anchorView?.getLocationOnScreen(location)
        (mBinding.ivArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = location[1] - UIUtils.dpToPx(16f)
            it.marginStart = if (Language2Util.isRtl()) {
                UIUtils.getScreenWidth() - location[0] - UIUtils.dpToPx(8f) - UIUtils.dpToPx(18f)
            } else {
                location[0] + UIUtils.dpToPx(10f)
            }
        }
        mBinding.tvNext.setOnClickListener {
            RushGuideRecommendSheet2.showGuide = true
            RushGuideRecommendSheet2.reportName = "egkl_more_guide1"
            dismiss()
            anchorView?.performClick()
        }
        mBinding.layoutSheetDialog.setOnClickListener { dismiss() }
        mBinding.llContent.setOnClickListener { }
        liveEvent("show", "egkl_more_guide1", hashMapOf<String, Any?>("type" to type))
    }

    override fun getView(): View {
        mBinding = SheetGuideRushRecommendStep3Binding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    companion object {
        /**
         * Set to false when the recommendation sheet opens and to true when a game is picked from
         * it; null when no guide is pending.
         */
        private var pendingGuide: Boolean? = null

        fun isCloseGameSheetShowGuide(): Boolean? = pendingGuide

        fun setCloseGameSheetShowGuide(show: Boolean?) {
            pendingGuide = show
        }
    }
}
