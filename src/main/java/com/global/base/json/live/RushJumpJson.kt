package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The rush pop-up: its text, picture and button, the game it leads to and where (room or scheme). */
@JsonClass(generateAdapter = true)
data class RushJumpJson(
    var text: String? = null,
    var icon: String? = null,
    var button_text: String? = null,
    var show_type: Int? = null,
    var game_type: Int? = null,
    var scheme: String? = null,
    var room_id: Long? = null,
    var game_id: Long? = null,
)
