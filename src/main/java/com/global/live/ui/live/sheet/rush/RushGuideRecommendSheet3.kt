/*
 * Shows a guide bubble with an arrow under an anchor view, and closes it on its own after 10
 * seconds. The init block reads the anchor's screen position to place the arrow and wires the
 * buttons. It then sets RushGuideRecommendSheet2.showGuide and reportName, logs a show event and
 * posts closeRunnable. The timer, tvNext and the outer layer all close the sheet through dismiss,
 * which also cancels the pending timer; tvNext also runs onNextCallback and replays a tap on the
 * anchor.
 */
package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetGuideRushRecommendStep3Binding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class RushGuideRecommendSheet3(
    activity: Activity,
    val anchorView: View?
) : BaseCenterSheet(
    activity) {
    /**
     * Assigned only in getView, yet the init block reads it, so getView must already have run when
     * init starts.
     */
    private lateinit var mBinding: SheetGuideRushRecommendStep3Binding

    /**
     * Auto-close action posted for 10000 ms in init; it clears the shared showGuide flag before
     * dismissing, while a manual dismiss leaves that flag set.
     */
    val closeRunnable = Runnable {
        RushGuideRecommendSheet2.showGuide = false
        dismiss()
    }
    var onNextCallback: (() -> Unit)? = null

    init {
        val location = intArrayOf(0, 0)
        anchorView?.getLocationOnScreen(location)
        // Top margin is the anchor's screen y minus 16 dp. In RTL the start margin is counted from
        // the right edge: with a 1080 px screen, anchor x 900 and 3 px per dp it is 1080 - 900 -
        // 24 - 54 = 102, while LTR gives 900 + 30 = 930.
        if (mBinding.ivArrow.layoutParams is ViewGroup.MarginLayoutParams) {
            (mBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                location[1] - UIUtils.dpToPx(16f)
            if (Language2Util.isRtl()) {
                (mBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    UIUtils.getScreenWidth() - location[0] - UIUtils.dpToPx(8f) - UIUtils.dpToPx(18f)
            } else {
                (mBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    location[0] + UIUtils.dpToPx(10f)
            }
        }
        initView()
        RushGuideRecommendSheet2.showGuide = true
        RushGuideRecommendSheet2.reportName = "egkl_more_guide2"
        postDelayed(closeRunnable, 10000L)
        val map: HashMap<String, Any?> = HashMap()
        map["step"] = 1
        liveEvent("show", "egkl_more_guide2", map)
    }

    override fun getView(): View {
        mBinding = SheetGuideRushRecommendStep3Binding.inflate(LayoutInflater.from(context),
            this,
            false)
        return mBinding.root
    }

    private fun initView() {
        // Only RTL replaces the content's two gradient colours; LTR keeps the ones the layout
        // sets.
        if (Language2Util.isRtl()) {
            val colors = IntArray(2)
            colors[0] = ColorUtils.parseColor("#A1FFEF")
            colors[1] = ColorUtils.parseColor("#FFE0FF")
            mBinding.llContent.filletViewModel.colors = colors
        }
        // Closes first, then hands over to the next step, then replays a tap on the anchor when
        // one was given.
        mBinding.tvNext.setOnClickListener {
            dismiss()
            onNextCallback?.invoke()
            anchorView?.performClick()
        }
        mBinding.layoutSheetDialog.setOnClickListener {
            dismiss()
        }
        // The empty listener makes the content clickable, so a tap on it is consumed rather than
        // dismissing like a tap on layoutSheetDialog.
        mBinding.llContent.setOnClickListener {

        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancels the pending auto-close so it cannot fire again after a manual close.
        removeCallbacks(closeRunnable)
    }
}
