/*
 * Describes a live room as parsed from JSON with Moshi, and nearly every field defaults so that
 * keys missing from a response still produce an object. Fields are mutable and many are nullable,
 * so callers must handle null for optional sections such as pk_info, ludo_info or bg_cover_info.
 * pk_room_info nests a second RoomJson for the opposing room. The hand-written equals and hashCode
 * replace the data-class versions, so collections and comparisons see only room_id.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.utils.RoomKind
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and a constructor default applies for each key absent
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RoomJson(
    var room_id: Long = 0,
    var mid: Long = 0,
    var ct: Long = 0,
    var ut: Long = 0,
    @RoomKind var type: Int = 0,
    var status: Int = 0,
    var title: String? = null,
    var cover: String? = null,
    var cover_id: Long = 0,
    var income: Long = 0,
    var member_cnt: Long = 0,
    var theme_list: List<LiveTagJson>? = null,
    var character_setting: ArrayList<LiveTagJson>? = null,
    var member: MemberJson? = null,
    var heat: Int = 0,
    var live_on: Int = 0,
    var channel_items: List<ChannelJson>? = null,
    var welcome_msg: String? = null,
    var attention_msg: String? = null,
    var support_sei: Int? = 0,
    var dataType: Int? = 0,
    var liveRankDataJson: LiveRankDataJson? = null,
    var tag_url: String? = null,
    var flag: FlagJson? = null,
    var turntable_status: Int = 0,
    var gaming_game_id: Int = 0,
    var gaming_game_status: Int = 0,
    var show_id: Long? = null,
    var mark_info: MarkInfoJson? = null,
    var group_info: GroupInfoJson? = null,
    var ticket: Long? = null,
    var scoreboard_status: Int? = null,
    var show_box_icon: Int? = null,
    var room_exp: RoomExpInfoJson? = null,
    var has_password: Boolean? = null,
    var password: String? = null,
    var up_mic_status: Int? = null,
    var update_password_level: Int? = null,
    var vip_bg_cover_level: Int? = null,
    var special_icon: String? = null,
    var bg_cover_info: BgCoverJson? = null,
    var red_packet_status: Int? = 0,
    var cover_frame: String? = null,//封面边框
    var update_pwd_et: Long? = null,//修改密码有效期
    var custom_bg_et: Long? = null,//自定义背景有效期
    var custom_bg_cover: String? = null,//自定义背景
    var custom_bg_cover_id: Long? = null,
    var custom_bg_expires_in: Long? = null,
    var enable_custom_bg_cover: Boolean? = null,//是否开启自定义背景功能
    var room_history_msg: Int? = null,
    var mic_count: ArrayList<Int>? = null,
    var broadcast_id: Long? = null,
    var rocket_status: Int? = null,
    var pool_no: Long? = null,
    var ext: Any? = null,
    var pk_info: PkInfoJson? = null,
    var pk_status: Int? = null,
    var pk_room_info: RoomJson? = null,
    var style: Int? = null,
    var pk_score: Long? = null,
    var pk_id: Long? = null,
    var is_family_pk_room: Boolean? = null,
    var game_tag: String? = null,
    var ludo_info: LudoInfoJson? = null,
    var room_members: ArrayList<MemberJson>? = null,
    ) {

    // Rooms are equal when their ids match
    override fun equals(other: Any?): Boolean {
        // A null or non-RoomJson argument fails the safe cast and returns false instead of
        // throwing.
        val o = other as? RoomJson ?: return false
        // Two instances with the same room_id but different titles, members or status still
        // compare equal, so a set keeps only the first one added.
        return room_id == o.room_id
    }

    // The hash uses the same single field as equals, so equal rooms share a hash. Changing room_id
    // while the object sits in a HashSet or HashMap key leaves it in the wrong bucket.
    override fun hashCode(): Int {
        return room_id.hashCode()
    }
}
