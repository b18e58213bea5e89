/*
 * Wraps the optional fto section of the init extension data.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitExtInfoJson(
    val fto: InitExtInfoFtoJson? = null
)
