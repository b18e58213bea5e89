package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Push 2015: action 0 shows the publish notice with content; any other action hides it. */
@JsonClass(generateAdapter = true)
data class LiveBroadCastShowMesJson(
    var action: Int? = null,
    var content: String? = null,
)
