/*
 * Holds optional text content, null when absent or null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatTextJson(
  val content: String? = null,
)
