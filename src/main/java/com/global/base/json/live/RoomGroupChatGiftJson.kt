/*
 * Gift payload for group chat with every property optional and defaulting to null, serialized by a
 * generated Moshi adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatGiftJson(
  val gift_id: Long? = null,
  val gift_name: String? = null,
  val thumb_url: String? = null,
  val cnt: Int? = null,
  val is_all: Boolean? = null,
  val to_members: List<RoomGroupChatMemberJson>? = null,
  val to_members_num: Int? = null
)
