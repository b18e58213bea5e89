/*
 * Two avatar urls, avatar1 and avatar2, each null when its key is missing.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAvatarsIndexJson(
    var avatar1: String? = null,
    var avatar2: String? = null,
)
