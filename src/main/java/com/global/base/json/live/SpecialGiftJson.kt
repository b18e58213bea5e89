package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A special game emoji prop: its picture and its price in chips.
 */
@JsonClass(generateAdapter = true)
data class SpecialGiftJson(
    var id: Long? = null,
    var icon: String? = null,
    var chips: Long? = null,
)
