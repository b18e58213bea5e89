package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Push 2041: a rush-song pick for a singer; the singer's own client shows nothing. */
@JsonClass(generateAdapter = true)
data class RushPickPickPickJson(
    var singer_mid: Long? = null,
)
