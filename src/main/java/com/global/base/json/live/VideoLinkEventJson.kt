/*
 * Holds one video-link event decoded by Moshi; every property has a default, so fields missing
 * from the JSON become zero, empty or null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.json.account.MemberJson

@JsonClass(generateAdapter = true)
data class VideoLinkEventJson(
    val video_session_id: Long = 0,
    val type: String = "",
    val mid: Long = 0,
    val status: Int = 0,
    val msg: String? = null,
    val member: com.global.live.json.account.MemberJson? = null,
    val pos: Int? = null,
    val close_status: Int? = null,
    val source: String = ""
)
