/*
 * Moshi-decoded snapshot in which every field has a default, with guests defaulting to an empty
 * list.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLinkSnapshotJson(
    val video_session_id: Long = 0,
    val allow_apply: Int = 0,
    val apply_scope: Int = 0,
    val guests: List<VideoLinkGuestJson> = emptyList(),
)
