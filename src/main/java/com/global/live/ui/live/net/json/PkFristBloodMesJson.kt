package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a body without it still parses. first_blood is the first-blood
 * picture per language; show_content whether the content text shows with it.
 */
@JsonClass(generateAdapter = true)
data class PkFristBloodMesJson(
    var content:LanguageJson?=null,
    var first_blood: LanguageJson? = null,
    var show_content: Boolean? = null,
    var type: Int? = null,
)
