/*
 * Holds an optional numeric type and game tag, and both default to null when absent.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagJson(
    val type: Int? = null,
    val game_tag: String? = null
)
