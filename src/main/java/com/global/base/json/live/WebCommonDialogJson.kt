package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A web page shown in a centred sheet: its url, its width-to-height ratio (null gives a square) and
 * whether the room behind is shaded.
 */
@JsonClass(generateAdapter = true)
data class WebCommonDialogJson(
    var web_url: String? = null,
    var w_h_ratio: Float? = null,
    var is_shade: Boolean? = null,
)
