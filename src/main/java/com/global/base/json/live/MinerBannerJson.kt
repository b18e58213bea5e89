package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A gold-miner pendant: the page it opens and the gifts its icon cycles through. */
@JsonClass(generateAdapter = true)
data class MinerBannerJson(
    var url: String? = null,
    var gift_items: ArrayList<MinerGiftItems>? = null,
)
