/*
 * Holds one live video search result; every field is nullable and defaults to null, so any subset
 * of keys may arrive.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchVideoJson(
    var mid: Long? = null,
    var live_on: Int? = null,     // 是否在直播
    var video_session_id: Long? = null,
    var video_room_id: Long? = null,
    var title: String? = null,
    var cover: String? = null,
    var tag: VideoLiveTagJson? = null,
    var mode_id: Long? = null
)
