/*
 * Shows a non-cancelable centered sheet listing up to two gala end rewards, closed only by its
 * close icon or by tapping the bottom area, which also opens a link. getView inflates the binding,
 * and init then wires the close button.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.GalaRewardItemJson
import com.global.live.room.databinding.ItemGalaEndRewardBinding
import com.global.live.room.databinding.SheetRoomPartyGalaEndGiftNormalBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class RoomPartyGalaEndGiftNormalSheet(activity: Activity) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetRoomPartyGalaEndGiftNormalBinding

    /**
     * mBinding is lateinit, so getView must already have assigned it before this block runs, or
     * the first access throws.
     */
    init {
        isCancelable = false
        mBinding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
        }
        mBinding.tvTitle.setFakeBoldText(2)
    }

    override fun getView(): View {
        mBinding = SheetRoomPartyGalaEndGiftNormalBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        return mBinding.root
    }

    /**
     * Clears the row before rebuilding it, so repeated calls replace the rewards instead of adding
     * more.
     */
    fun setData(data: List<GalaRewardItemJson>, jumpUrl: String?) {
        mBinding.llRewards.removeAllViews()
        // Only the first two entries are shown, and an empty list leaves the row empty.
        data.take(2).forEachIndexed { index, json ->
            val itemBinding = ItemGalaEndRewardBinding.inflate(
                LayoutInflater.from(context), mBinding.llRewards, false
            )
            itemBinding.ivRewardIcon.glideLoad(json.icon)
            // Gold rewards show the bare number; anything else, including a null is_gold, gets a
            // prefix and suffix, so num 3 becomes "x3d".
            itemBinding.tvRewardCount.text =
                if (json.is_gold == true) "${json.num}" else "x${json.num}d"
            // Only the second item gets a 28dp start margin, which spaces the two rewards apart.
            if (index == 1) {
                (itemBinding.root.layoutParams as LinearLayout.LayoutParams).let {
                    it.marginStart = 28.getDp().toInt()
                    itemBinding.root.layoutParams = it
                }
            }
            mBinding.llRewards.addView(itemBinding.root)
        }
        // The bottom area opens jumpUrl and then closes the sheet.
        mBinding.llBottom.setOnClickListener {
            HiyaBase.openActivityByUrl(context, jumpUrl)
            dismiss()
        }
    }

}
