package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A gift rain: the falling icon and its level (2 is the heavier rain). */
@JsonClass(generateAdapter = true)
data class GiftFallingJson(
    var icon: String? = null,
    var rain_level: Int? = null,
)
