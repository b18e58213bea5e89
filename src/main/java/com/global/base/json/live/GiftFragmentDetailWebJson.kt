package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A gift fragment (chip) that a web page shows in detail: picture, name, the count owned and its text. */
@JsonClass(generateAdapter = true)
class GiftFragmentDetailWebJson(
    var icon: String? = null,
    var name: String? = null,
    var cnt: Int? = null,
    var desc: String? = null,
)
