/*
 * Holds one music playback entry as nullable properties, null by default, whose snake_case names
 * match the JSON keys its adapter reads and writes.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicPlayItemJson(
    var mid: Long? = null,
    var avatar: String? = null,
    var song_name: String? = null,
    var song_author: String? = null,
    var music_id: String? = null,
    var music_is_playing: Int? = null,
    var index: Int? = null,
    var duration_ms: Long? = null,
    var position_ms: Long? = null,
)
