/*
 * Center sheet that offers a jump from a backpack item to an alchemy page. The companion showSheet
 * decides whether it appears at all. Its view comes from a view-binding inflate in getView, and
 * its buttons are wired when it is attached to the window.
 */
package com.global.live.ui.gift

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.base.json.live.BackPackListJson
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.room.databinding.SheetLiveGiftAlchemyGuideBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class LiveGiftAlchemyGuideSheet(activity: Activity, val data: BackPackListJson) :
    BaseCenterSheet(activity) {

    companion object {
        /**
         * The sheet shows only for data whose is_value is true, and only while the preference flag
         * is unset. The flag is written right after showing, so each install shows the sheet at
         * most once.
         */
        fun showSheet(data: BackPackListJson, activity: Activity) {
            data.run {
                if (is_value == true && !AppInstances.getCommonPreference().getBoolean("key_gift_tab_back_packet_jump_alchemy",false)) {
                    LiveGiftAlchemyGuideSheet(activity, this).showOption()
                    AppInstances.getCommonPreference().edit()
                        .apply {
                            putBoolean("key_gift_tab_back_packet_jump_alchemy",true)
                            apply()
                        }
                }
            }
        }
    }

    private lateinit var binding: SheetLiveGiftAlchemyGuideBinding

    /**
     * The binding is inflated with attachToParent false, and its root is returned to the base
     * sheet.
     */
    override fun getView(): View? {
        binding = SheetLiveGiftAlchemyGuideBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        return binding?.root
    }

    /**
     * Listeners are set and the show event is logged on each attach, so a re-attached sheet logs
     * another event.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
        liveEvent("Alchemy","gift_show")
    }


    private fun initView() {

        // The button opens the data's alchemy_url and then dismisses the sheet; the close icon
        // only dismisses it.
        binding.tvBtn.setOnClickListener {
            HiyaBase.openActivityByUrl(mActivity, data.alchemy_url)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }
}
