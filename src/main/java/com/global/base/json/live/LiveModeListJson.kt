package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room modes a room may switch to (the same mode items as a new video room's modes). */
@JsonClass(generateAdapter = true)
data class LiveModeListJson(
    var list: List<RoomModeItemJson>? = null,
)
