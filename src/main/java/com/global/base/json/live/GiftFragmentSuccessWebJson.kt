package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The gift the web page reports as composed from fragments. */
@JsonClass(generateAdapter = true)
class GiftFragmentSuccessWebJson(
    var icon: String? = null,
    var name: String? = null,
    var desc: String? = null,
)
