package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown when a seat is tapped in a room whose seats are for its members (up_mic_status 1) by a
 * user who has not joined it: the membership fee, if any, and a button that joins the room's group
 * ([from] is the join source the server is told).
 */
class JoinRoomMicSheet(activity: Activity, val from: String) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_join_room_mic

    init {
        val ticket = RoomInstance.getInstance().roomJson?.ticket ?: 0L
        findViewById<TextView>(R.id.tv_ticket).apply {
            visibility = if (ticket > 0) View.VISIBLE else View.GONE
            text = context.getString(R.string.rs_join_room_ticket, ticket)
        }
        findViewById<TextView>(R.id.tv_join).setOnClickListener {
            RoomHeartManager.getInstance().liveJoinGroup(from, { dismiss() }, context, null, ticket, HiyaWalletRequestManager.UN_JUMP_WALLET)
        }
    }
}
