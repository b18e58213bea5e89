package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The notice shown when leaving a room tool: its two texts, picture and the seconds before leaving is allowed. */
@JsonClass(generateAdapter = true)
data class CloseToastInfoJson(
    var top_text: String? = null,
    var bottom_text: String? = null,
    var countdown: Long? = null,
    var icon: String? = null,
)
