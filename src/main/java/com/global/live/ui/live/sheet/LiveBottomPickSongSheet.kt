package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomSongInstance

/** The KTV room's song-pick sheet: the song on stage and the number of songs picked (push ACTION_PICK_SONG_NUM_CHANGE). */
class LiveBottomPickSongSheet(activity: Activity) :
    LiveBottomSongBaseSheet(activity, R.id.id_pick_song_sheet, R.string.ss_pick_song, true) {

    init {
        fragmentDataChange()
        setTvSingText(RoomSongInstance.instance.song?.choose_count)
    }

    /** Reads the song on stage anew. */
    fun fragmentDataChange() {
        showRows(listOfNotNull(RoomSongInstance.instance.song).map { songRow(it) })
    }

    fun setTvSingText(count: Int?) = setPickedText((count ?: 0).toString())
}
