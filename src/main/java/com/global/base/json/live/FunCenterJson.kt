/*
 * Immutable Moshi model whose fields show_bubble, bubble_text and jump_url all default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FunCenterJson(
    val show_bubble: Boolean? = null,
    val bubble_text: String? = null,
    val jump_url: String? = null,
)
