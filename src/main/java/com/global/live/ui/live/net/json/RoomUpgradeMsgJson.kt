/*
 * Carries a room upgrade message: a level that defaults to 0 and an optional LanguageJson
 * unlock_map.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomUpgradeMsgJson(
        var level: Int = 0,
        var unlock_map: LanguageJson?
)
