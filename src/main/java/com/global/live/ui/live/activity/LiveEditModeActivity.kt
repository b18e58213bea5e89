/*
 * Works on the current room held by RoomInstance: it marks the room's current mode first, then
 * fills the view with the mode list once it has loaded.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.view.RoomEditModeView

/**
 * The owner's room mode screen: loads the modes of RoomApi.getModeList into a RoomEditModeView,
 * which sets the tapped mode through RoomApi.setMode.
 */
class LiveEditModeActivity : BaseParent2Activity() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, LiveEditModeActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_live_edit_mode

    override fun initView() {
        val modeView = findViewById<RoomEditModeView>(R.id.view_room_mode)
        // The mark is set before the list arrives. The value is null when the room detail has not
        // loaded yet.
        modeView.setCurrentMode(RoomInstance.instance.roomDetailJson?.room_info?.mode_id)
        // Only the success path is handled here; the loaded list goes straight to modeView.
        RoomApi().getModeList(RoomInstance.instance.roomId)
            .mainThread()
            .progressSubscribe({ modeView.setData(it) }, this)
    }
}
