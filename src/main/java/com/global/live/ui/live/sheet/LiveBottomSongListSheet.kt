package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomSongInstance

/** The KTV room's song list: the song on stage with its picks; reread on the pick-count and song-top pushes. */
class LiveBottomSongListSheet(activity: Activity) :
    LiveBottomSongBaseSheet(activity, R.id.id_song_list_sheet, R.string.ss_song_list, false) {

    init {
        getData(true)
    }

    /** Reads the list anew; it is always read whole, so [refresh] changes nothing. */
    fun getData(refresh: Boolean) {
        val song = RoomSongInstance.instance.song
        showRows(listOfNotNull(song).map { songRow(it) })
        setPickedText((song?.choose_count ?: 0).toString())
    }
}
