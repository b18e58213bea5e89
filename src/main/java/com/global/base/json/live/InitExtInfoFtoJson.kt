/*
 * Holds the optional ongoing flag and jump_url for the fto section.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitExtInfoFtoJson(
    val ongoing: Boolean? = null,
    val jump_url: String? = null,
)
