/*
 * Carries four optional status fields, each nullable and defaulting to null, so any of them may be
 * absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLivingStatusJson(
    val live_on: Boolean? = null,
    val video_session_id: Long? = null,
    val video_room_id: Long? = null,
    val from: String? = null
)
