package com.global.live.json.game

/**
 * Wraps one optional game tab entry, which defaults to null.
 */
data class GameEntrancesJson(var game_tab: GameEntrancesTabJson? = null)
