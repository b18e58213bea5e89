package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Likes of a birthday room: the current count and likes_config, the goal shown (500 by default). */
@JsonClass(generateAdapter = true)
data class BirthdayLikeInfoJson(
    var likes: Long? = null,
    var likes_config: Long? = null,
)
