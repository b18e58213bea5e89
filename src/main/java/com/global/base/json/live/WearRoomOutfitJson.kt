package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The answer to wearing a room outfit: status 1 when saved, the outfit now worn and the one it replaced. */
@JsonClass(generateAdapter = true)
class WearRoomOutfitJson(
    var status: Int? = null,
    var selected_outfit: RoomOutfitInfoJson? = null,
    var replaced_outfit: RoomOutfitInfoJson? = null,
)
