package com.global.live.api.song

/** The singer mission centre's entry in a sing room: its page (link) and whether it has news (has_dot). */
data class SingerMissionEntranceJson(
    var has_dot: Boolean? = null,
    var link: String? = null,
)
