/*
 * Moshi data class with an err_msg string plus voice and video objects, all nullable and null by
 * default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCreateInfoJson(
        val err_msg: String? = null,
        val voice: LiveCreateRoomInfoGroupJson? = null,
        val video: LiveCreateVideoInfoJson? = null
)
