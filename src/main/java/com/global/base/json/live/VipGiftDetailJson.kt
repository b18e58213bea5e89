package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A gift of the VIP birthday package: its name and the count text shown under it.
 */
@JsonClass(generateAdapter = true)
data class VipGiftDetailJson(
    var name: String? = null,
    var count: String? = null,
)
