/*
 * Moshi-adapted data class with a word entry; id falls back to 0 when absent.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImpressionJson(
        var id: Int = 0,
        var words: String?,
        var index: Int?
)
