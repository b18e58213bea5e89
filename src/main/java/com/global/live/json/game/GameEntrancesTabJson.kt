package com.global.live.json.game

/**
 * Carries a single optional game id for a tab, null by default.
 */
data class GameEntrancesTabJson(var game_id: Long? = null)
