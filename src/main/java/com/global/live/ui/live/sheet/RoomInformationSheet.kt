package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomInfoEditActivity
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The current room's card: cover, title, ID, member count and announcement; the room's owner and
 * managers also get the way to edit it.
 */
class RoomInformationSheet(activity: Activity) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_room_information

    init {
        val room = RoomInstance.getInstance()
        val roomJson = room.roomJson
        findViewById<ImageView>(R.id.iv_cover).glideLoad(roomJson?.cover)
        findViewById<TextView>(R.id.tv_title).text = roomJson?.title
        findViewById<TextView>(R.id.tv_room_id).text =
            context.getString(R.string.rs_room_id, roomJson?.new_show_id ?: roomJson?.show_id?.toString().orEmpty())
        findViewById<TextView>(R.id.tv_member_cnt).text =
            "${context.getString(R.string.Members)}: ${roomJson?.member_cnt ?: 0}"
        val notice = room.roomDetailJson?.announcements?.firstOrNull()
        findViewById<TextView>(R.id.tv_notice_title).visibility = if (notice.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_notice).text = notice
        findViewById<TextView>(R.id.tv_edit).apply {
            visibility = if (room.isFangzhu() || room.isManager()) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                LiveRoomInfoEditActivity.open(context)
            }
        }
    }
}
