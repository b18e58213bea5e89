/*
 * Bottom sheet that shows a cross-room PK rule text with a back button that dismisses it. Its
 * views come from a view binding created in getView, and the init block reads that binding.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.global.base.utils.FastClickUtils
import com.global.base.view.BaseParentActivity
import com.global.live.room.databinding.SheetCrossRoomPkRuleBinding
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class CrossRoomPkRuleSheet(activity: Activity, rule: String) : BaseBottomSheet(activity),
    View.OnClickListener {

    private lateinit var mBinding: SheetCrossRoomPkRuleBinding
    init {
        // Bottom padding is set to navHeight here by hand, while shouldAddNavHeightToPaddingBottom
        // returns false so the base class does not add it a second time.
        mBinding.layoutSheetDialog.setPaddingRelative(0, 0, 0, navHeight)
        mBinding.tvRule.text = rule
        mBinding.ivBack.setOnClickListener(this)
    }

    override fun getView(): View {
        mBinding = SheetCrossRoomPkRuleBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    override fun onClick(v: View?) {
        if (!FastClickUtils.isFastClick()) {
            return
        }
        if (v == mBinding.ivBack) {
            dismiss()
        }
    }

    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return false
    }
}
