package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A pushed banner (style 1055): the room it points at and its url, cleared when that room is the current one. */
@JsonClass(generateAdapter = true)
data class PushBannerStyle1055Bean(
    var room_id: Long? = null,
    var url: String? = null,
)
