package com.global.live.json.game

/**
 * Bundles the game, round, room, mid, type and invite_id values; each defaults to zero rather than
 * null.
 */
data class InviteEnterGameJson(var game_id: Long = 0, var round_id: Long = 0, var room_id: Long = 0, var mid: Long = 0, var type: Int = 0, var invite_id: Long = 0)
