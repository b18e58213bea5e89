package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.NumberUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The room's place in the hourly list, opened from the flipping hour text of the ranking bar:
 * the room detail's hourly rank text and its income this hour (no list request exists).
 */
class LiveRoomRunningListSheet(activity: Activity) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_live_contribution

    init {
        val detail = RoomInstance.getInstance().roomDetailJson
        findViewById<TextView>(R.id.tv_title).text = detail?.income_hourly_rank_str
        findViewById<View>(R.id.rv_list).visibility = View.GONE
        val own = findViewById<View>(R.id.item_own)
        own.findViewById<TextView>(R.id.tv_rank).text = "-"
        own.findViewById<TextView>(R.id.tv_name).text = detail?.room_info?.title
        own.findViewById<TextView>(R.id.tv_score).text = NumberUtils.getTwoStepStr(detail?.hourly_income ?: 0L)
        findViewById<View>(R.id.tv_empty).visibility = if (detail == null) View.VISIBLE else View.GONE
    }

    companion object
}
