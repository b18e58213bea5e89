/*
 * List of MrtGetUserJson entries, nullable and defaulting to null, for JSON conversion.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrtGetUserStatusJson(
    var list: ArrayList<MrtGetUserJson>? = null
)
