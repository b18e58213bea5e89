package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BroadCastListJson
import com.global.base.json.live.BroadCastTopicItemJson
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Publishes the room's broadcast: the topic it is opened with and its text, which the owner may
 * edit; publishing sends action 1 to publishBroadcast (LiveBottomBroadCastPublishingSheet ends
 * it with action 2) and keeps the topic on the room detail.
 */
class LiveBottomBroadCastSheet(
    activity: Activity,
    val json: BroadCastListJson?,
    val broadcast: BroadCastTopicItemJson? = json?.broadcast,
    val from: String? = null,
) : BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }

    override fun getLayoutResId(): Int = R.layout.sheet_live_bottom_broadcast

    init {
        findViewById<TextView>(R.id.tv_title).text = broadcast?.content
        val desc = findViewById<EditText>(R.id.et_desc)
        desc.setText(broadcast?.desc)
        findViewById<TextView>(R.id.tv_publish).setOnClickListener {
            val text = desc.text?.toString()
            roomApi.publishBroadcast(1, RoomInstance.getInstance().roomId, null, text)
                .mainThread()
                .progressSubscribe({
                    RoomInstance.getInstance().roomDetailJson?.broadcast = BroadCastTopicItemJson(broadcast?.content, text)
                    dismiss()
                }, context)
        }
    }
}
