/*
 * Holds the decoded JSON payload for a live-room user's gift panel. It carries several gift lists
 * (regular, backpack, inserted, special props), the user's coins, rich and charm values, mic and
 * role flags, and many optional blocks for medals, VIP, gift wall and pop-ups. It is a plain data
 * holder with no methods. Every field is a var, so code that reads the parsed object can also
 * change it.
 */
package com.global.base.json.live

import com.global.base.json.account.AriInfoJson
import com.global.base.json.account.MeTabVipInfoJson
import com.global.base.json.account.MedalJson
import com.global.live.json.account.MemberJson
import com.global.base.json.account.MoodDataJson
import com.global.base.json.account.RelationUserInfoJson
import com.global.base.json.account.VipInfoJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.GiftDataJson

/**
 * Moshi codegen builds the adapter at compile time and calls this constructor. Each property name
 * is used as its JSON key exactly as written, so renaming a field changes the key it reads. A key
 * missing from the JSON takes the constructor default, and a nullable field with no default
 * becomes null. For the non-nullable fields (self_is_speak_enable, coins, medal_url, is_anchor),
 * an explicit JSON null makes the adapter throw JsonDataException, while a missing key keeps 0, 0L
 * or "". Both banner maps have Long keys, which are parsed from the JSON object's string keys, so
 * "1024" becomes 1024L.
 */
@JsonClass(generateAdapter = true)
data class GiftUserJson(
    var gifts: ArrayList<GiftDataJson>?,
    var member: MemberJson?,
    var self_is_speak_enable: Int = 0,
    var coins: Long = 0L,
    var my_gifts_url: String?,
    var report_url: String?,
    var mic_room_info: RoomMic?,
    var is_anchor: Int = 0,
    var rich: Long?,
    var rich_rank_url: String?,
    var charm: Long?,
    var charm_rank_url: String?,
    var medal_url: String = "",
    var role: Int?,
    var on_mic: Boolean?, // 是否上麦
    var group_info: GroupInfoJson?, // 房间分组信息
    var dot: Boolean?, // 我的礼物小红点
    var backpack_gift_list: List<GiftJson>? = null,
    var gift_list: List<GiftJson>? = null,
    var popup: Boolean? = false,
    var title: String? = null,
    var msg: String? = null,
    var family: FamilyBaseInfoJson? = null,
    var game_emoji_prop_list: List<SpecialGiftJson>? = null,
    var feeling: MoodDataJson? = null,
    var banners: List<LiveBannerJson>? = null,
    var gift_wall: GiftUserGiftWallJson? = null,
    var gift_wall_schme: String? = null,
    var default_tab: Int? = null,
    var gift_id_banner_map: Map<Long, LiveGiftBannerJson>? = null,// 礼物id跟礼物角标的映射
    var gift_tab_banner_map: Map<Long, LiveGiftBannerJson>? = null,
    var gift_vip_info: MeTabVipInfoJson? = null, // 贵族信息
    var vip_info: VipInfoJson? = null, // 贵族等级信息
    var vip_level: Int? = null, // 用户贵族等级
    var blind_critical_hit: Long? = null, // 盲盒确认弹窗，暴击数
    var wear_medal_list: ArrayList<MedalJson>? = null, // 装备的勋章列表
    var gift_book_icon: String? = null, // 收集进度入口的icon
    var current_medal_num: Long? = null, // 已收集的数量
    var total_medal_num: Long? = null, // 勋章总数
    var sharing_prop_cnt: Long? = null, // 分享剩余次数
    var gift_ari_info: AriInfoJson? = null,
    var ari_level: Int? = null,
    var gift_wall_entrance: GiftWallEntrance? = null, // 礼物墙入口配置
    var treasure_hunt_info: HuntTreasureResJson? = null, // 寻宝基本信息
    var new_lucky_protect_target: LuckyProtectTargetJson? = null,
    var land_item: LandItemJson? = null, // 地产信息
    var influential_user_info: InfluentialUserInfoJson? = null, // 厅会信息
    var activity_honor: ActivityHonorJson? = null, // 活动荣誉弹窗信息
    var outfit_info: OutfitInfoJson? = null, // 装扮信息
    var gift_wealth_info: GiftWealthInfoJson? = null, // 财富值礼物相关信息
    var union_info: UnionInfoJson? = null,
    var gift_fomo_item: GiftFomoInfoJson? = null, // 限定物品fomo信息
    var msg_box: MsgBoxJson? = null,// 弹窗信息
    var default_gift_id: Long? = null, //默认礼物id
    var default_special_gift_id: Long? = null, // 默认表情道具id
    var gift_send_num_list: List<GiftSendNumJson>? = null,// 礼物数量列表
    var show_info: ShowInfoJson? = null, // 特殊弹窗信息
    var top_rl_info: RelationUserInfoJson? = null,
    var b_g_pendant: BGPendantJson? = null,
    var insert_gift_list: List<GiftJson>? = null
)
