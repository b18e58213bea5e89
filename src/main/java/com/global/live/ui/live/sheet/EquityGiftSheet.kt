package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.TextView
import com.global.base.json.live.EquityShowJson
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The time-limited rights pack that pops up (RoomApi.timeLimitedRightsPopup answered is_popup):
 * [isAutoPopup] is true where the room or a web page offers it on its own, false where the user
 * tapped the room's pendant; [from] names the place. The answer holds no more than is_popup, so the
 * sheet shows the offer's title; Close dismisses it.
 */
class EquityGiftSheet(
    activity: Activity,
    val isAutoPopup: Boolean,
    val data: EquityShowJson?,
    val from: String?,
) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_equity_gift

    init {
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
