package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A song's pick count changed. */
@JsonClass(generateAdapter = true)
data class SongNumChangeJson(
    var choose_count: Int? = null,
)
