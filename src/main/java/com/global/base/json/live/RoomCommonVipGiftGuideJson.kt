/*
 * Five optional fields, each defaulting to null; only popup_priority can be reassigned.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomCommonVipGiftGuideJson(
  val background: String? = null,
  val icon: String? = null,
  val content: String? = null,
  val jump_url: String? = null,
  var popup_priority: ProductSheetConfigJson? = null
)
