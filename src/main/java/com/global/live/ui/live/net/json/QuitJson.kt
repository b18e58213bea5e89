/*
 * Bundles a required success flag and popup code with two untyped, null-defaulting popup payloads.
 */
package com.global.live.ui.live.net.json

data class QuitJson(
    var is_ok: Boolean,
    var user_mission_popup: Int,
    var positive_comment_pop_info: Any? = null,
    var wnp_room_pop_info: Any? = null
)
