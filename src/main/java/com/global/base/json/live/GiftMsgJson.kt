/*
 * Holds one gift message from a live room, with sender, receivers, gift details, effect settings
 * and blind-box, combo and lucky data. Moshi builds its JSON adapter from the constructor, so a
 * field with a default can be missing from the JSON. Equality and hashing look only at the sender,
 * the gift and the receivers, so two messages can match even when their counts, times or effects
 * differ. deepCopy makes a new message from a fixed set of fields, and the rest go back to their
 * defaults.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.AvatarLocationJson
import com.global.live.ui.live.net.json.GiftMsgNeedTopJson
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses this constructor, so a JSON key maps to the parameter of the same
 * name.
 */
@JsonClass(generateAdapter = true)
data class GiftMsgJson(
    var id: Long = 0,
    var member: MemberJson?,
    var to_members: ArrayList<MemberJson>?,
    var msg: String?,
    var gift_id: Long = 0,
    var anchor_income: Long = 0,
    var thumbUrl: String?,
    var show_url: String?,
    var name: String?,
    var cnt: Int = 1,
    var time: Long = 0,
    var type: Int = 0,
    var is_all: Boolean = false,
    var to_members_num: Int = 1,
    var sound: String? = null,
    var show_effect_avatar: Boolean?,
    var avatar_location: AvatarLocationJson?,
    var svga_avatar_key: String?,
    var key: String?,
    var kind: Int? = 0,
    var room_id: Long? = 0,
    var cost: Long? = 0,
    var union_msg_id: Long? = null,
    var gfitRecv: MsgJson? = null,
    var isShow: Boolean? = null,
    var activity: Boolean? = false, // 是否为活动礼物
    var show_type: Int = 0, // 动效类型
    var url: String? = null,
    var pk_gift: Boolean? = false,
    var gift_list: ArrayList<GiftMsgNeedTopJson>? = null,
    var play_cnt: Int = 0, // 活动总的连播数
    var addCnt: Int = 0, // 增量的连播数字
    var isMoreMember: Boolean = false,  // 是否为多人赠送
    var blind_type: Int = 1, // 礼物盒盲盒整体类型
    var to_mid_show_url: String? = null, // 礼物盲盒中奖动效
    var get_coins: Int? = null, // 礼物盲盒中奖金币
    var banner_bg_v2: String? = null,
    var to_name_color: String? = null,
    var pk_level: Int? = null,
    var lucky: Boolean? = null,
    var sheet_list: List<GiftLuckJson>? = null,
    var total_cash_back: Long? = null,
    var total_rate: Long? = null,
    var flag_list: List<String>? = null,
    var reward_list: List<GiftSuitRewardJson>? = null,
    var avatars: List<GiftAvatarsJson>? = null,
    var gift: GiftJson? = null,
    var gift_map: MutableMap<Long,GiftJson?>? = null,
    var naming_gift: Boolean? = null,
    var naming_info: GiftNamingJson? = null,
    var tag: String? = null,
    var lucky_recv_mids: ArrayList<Long?>? = null,
    var blind_gift_list: ArrayList<GiftMsgNeedTopJson>? = null,
    var critical_blind_gift_list: ArrayList<GiftMsgNeedTopJson>? = null,
    var is_blind_critical_hit: Boolean? = null,
    var blind_gift_with_member: ArrayList<ArrayList<GiftMsgNeedTopJson?>?>? = null,
    var blind_level: Int = 0,
    var blind_ani: String? = null,
    var blind_ani_times: ArrayList<Long?>? = null,
    var blind_gift_id: Long? = null,
    var gift_float: String? = null,
    var hd_show_url: String? = null,
    var high_value: Int? = null,
    var freq_limit: Boolean? = null,
    var priority: Int? = null,
    var no_limit_mid: Long? = null,
    var no_limit_room_id: Long? = null,
    var no_add_switch: Boolean? = null,
    var vip_effect: VipEffectInfoJson? = null,
    var local_to_member_curent_index: Int? = null,
    var surprise_res_list: ArrayList<SurpriseGiftResInfoJson>? = null,
    var surprise_animation: SurpriseAnimationInfoJson? = null,
    var combo_num: Int? = null,
    var combo_reward: Long? = null,
    var combo_id: Long? = null,
    var reward_animation_list: ArrayList<RewardAnimationListJson>? = null,
    var local_surprise_res: SurpriseGiftResInfoJson? = null,
    var local_origin_cnt: Int? = null,
    var v_v_scheme: String? = null,
) {

    // Two messages are equal when they have the same sender id, gift id and is_all flag and the
    // same receivers. Count, time, id and every other field are ignored.
    override fun equals(other: Any?): Boolean {
        // Anything that is not a GiftMsgJson, null included, is never equal.
        if (other !is GiftMsgJson) return false
        // Receiver sizes must match first: null against an empty list compares null with 0 and
        // fails.
        return member?.id == other.member?.id
                && gift_id == other.gift_id
                && is_all == other.is_all
                && to_members?.size == other.to_members?.size
                && if ((to_members?.size ?: 0) > 0 && (other.to_members?.size ?: 0) > 0) {
            // Sizes are already equal here, so order does not matter: [A, B] matches [B, A]. This
            // relies on MemberJson's own equals.
            to_members?.containsAll(other.to_members!!) == true
        } else {
            // Only reached when both receiver lists are null or both are empty, and then they
            // count as the same.
            true
        }
    }

    // Hashes only fields that equals also checks, so equal messages get equal hashes. Receiver
    // contents are left out because their order may differ.
    override fun hashCode(): Int = listOf(member?.id, gift_id, is_all, to_members?.size).hashCode()

    // Only the named fields are carried over. Any other field takes its constructor default, so id
    // becomes 0 and blind_level 0.
    fun deepCopy(): GiftMsgJson {
        // Lists and nested objects are passed as the same references, so changing to_members
        // through the copy also changes this message.
        return GiftMsgJson(
            member = member,
            to_members = to_members,
            msg = msg,
            gift_id = gift_id,
            anchor_income = anchor_income,
            thumbUrl = thumbUrl,
            show_url = show_url,
            name = name,
            cnt = cnt,
            time = time,
            type = type,
            is_all = is_all,
            to_members_num = to_members_num,
            sound = sound,
            show_effect_avatar = show_effect_avatar,
            avatar_location = avatar_location,
            svga_avatar_key = svga_avatar_key,
            key = key,
            kind = kind,
            room_id = room_id,
            cost = cost,
            union_msg_id = union_msg_id,
            gfitRecv = gfitRecv,
            isShow = isShow,
        )
    }

    /** Whether member [mid] is one of this gift's receivers. */
    fun isToMember(mid: Long): Boolean = to_members?.any { it.id == mid } == true

    /** The receivers' lucky cash-back entries: the list the adapter reads as sheet_list. */
    val cash_back_list: List<GiftLuckJson>? get() = sheet_list
}
