package com.global.base.json.song

import com.squareup.moshi.JsonClass

/**
 * A song in a room's KTV queue: who sings it (mid) and the song itself.
 */
@JsonClass(generateAdapter = true)
data class SongSearchItemJson(
    var mid: Long? = null,
    var song: Song? = null,
    /** The number of songs picked in the room, as the pick-count push tells it. */
    var choose_count: Int? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Song(var sid: Long? = null, var duration: Long? = null)
}
