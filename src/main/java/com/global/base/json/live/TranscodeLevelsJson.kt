/*
 * Holds an optional user id string and optional integer width and height.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranscodeLevelsJson(
    var user_id: String? = null,
    var width: Int? = null,
    var height: Int? = null
)
