/*
 * Holds a refusal's content, which Moshi maps through the matching JsonAdapter class.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkRefuseJson(
    var content: LanguageJson? = null
)
