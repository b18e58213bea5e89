/*
 * Holds the display fields of a push message and a room_id; every property is nullable and
 * defaults to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AriAppPushJson(
  var name: String? = null,
  var avatar: String? = null,
  var msg: String? = null,
  var bg_cover: String? = null,
  var room_id: Long? = null,
  var v_v_scheme: String? = null
){}
