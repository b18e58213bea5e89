/*
 * Whether the room's party theme is enabled, or null when the key is missing.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomThemeTypeJson(
    var party_theme_enable: Boolean? = null,
)
