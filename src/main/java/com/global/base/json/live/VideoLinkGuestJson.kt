/*
 * Describes one video-link guest; all six fields default to zero or empty when missing from the
 * JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLinkGuestJson(
    val mid: Long = 0,
    val name: String = "",
    val avatar_url: String = "",
    val pos: Int = 0,
    val close_status: Int = 0,
    val close_source: String = ""
)
