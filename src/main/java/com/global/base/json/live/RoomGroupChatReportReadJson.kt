/*
 * Holds the id of the last read message, 0 when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatReportReadJson(
  val last_read_msg_id: Long = 0,
)
