package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * content defaults to null, so a body without it still parses.
 */
@JsonClass(generateAdapter = true)
data class PkFristBloodMesJson(
    var content:LanguageJson?=null,
)
