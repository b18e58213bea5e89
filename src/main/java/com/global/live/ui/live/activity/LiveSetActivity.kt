package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import com.global.live.ui.live.RoomHeartManager

/**
 * The room's settings, opened from the room's tool sheet (from 1) or the room profile (from 2):
 * the room info edit screen. After a purchase made from it (LiveOpenLockSheet calls
 * setRefresh(true)) the room detail is reloaded when the screen shows again.
 */
class LiveSetActivity : LiveRoomInfoEditActivity() {
    companion object {
        fun open(context: Context, from: Int) {
            context.startActivity(Intent(context, LiveSetActivity::class.java).putExtra("from", from))
        }
    }

    private var isRefresh = false

    fun setRefresh(refresh: Boolean) {
        isRefresh = refresh
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            RoomHeartManager.getInstance().refreshDetail()
        }
    }
}
