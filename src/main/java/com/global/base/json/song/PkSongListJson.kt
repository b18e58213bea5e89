package com.global.base.json.song

import com.squareup.moshi.JsonClass

/**
 * A song-pk order-list push: each team's queued songs, which mids have chosen a song
 * (choose_map), and the pk status with the member (mid) the change is about.
 */
@JsonClass(generateAdapter = true)
data class PkSongListJson(
    var blue_list: ArrayList<SongSearchItemJson>? = null,
    var red_list: ArrayList<SongSearchItemJson>? = null,
    var choose_map: Map<Long, Boolean>? = null,
    var status: Int? = null,
    var mid: Long? = null,
)
