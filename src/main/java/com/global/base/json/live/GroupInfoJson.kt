/*
 * Holds a group's membership, role, user counts and join settings, parsed by Moshi. Every property
 * has a non-null default, so any key missing from the JSON keeps its declared default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupInfoJson(
        var joined: Boolean = false,
        var following: Boolean = false,
        var atted: Int = 0,
        var manage_mids: List<Long> = arrayListOf(),
        var type: String = "",
        var max_user : Long = 0,
        var cur_user_cnt : Long = 0,
        var ticket: Long = 0,
        var enable_join: Boolean = false,
        var group_role: Int = 0,
)
