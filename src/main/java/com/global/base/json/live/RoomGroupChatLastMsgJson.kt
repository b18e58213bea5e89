package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 群聊消息（最后一条）JSON
 */
@JsonClass(generateAdapter = true)
data class RoomGroupChatLastMsgJson(
    val msg_id: Long = 0L,
    val room_id: Long = 0L,
    val msg_kind: Long = 0L,
    val source_type: Int = 0,
    val mid: Long = 0L,
    val member: RoomGroupChatMemberJson? = null,
    val target_mids: List<Long>? = null,
    val at_members: List<RoomGroupChatMemberJson>? = null,
    val read: Boolean = false,
    val payload: RoomGroupChatPayloadJson? = null,
    val created_at: Long = 0L
)
