/*
 * Describes one mission. Its id and two counters are non-null. Name, received flag, expiry and
 * status may be null.
 */
package com.global.live.ui.live.net.json

data class ChatTaskJson(
    var mission_id: Int,
    var mission_name: String?,
    var current_times: Int,
    var need_times: Int,
    var has_received: Boolean?,
    var mission_expire: Long?,
    var mission_status: Int?
)
