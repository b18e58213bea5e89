package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** An activity offered for sharing in a newbie's room: its id and type (sent back on a tap), picture and text. */
@JsonClass(generateAdapter = true)
data class ActivitySharingJson(
    var id: Long? = null,
    var type: Int? = null,
    var image: String? = null,
    var text: String? = null,
)
