package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance

/**
 * Offered to a user on a song-PK seat while the PK chooses its songs (status 1): the seats and
 * which of them have chosen, and the count of choices (push of the PK song list).
 */
class LiveBottomPkPickSongSheet(activity: Activity) :
    LiveBottomSongBaseSheet(activity, R.id.id_pk_pick_song_sheet, R.string.ss_pick_song_pk, true) {

    init {
        val chosen = RoomInstance.instance.roomDetailJson?.pk_song_info?.pk_song_map?.values?.count { it.is_choice == true } ?: 0
        setTvSingText(chosen)
    }

    fun setTvSingText(count: Int) {
        setPickedText(count.toString())
        showRows(pkSeatRows())
    }
}
