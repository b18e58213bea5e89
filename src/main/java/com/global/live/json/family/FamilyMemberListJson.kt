/*
 * Holds a member list, apply_count, offset, more and family; list defaults to an empty ArrayList
 * and family to null.
 */
package com.global.live.json.family

import com.global.live.json.account.MemberJson

data class FamilyMemberListJson(
    var list: ArrayList<MemberJson>? = ArrayList(),
    var apply_count: Int = 0,
    var offset: Long = 0L,
    var more: Boolean = false,
    var family: FamilyBaseInfoJson? = null
)
