/*
 * Holds a status and two counters, current_times and need_times; is_display alone is nullable.
 */
package com.global.live.ui.live.net.json

data class ChatTaskEnterJson(
    var status: Int,
    var need_times: Int,
    var current_times: Int,
    var is_display: Boolean?
)
