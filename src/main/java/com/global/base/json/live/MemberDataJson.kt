/*
 * Holds one member record decoded from JSON by Moshi, pairing a nested MemberJson with per-member
 * counters, flags and display data.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. A missing key leaves a nullable field null, while
 * mic_invite_status and active_value fall back to 0.
 */
@JsonClass(generateAdapter = true)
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
    var is_star_user: Boolean? = null,
    var mic_invite_status: Int = 0,
    var active_value: Int = 0,
    var message: String? = null,
    var show_info: ShowInfoJson? = null,
    var mid: Long? = null
)
