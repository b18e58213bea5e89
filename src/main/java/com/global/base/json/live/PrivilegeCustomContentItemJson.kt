/*
 * Holds one entry with id, name, icon, text and idx, all optional.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivilegeCustomContentItemJson(
  var id: Long? = null,
  var name: String? = null,
  var icon: String? = null,
  var text: String? = null,
  var idx: Int? = null
)
