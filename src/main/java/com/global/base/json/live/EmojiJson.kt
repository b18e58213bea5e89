package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** One emoji of an emoji tab: its id and picture. */
@JsonClass(generateAdapter = true)
data class EmojiJson(
    var id: Int? = null,
    var url: String? = null,
)
