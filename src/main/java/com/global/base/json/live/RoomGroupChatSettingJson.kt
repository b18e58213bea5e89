/*
 * Holds the dnd setting as an Int, 0 when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatSettingJson(
  val dnd: Int = 0,
)
