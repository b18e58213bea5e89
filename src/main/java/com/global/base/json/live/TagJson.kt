package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The tag shown for a recommend reason of a room: its icon url and its text.
 */
@JsonClass(generateAdapter = true)
data class TagJson(
    var url: String? = null,
    var content: String? = null,
)
