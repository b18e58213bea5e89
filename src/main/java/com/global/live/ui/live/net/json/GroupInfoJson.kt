/*
 * Holds a group's membership state, capacity and member counts, read from JSON by the adapter that
 * follows; every property has a default.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupInfoJson(
        var joined: Boolean = false,
        var manage_mids: List<Long> = ArrayList(),
        var type: String = "",
        var max_user: Long = 0,
        var cur_user_cnt: Long = 0,
        var ticket: Long = 0,
        var enable_join: Boolean = false,
        var group_role: Int = 0,
)
