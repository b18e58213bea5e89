/*
 * Room tag data: name, URL and hw_ratio, each defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomTagJson(
  var tag_name: String? = null,
  var tag_url: String? = null,
  var hw_ratio: Float? = null
)
