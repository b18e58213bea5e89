/*
 * Holds a medal's image, avatar, level and max level. Every property is nullable and defaults to
 * null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftSuitMedalJson(
    var img: String? = null,
    var avatar: String? = null,
    var level: Int? = null,
    var max_level: Int? = null
)
