/*
 * Holds one vote candidate's fields, all nullable and defaulting to null, for Moshi's generated
 * adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteCandidateInfoJson(
  var mid: Long? = null,
  var nickname: String? = null,
  var avatar: String? = null,
  var vote_cnt: Int? = null,
  var rank: String? = null
)
