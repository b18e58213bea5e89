package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.base.json.song.SongSearchItemJson
import com.global.live.room.R

/**
 * The song PK's order list: each team's queued songs, kept as the PK song-list pushes change them
 * (rank 0 the red team, 1 the blue team; a singer's entry is replaced, a new singer added).
 */
class LiveBottomSongPkListSheet(activity: Activity) :
    LiveBottomSongBaseSheet(activity, R.id.id_song_pk_list_sheet, R.string.ss_song_pk_list, false) {

    private val lists = arrayOf(ArrayList<SongSearchItemJson>(), ArrayList<SongSearchItemJson>())

    init {
        render()
    }

    fun changeList(rank: Int, data: SongSearchItemJson) {
        val list = lists.getOrNull(rank) ?: return
        val index = list.indexOfFirst { it.mid == data.mid }
        if (index >= 0) list[index] = data else list.add(data)
        render()
    }

    private fun render() {
        val red = context.getString(R.string.ss_song_red)
        val blue = context.getString(R.string.ss_song_blue)
        showRows(lists[0].map { "$red · ${songRow(it)}" } + lists[1].map { "$blue · ${songRow(it)}" })
        setPickedText((lists[0].size + lists[1].size).toString())
    }
}
