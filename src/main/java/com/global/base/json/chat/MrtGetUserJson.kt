/*
 * Nullable mid and status pair that MrtGetUserJsonJsonAdapter converts to and from JSON.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrtGetUserJson(
    var mid: Long? = null,
    var status: Boolean? = null
)
