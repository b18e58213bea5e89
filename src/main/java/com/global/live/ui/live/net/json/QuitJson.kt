package com.global.live.ui.live.net.json

/**
 * Non-null fields without defaults, so both must be supplied.
 */
data class QuitJson(
    var is_ok: Boolean,
    var user_mission_popup: Int
)
