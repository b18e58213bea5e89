package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The rooms recommended to a guest who leaves a room. */
@JsonClass(generateAdapter = true)
data class MoreRecRoomListJson(
    var list: List<RoomJson>? = null,
)
