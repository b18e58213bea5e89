/*
 * Holds five nullable, mutable properties, all defaulting to null, for Moshi to read from JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftFomoComboJson(
    var countdown: Long? = null,
    var current_score: Int? = null,
    var increment_value: Int? = null,
    var pag_url: String? = null,
    var is_synchronous: Boolean? = null,
)
