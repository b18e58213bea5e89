package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance

/** The song-PK pick sheet of song_config.egypt_user rooms: the seats, which have chosen, and the count as text. */
class LiveBottomSpecialPkPickSongSheet(activity: Activity) :
    LiveBottomSongBaseSheet(activity, R.id.id_song_pk_special_sheet, R.string.ss_pick_song_pk, false) {

    init {
        val chosen = RoomInstance.instance.roomDetailJson?.pk_song_info?.pk_song_map?.values?.count { it.is_choice == true } ?: 0
        setNumChange(chosen.toString())
    }

    fun setNumChange(num: String) {
        setPickedText(num)
        showRows(pkSeatRows())
    }
}
