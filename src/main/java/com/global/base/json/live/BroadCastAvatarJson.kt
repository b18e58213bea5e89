package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The avatars (urls) of those a running room broadcast brought in. */
@JsonClass(generateAdapter = true)
data class BroadCastAvatarJson(
    var list: List<String>? = null,
)
