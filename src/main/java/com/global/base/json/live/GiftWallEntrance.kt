package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The gift wall entry of a user card: its background, how many gifts are collected of the limit, and
 * the nameplate it earned.
 */
@JsonClass(generateAdapter = true)
data class GiftWallEntrance(
    var entrance_background: String? = null,
    var gift_cnt: Int? = null,
    var gift_limit: Int? = null,
    var nameplate: GiftNameplateItem? = null,
)
