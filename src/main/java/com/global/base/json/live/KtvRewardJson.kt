/*
 * A KTV reward's image url and its count, the count kept as text.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KtvRewardJson(
    var img_url: String? = null,
    var reward_cnt: String? = null,
)
