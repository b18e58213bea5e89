package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room's broadcast topic, as the broadcast sheet is opened with it (the same item as RoomDetailJson.broadcast). */
@JsonClass(generateAdapter = true)
data class BroadCastListJson(
    var broadcast: BroadCastTopicItemJson? = null,
)
