package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The web page's compose confirmation: the gift it makes and the count of fragments it takes. */
@JsonClass(generateAdapter = true)
class GiftFragmentConfirmWebJson(
    var icon: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var cnt: Int? = null,
)
