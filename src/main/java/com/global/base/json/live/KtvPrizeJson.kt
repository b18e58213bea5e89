/*
 * Holds one KTV prize entry: an image URL and a reward count.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KtvPrizeJson(var img_url: String? = null, var reward_cnt: String? = null)
