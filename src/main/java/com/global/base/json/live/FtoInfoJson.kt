/*
 * Moshi model with seven nullable fields, each defaulting to null, so any key may be missing from
 * the JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FtoInfoJson(
    var has_bind: Boolean? = null,
    var mat_id: Long? = null,
    var view_url: String? = null,
    var jump_url: String? = null,
    var blue_mid: Long? = null,
    var red_mid: Long ? = null,
    var if_start_time: Long? = null,
)
