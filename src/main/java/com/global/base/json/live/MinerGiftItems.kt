package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A gift shown on the gold-miner pendant: its icon and rarity tag (1 R, 2 SR, 3 SSR). */
@JsonClass(generateAdapter = true)
data class MinerGiftItems(
    var icon: String? = null,
    var tag: Int? = null,
)
