/*
 * Asks the user, in a bottom sheet that cannot be cancelled, to confirm their hometown country,
 * showing the current name in a localized template. Close simply dismisses, while modify opens the
 * profile editor before dismissing. All three outcomes log the same popup event, told apart by
 * action_name.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.R
import com.global.live.analytics.liveEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.FilletTextView

class ChangHomeTownSheet(activity: Activity) : BaseBottomSheet(activity) {

    init {
        setId(R.id.id_chang_home_town_sheet)
        setCancelable(false)
        setInterceptTouchEvent(false)
        findViewById<TextView>(R.id.tv_content).text = String.format(StringProtoUtil.getString("md5_4a34c006c7fea5c6cd541e00ac44b65f"), HiyaBase.user?.hometown_country_name)
        // One map is reused by every event; each path overwrites action_name just before logging,
        // so the show value set at the end of init is replaced before any click is logged.
        val map = HashMap<String, Any>()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            map["action_name"] = "click_close_region_confirm"
            liveEvent(context, "popup", "second_confirm_nation", map)
            dismiss()
        }
        findViewById<FilletTextView>(R.id.tv_modify).setOnClickListener {
            map["action_name"] = "click_modify_region_confirm"
            liveEvent(context, "popup", "second_confirm_nation", map)
            HiyaBase.openEditInfoActivity(activity, "")
            dismiss()
        }
        map["action_name"] = "show_popup_region_confirm"
        liveEvent(context, "popup", "second_confirm_nation", map)
    }

    override fun getLayoutResId() = R.layout.sheet_change_home_town

}
