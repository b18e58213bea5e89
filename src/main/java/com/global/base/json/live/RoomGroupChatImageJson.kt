/*
 * Describes an image by its source string plus an optional width and height, all nullable.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatImageJson(
    val img: String? = null,
    val img_w: Int? = null,
    val img_h: Int? = null
)
