/*
 * Holds pendant icon fields, a url, two Strings and two Int fields; all seven properties are
 * nullable and default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BGPendantJson(
  var icon: String? = null,
  var big_icon: String? = null,
  var url: String?=null,
  var r: String? = null,
  var total_s: Int? = null,
  var increased_s: Int? = null,
  var p: String? = null
){}
