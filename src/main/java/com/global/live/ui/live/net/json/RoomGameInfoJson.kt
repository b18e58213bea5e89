/*
 * Holds data for one room game; game_id defaults to 0 and the other fields default to null.
 */
package com.global.live.ui.live.net.json

data class RoomGameInfoJson(
    var game_id: Int = 0,
    var game_icons: GameIconJson? = null,
    var game_url: String? = null,
    var game_name: String? = null,
    var visited: Int? = null
)
