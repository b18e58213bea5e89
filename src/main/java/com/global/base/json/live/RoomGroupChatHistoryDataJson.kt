/*
 * Carries a page of chat messages, a more-available flag, and the last and last-read message ids,
 * each with a default when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatHistoryDataJson(
    val list: ArrayList<RoomGroupChatLastMsgJson>? = null,
    val has_more: Boolean = false,
    val last_msg_id: Long = 0L,
    val last_read_msg_id: Long = 0L
)
