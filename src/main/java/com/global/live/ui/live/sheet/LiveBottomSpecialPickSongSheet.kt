package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomSongInstance

/** The song-pick sheet of song_config.egypt_user rooms: the song on stage and the pick count as text. */
class LiveBottomSpecialPickSongSheet(activity: Activity) :
    LiveBottomSongBaseSheet(activity, R.id.id_song_special_sheet, R.string.ss_pick_song, false) {

    init {
        val song = RoomSongInstance.instance.song
        showRows(listOfNotNull(song).map { songRow(it) })
        setNumChange((song?.choose_count ?: 0).toString())
    }

    fun setNumChange(num: String) = setPickedText(num)
}
