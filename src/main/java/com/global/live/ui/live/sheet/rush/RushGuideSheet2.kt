/*
 * Shows the second, cancelable step of the entrance guide. The init block clears isShowGuide,
 * which RushGuideSheet1 raised, and places the arrow and a cover view relative to the anchor. It
 * then logs an enter event with the step label and room id. A tap on the outer layer or on tvOk
 * closes it.
 */
package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetGuideRushStep2Binding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

class RushGuideSheet2(
    activity: Activity,
    anchorView: View,
) : BaseCenterSheet(
    activity) {
    /**
     * Set only by getView, yet init reads it, so getView must have run first.
     */
    private lateinit var mBinding: SheetGuideRushStep2Binding
    init {
        isShowGuide = false
        setCancelable(true)
        // The empty listener keeps taps on the content from closing the sheet, while taps on
        // layoutSheetDialog dismiss it.
        mBinding.llContent.setOnClickListener { }
        mBinding.layoutSheetDialog.setOnClickListener { dismiss() }
        //获取锚点view的位置
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        // Only the arrow's vertical position follows the anchor (its screen y minus 10 dp); its
        // horizontal position comes from the layout.
        if (mBinding.ivArrow.layoutParams is ViewGroup.MarginLayoutParams) {
            (mBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                location[1] - UIUtils.dpToPx(10f)
        }
        if (mBinding.viewCover.layoutParams is ViewGroup.MarginLayoutParams) {
            (mBinding.viewCover.layoutParams as ViewGroup.MarginLayoutParams).topMargin = anchorView.height
        }
        initView()
        val map: HashMap<String, Any?> = HashMap()
        map["step"] = context.getString(R.string.md5_fddfb33d10c63ac526515f8c1902183c)
        map["room id"] = RoomInstance.getInstance().roomId
        liveEvent("enter", "egkl_entrance_guide", map)
    }

    override fun getView(): View {
        mBinding = SheetGuideRushStep2Binding.inflate(LayoutInflater.from(context),
            this,
            false)
        return mBinding.root
    }

    private fun initView() {
        mBinding.tvOk.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * True from the moment a RushGuideSheet1 is constructed until a RushGuideSheet2 is
         * constructed.
         */
        var isShowGuide: Boolean = false
    }

}
