package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Whether the time-limited rights pack pops up.
 */
@JsonClass(generateAdapter = true)
data class EquityShowJson(
    var is_popup: Boolean? = null,
)
