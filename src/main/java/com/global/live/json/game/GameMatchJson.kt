package com.global.live.json.game

/**
 * Holds one optional room id, null until it is set.
 */
data class GameMatchJson(var room_id: Long? = null)
