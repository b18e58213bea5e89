/*
 * Carries a live room's cover, title, announcement text, popup and notice numbers, and tag; every
 * property defaults to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCreateRoomInfoJson(
        val cover: String? = null,
        val cover_id: Long? = null,
        val title: String? = null,
        val announcement_title: String? = null,
        val announcement: String? = null,
        val auto_popup: Long? = null,
        val notice_id: Long? = null,
        val tag: VideoLiveTagJson? = null
)
