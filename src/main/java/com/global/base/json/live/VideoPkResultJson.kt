/*
 * Holds a session id, room id, scene and PkRoomResJson result, all nullable and defaulting to
 * null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.PkRoomResJson

@JsonClass(generateAdapter = true)
data class VideoPkResultJson(
    var video_session_id: Long? = null,
    var room_id: Long? = null,
    var scene: String? = null,
    var pk_res: PkRoomResJson? = null,
)
