/*
 * Two mutable fields: is_hit defaults to false and sheet to null; Moshi maps them to JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetProtectGiftResJson (
    var is_hit: Boolean? = false,
    var sheet: Long? = null
)
