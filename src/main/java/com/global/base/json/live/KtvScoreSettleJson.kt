package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The settlement of a KTV song's scoring (push 2033): the singer, the song, the final score and
 * the text to show. Every field defaults to null, so any subset of keys parses.
 */
@JsonClass(generateAdapter = true)
data class KtvScoreSettleJson(
    var avatar: String? = null,
    var name: String? = null,
    var song_name: String? = null,
    var score: Int? = null,
    var text: String? = null,
)
