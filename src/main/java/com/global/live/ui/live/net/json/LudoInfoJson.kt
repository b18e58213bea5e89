/*
 * Ludo game state: status, player limit and players, each defaulting to null, with a
 * Moshi-generated adapter.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LudoInfoJson(
    var status: Int? = null,
    var player_nums_limit: Int? = null,
    var players: List<LudoPlayerJson>? = null
)
