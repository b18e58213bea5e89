package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The hide-wealth-level pop-up: its text, picture, the VIP level needed and the page its button opens. */
@JsonClass(generateAdapter = true)
data class HideWealthLevelJson(
    var title: String? = null,
    var msg: String? = null,
    var level: Int? = null,
    var jump_url: String? = null,
    var icon: String? = null,
)
