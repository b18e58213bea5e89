/*
 * Holds the data for a secondary profile view: the relation type, a cp entry, several relation
 * lists, close members, top gift senders, medal and effect privilege lists, gifts, card flags,
 * several URLs and a reduced member record.
 */
package com.global.base.json.account

import com.global.base.json.live.GiftJson
import com.global.base.json.live.PrivilegeJson
import com.global.live.json.account.MemberJson
import com.global.live.json.account.SendGiftUserInfoJson

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and any
 * field never set stays null.
 */
data class SecondaryProfileJson(
    var relation_type: Long? = null,
    var cp_info: RelationUserInfoJson? = null,
    var relation_list: List<RelationUserInfoJson>? = null,
    var most_intimate: List<MemberJson>? = null,
    var gift_from_top_list: List<SendGiftUserInfoJson>? = null,
    var medal_privilege_list: List<PrivilegeJson>? = null,
    var vfx_privilege_list: List<PrivilegeJson>? = null,
    var gifts: List<GiftJson>? = null,
    var all_rl_list: List<RelationUserInfoJson>? = null,
    var hide_rl_list: List<RelationUserInfoJson>? = null,
    var rl_card_red_dot: Boolean? = null,
    var is_show_rl_backpack: Boolean? = null,
    var invite_url: String? = null,
    var control_display_url: String? = null,
    var rl_card_backpack_url: String? = null,
    var member: SecondaryProfileMemberJson? = null
    )
