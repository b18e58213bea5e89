package com.global.live.json.game

/**
 * Holds one optional official-room flag, null by default, so an unset flag reads differently from
 * false.
 */
data class IsOfficeGameJson(var is_official_room: Boolean? = null)
