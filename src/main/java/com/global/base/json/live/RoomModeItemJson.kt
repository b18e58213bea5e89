package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A room mode: its id (the key RoomApi.setMode sends and RoomJson.mode_id holds). */
@JsonClass(generateAdapter = true)
data class RoomModeItemJson(
    var mode_id: Long? = null,
)
