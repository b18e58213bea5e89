package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * An effects switch of a room; status 2 means off.
 */
@JsonClass(generateAdapter = true)
data class RoomEffectJson(
    var status: Int? = null,
)
