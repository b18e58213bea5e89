package com.global.live.json.family

import com.global.live.json.account.MemberJson

//申请加入家族的成员
data class FamilApplyMemberJson(
    var member: MemberJson?,
    var apply_time: Long?
)
