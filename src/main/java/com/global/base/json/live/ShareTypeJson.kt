package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** One share tab: its name (e.g. "friends") and share_type (0 = friends, the one every user gets). */
@JsonClass(generateAdapter = true)
data class ShareTypeJson(
    var name: String? = null,
    var share_type: Int? = null,
)
