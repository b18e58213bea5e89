/*
 * Holds a text and a color string, both empty when absent.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkInfoJson (
        var txt: String = "",
        var color: String = ""
)
