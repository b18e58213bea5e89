package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * One tab of the room decoration store: its outfit type and its title.
 */
@JsonClass(generateAdapter = true)
data class RoomOutfitTabInfoJson(
    var outfit_type: Int? = null,
    var name: String? = null,
)
