/*
 * Top-level wrapper that holds an optional list of content groups.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivilegeCustomContentJson(
  var list: ArrayList<PrivilegeCustomContentGroupJson>? = null
)
