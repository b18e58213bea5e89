/*
 * Moshi-serializable holder for a room's mic_noise_reduction_status integer, which defaults to 0.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomInitInfoJson(
    var mic_noise_reduction_status: Int = 0
)
