/*
 * Holds a room id, a background cover and two nested room-info objects, all defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCreateRoomInfoGroupJson(
        val room_id: Long? = null,
        val bg_cover: String? = null,
        val info: LiveCreateRoomInfoJson? = null,
        val default: LiveCreateRoomInfoJson? = null
)
