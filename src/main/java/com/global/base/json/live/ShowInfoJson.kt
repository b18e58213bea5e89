/*
 * Holds the display flag and two optional messages, all defaulted.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowInfoJson(
        val is_show: Boolean = false,
        val guide_msg: String? = null,
        val detail_msg: String? = null
)
