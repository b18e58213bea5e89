/*
 * Holds the reply for a directed room invite found by video search; every property is nullable and
 * defaults to null when its key is absent.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSearchDirectedInviteRoomJson(
    var err_msg: String? = null,
    var video_session_id: Long? = null,
    var title: String? = null,
    var cover: String? = null,
    var mid: Long? = null,
    var show_mid: String? = null,
    var member: MemberJson? = null
)
