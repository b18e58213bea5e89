package com.global.live.json.family

import com.global.live.json.account.MemberJson
import java.util.ArrayList

//申请加入家族的成员
data class FamilApplyMemberDataJson(
    var list: ArrayList<MemberJson>? = ArrayList(),
    var offset: Long? = 0,
    var more: Boolean = false
)
