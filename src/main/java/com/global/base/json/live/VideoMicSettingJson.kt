/*
 * Holds three optional fields, each nullable and defaulting to null, so any of them may be absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoMicSettingJson(
    val err_msg: String? = null,
    val close_status: Int? = null,
    val close_source: String? = null
)
