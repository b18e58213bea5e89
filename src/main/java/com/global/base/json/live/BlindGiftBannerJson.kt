package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.util.ArrayList

/** A blind gift's banner in the gift panel: the gifts it may open into and the page a tap opens. */
@JsonClass(generateAdapter = true)
data class BlindGiftBannerJson(
    var gift_list: ArrayList<GiftJson>? = null,
    var jump_url: String? = null,
)
