package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** One reward of a gift suit: its type (0 counts in hours), how many and its picture. */
@JsonClass(generateAdapter = true)
class GiftSuitRewardJson(
    var type: Int? = null,
    var count: Int? = null,
    var img: String? = null,
)
