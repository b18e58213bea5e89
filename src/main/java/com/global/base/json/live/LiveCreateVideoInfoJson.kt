/*
 * Immutable Moshi model with eleven nullable properties, each defaulting to null, so a JSON object
 * missing any of these keys still decodes, with the absent properties left null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCreateVideoInfoJson(
    val video_room_id: Long? = null,
    val video_live_enable:Boolean? = null,
    val video_face_passed:Boolean? = null,
    val info : LiveCreateRoomInfoJson? = null,
    val default : LiveCreateRoomInfoJson? = null,
    val cover_tip : String? = null,
    val tags: List<VideoLiveTagJson>? = null,
    val has_password:Boolean? = null,
    val video_session_id:Long? = null,
    val mode_id:Long? = null,
    val modes : List<RoomModeItemJson>? = null,
)
