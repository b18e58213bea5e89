/*
 * Holds one mutable record that combines a member, two gift lists, a coin balance, rich and charm
 * values with rank URLs, mic room and group details, and a popup title and message; each property
 * is a var, so any holder can change it after it is built.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson

/**
 * Only the last six parameters have defaults, so direct construction must pass the first eighteen;
 * medal_url is the only non-nullable String.
 */
data class GiftUserJson(
    var gifts: ArrayList<GiftDataJson>?,
    var member: MemberJson?,
    var self_is_speak_enable: Int,
    var coins: Long,
    var my_gifts_url: String?,
    var report_url: String?,
    var mic_room_info: RoomMic?,
    var is_anchor: Int,
    var rich: Long?,
    var rich_rank_url: String?,
    var charm: Long?,
    var charm_rank_url: String?,
    var medal_url: String,
    var role: Int?,
    var on_mic: Boolean?,
    var group_info: GroupInfoJson?,
    var dot: Boolean?,
    var first_pay: FirstPayStatusJson?,
    var backpack_gift_list: List<GiftJson>? = null,
    var gift_list: List<GiftJson>? = null,
    var popup :Boolean? = false,
    var title: String? = null,
    var msg: String? = null,
    var family: FamilyBaseInfoJson? = null
)
