package com.global.live.json.game

/**
 * Groups the entrance data, a chip count and a new-user guide flag; every field defaults to null.
 */
data class GameEntrancesDataJson(var entrances: GameEntrancesJson? = null,
                                 var user_chips: Int? = null,
                                 var new_user_guide: Boolean? = null)
