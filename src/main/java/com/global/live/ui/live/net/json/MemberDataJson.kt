/*
 * Groups one member with their contribution, rank, roles, login text, join and game state.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

/**
 * Every field is nullable with no default, so each one must be passed.
 */
data class MemberDataJson(
    var member: MemberJson?,
    var contribution: Double?,
    var rank: Int?,
    var role: Int?,
    var last_login_time_str: String?,
    var group_role: Int?,
    var joined: Boolean?,
    var isDown: Boolean?,
    var game_status: Int?,
    var titleType: Int?,
    var member_cnt: Int?,
)
