/*
 * Two nullable game score flags, is_white_room and has_banner.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameScoreConfig(
    var is_white_room: Boolean? = null,
    var has_banner: Boolean? = null,
)
