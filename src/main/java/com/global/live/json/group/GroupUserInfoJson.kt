/*
 * Bundles a user's MemberJson with gift lists, family info and group membership.
 */
package com.global.live.json.group

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.base.json.live.GiftJson

/**
 * member and user_type_be have no defaults and must be given.
 */
data class GroupUserInfoJson(
    var member: MemberJson?,
    var user_type_be: Int?,
    var backpack_gift_list: List<GiftJson>? = null,
    var gift_list: List<GiftJson>? = null,
    var family: FamilyBaseInfoJson? = null,
    var group_member_info: GroupMemberInfoJson? = null
)
