/*
 * Moshi data holder for one chain entry: a required type and three optional URLs, each null by
 * default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MicChainJson(
  var type:Int,
  var line_url: String? = null,
  var icon_url: String? = null,
  var lighting_url: String? = null
)
