/*
 * Holds a lucky-gift draw result. Moshi generates its adapter, so absent keys fall back to the
 * declared defaults of 0 or null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LuckyGiftResult(
  var lucky_level: Long = 0,
  var rate: Long = 0,
  var total_sheet: Long = 0,
  var lucky_score: LuckyScoreInfo? = null,
  var treasure_hunt_info: HuntTreasureResJson? = null,
  var influential_user_res: InfluentialUserRes? = null,
  var obtain_piece: Boolean? = null,
  var piece_url: String? = null,
  var content: String? = null,
  var lk_draw_pending: Boolean? = null,
)
