package com.global.live.ui.test

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Test tool of the room-message log: hands a message typed in by hand (its type and its data) to
 * the current room, as if the long connection had delivered it.
 */
class LiveSendMsgBottomSheet(activity: Activity) : BaseBottomSheet(activity) {

    init {
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            val type = findViewById<EditText>(R.id.et_msg_type).text.toString().trim().toIntOrNull()
            val data = findViewById<EditText>(R.id.et_msg_data).text.toString()
            if (type == null || data.isBlank()) {
                ToastUtil.showLENGTH_SHORT("type / data")
                return@setOnClickListener
            }
            RoomInstance.instance.onNewMsg(type, data, System.currentTimeMillis(), false)
            dismiss()
        }
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_live_send_msg
}
