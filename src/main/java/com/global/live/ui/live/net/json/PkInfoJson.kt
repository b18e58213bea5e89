/*
 * Holds PK data decoded by Moshi; every field is optional and nullable, and only status defaults
 * to 0 rather than null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkInfoJson(
  var pk_id: Long? = null,
  var red_contributor_list: List<PkContributorInfoJson>? = null,
  var blue_contributor_list: List<PkContributorInfoJson>? = null,
  var score_map: Map<Long, Long>? = null,
  var countdown: Long? = null,
  var red_score: Long? = null,
  var blue_score: Long? = null,
 var status: Int? = 0
)
