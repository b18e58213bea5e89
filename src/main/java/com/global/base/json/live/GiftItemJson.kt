package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A super ATM prize: its picture, name and tag, or its count when there is no tag. */
@JsonClass(generateAdapter = true)
data class GiftItemJson(
    var url: String? = null,
    var title: String? = null,
    var tag: String? = null,
    var cnt: Int? = null,
)
