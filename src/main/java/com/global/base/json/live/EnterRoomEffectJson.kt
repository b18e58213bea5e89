/*
 * A room entry effect: avatar, background and light, each background and light with a type and
 * url, plus the name color.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterRoomEffectJson(
    var avatar_url: String? = null,
    var bg_type: Int? = null,
    var bg_url: String? = null,
    var light_type: Int? = null,
    var light_url: String? = null,
    var name_color: String? = null,
)
