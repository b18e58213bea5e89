/*
 * Holds a room's experience, level and unlock data; Moshi generates its adapter, and every field
 * is nullable.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomExpInfoJson(
    var room_id: Long?,
    var exp: Long?,
    var cur_exp: Long?,
    var upgrade_exp: Long?,
    var level: Int?,
    var cur_rate: Int?,
    var status: Int?,
    var unlock_map: LanguageJson?
)
