/*
 * Holds an optional mutable deeplink string that defaults to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LostUserRecallJson(
    var deeplink: String? = null
)
