/*
 * Moshi-parsed game state: game_id, status and turn_to_mid, each defaulting to zero.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameStatusJson(
    var game_id: Int = 0,
    var status: Int = 0,
    var turn_to_mid: Long = 0
)
