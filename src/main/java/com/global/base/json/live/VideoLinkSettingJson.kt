/*
 * Moshi-decoded settings whose three fields are all nullable and default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLinkSettingJson(
    val err_msg: String? = null,
    val allow_apply: Int? = null,
    val apply_scope: Int? = null,
)
