package com.global.live.ui.live.mic.sheet

import android.app.Activity
import android.widget.TextView
import com.global.live.room.R
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown once per song PK when it enters song choosing (push 2028, pk_song_info status 1): says the
 * PK started and how long the choice lasts; its button opens the PK song picker.
 */
class KtvPkStartSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_ktv_pk_start

    init {
        RoomSongInstance.instance.isKtvStartSheet = true
        val seconds = RoomSongInstance.instance.pkSongInfo?.choose_duration
        findViewById<TextView>(R.id.tv_text).text =
            if (seconds != null) activity.getString(R.string.ktv_pk_start_text, seconds) else null
        findViewById<TextView>(R.id.tv_pick).setOnClickListener {
            dismiss()
            LiveBottomPkPickSongSheet(activity).showOption()
        }
    }
}
