package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The song pk of a voice room; status 0 none, 2 running.
 */
@JsonClass(generateAdapter = true)
data class PkSongInfoJson(
    var status: Int? = null,
    var is_show: Boolean? = null,
    var choose_duration: Int? = null,
)
