package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room's music play list: the songs, the play mode (0 or 1) and the mixing volume. */
@JsonClass(generateAdapter = true)
data class MusicPlayListJson(
    var list: ArrayList<MusicPlayItemJson>? = null,
    var music_play_mode: Int? = null,
    var music_voice: Int? = null,
)
