/*
 * Carries one invite entry: member info, VIP level and last invite time, all nullable with no
 * defaults.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RushInviteJson(
    var member: MemberJson?,//成员信息
    var vip_level: Int?,// vip等级
    var last_invite_time: String?,// 上次邀请时间
)
