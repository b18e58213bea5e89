/*
 * Moshi data holder with an optional map from Long keys to PrizePopopJson values, null by default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveDateRewardInfo(
  var rewards_map: Map<Long, PrizePopopJson>? = null
)
