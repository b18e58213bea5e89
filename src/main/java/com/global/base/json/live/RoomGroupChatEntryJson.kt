/*
 * Room group chat list entry mapped by Moshi. Absent numeric fields default to 0 and the others to
 * null, while unread_num and last_msg can be reassigned after parsing.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatEntryJson(
    val room_id: Long = 0L,
    val room_type: Int = 0,
    val name: String? = null,
    val cover: String? = null,
    val label: String? = null,
    var unread_num: Int = 0,
    val dnd: Int = 0,
    val manager_mids:ArrayList<Long>?=null,
    val visitor_list_url: String? = null,
    var last_msg: RoomGroupChatLastMsgJson? = null,
    val unread_msg_kind:Long?=null
)
