package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.base.json.live.LiveVipLimitMissionJson

/**
 * The room's offer of the VIP limited-time mission: its text, and a button that goes on to
 * VipLimitMissionSheet2 (which loads the mission and starts it).
 */
class VipLimitMissionSheet1(
    val activity: Activity,
    val data: LiveVipLimitMissionJson?,
    val roomType: Int
) : LiveNoticeCenterSheet(activity) {

    init {
        showImage(data?.icon)
        tvTitle.text = data?.title
        tvContent.text = data?.content
        data?.button_text?.takeIf { it.isNotEmpty() }?.let { tvOk.text = it }
        tvOk.setOnClickListener {
            VipLimitMissionSheet2(activity, data?.from ?: FROM_ROOM, roomType).showOrNextSheet()
            dismiss()
        }
    }

    companion object {
        /** The page logged when the push names none (MeTabFragment logs 2). */
        const val FROM_ROOM = 1
    }
}
