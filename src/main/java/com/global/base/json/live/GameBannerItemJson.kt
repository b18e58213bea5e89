package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A game banner: its cover, the page it opens and whether it shows a red dot. */
@JsonClass(generateAdapter = true)
data class GameBannerItemJson(
    var cover: String? = null,
    var link: String? = null,
    var has_dot: Boolean? = null,
)
