/*
 * Report log payload whose Moshi adapter is requested through @JsonClass; all of its fields
 * default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportLogJson(
  val task_id: Long? = null,
  val did: String? = null,
  val log_type: Int? = null,
)
