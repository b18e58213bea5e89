/*
 * Holds one splash entry as Moshi-readable data: id, st, et, degree, display fields such as
 * scheme, media URLs, sound and avatar settings, plus limit and duration; only activity_id has a
 * default, null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.AvatarLocationJson

@JsonClass(generateAdapter = true)
data class SplashJson(
    var id: Long?,
    var st: Long?,
    var et: Long?,
    var degree: Int,
    var scheme: String?,
    var splash_type: Int?,
    var static_url_long: String?,
    var effect_url: String?,
    var effect_type: Int?,
    var avatar: String?,
    var sound: String?,
    var show_effect_avatar: Boolean?,
    var avatar_location: AvatarLocationJson?,
    var svga_avatar_key: String?,
    var limit: Int,
    var duration: Int,
    var activity_id: Long? = null,

    )
