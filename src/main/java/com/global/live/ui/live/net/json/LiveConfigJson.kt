package com.global.live.ui.live.net.json

import com.global.base.json.live.DeviceMarkJson
import com.global.base.json.live.ForterConfigJson
import com.global.base.json.live.HiyaSocializeJson
import com.global.base.json.live.HomeBottomTabInfo
import com.global.base.json.live.HomePageSkinJson
import com.global.base.json.live.PKBannerJson
import com.global.base.json.live.PerformanceJson
import com.global.live.json.QuestionNaireConfigJson
import com.global.live.json.account.MemberJson
import java.util.ArrayList
import org.json.JSONObject

/**
 * Config payload for the live feature. Every parameter has a default (msg_heartbeat through
 * invite_code take the no-argument constructor's values), so LiveConfigLiteJson names only the
 * fields it copies. As a data class, equals,
 * hashCode and copy cover all of these properties, including the mutable lists and the JSONObject.
 */
data class LiveConfigJson(
    var anchor_report_reasons: List<LiveReasonJson> = ArrayList(),
    var dmk_report_reasons: List<LiveReasonJson> = ArrayList(),
    var disgust_reasons: List<LiveReasonJson> = ArrayList(),
    var theme_list: ArrayList<LiveTagJson> = ArrayList(),
    var character_setting: ArrayList<LiveTagJson> = ArrayList(),
    var msg_heartbeat: Long = 60L,
    var heartbeat: Int = 60,
    var mic_heartbeat: Int = 10,
    var enable_live: Int = 0,
    var certify_status: Int = 0,
    var closing_status: Int = 0,
    var begin_time: String = "20:00",
    var end_time: String = "24:00",
    var attention_ad_duration: Int = 60,
    var banners: ArrayList<com.global.base.json.live.LiveBannerJson>? = ArrayList(),
    var create_config: LiveCreateConfigJson? = null,
    var banner_info: LiveRankDataJson? = null,
    var is_union: Int = 0,
    var flags: ArrayList<FlagJson>? = null,
    var web_url_config: com.global.base.json.live.LiveUrlJson? = null,
    var default_flag: FlagJson? = null,
    var official_mids: ArrayList<Long>? = null,
    var game_config: GameConfigJson? = null,
    var invite_code: Boolean? = null,
    var user_create_room_id: Long? = 0L,
    var upgrade_common : UpgradeJson? = null,
    var upgrade_custom : UpgradeJson? = null,
    var turntable_config: TurntableConfigJson? = null,
    var natural_new_user_tm: Int = 0,//新手保护期剩余时间（秒）
    var is_natural_new_user: Boolean? = false,//1:自然新用户；0：付费用户或老用户
    var user_mission_first: Boolean? = false,//首页是否展示对他说(false:不展示; true: 展示）
    var user_mission_second: Boolean? = false,//直播间是否展示对他说(false:不展示; true: 展示）
    var volume_up: Boolean? = false,//直播间是否展示音量梯度提升(false:不展示; true: 展示）
    var dmk_bubble_list: List<DmkBubbleJson>? = null,// dmk氛围配置信息
    var update_pwd_msg: String? = null,// 更新老用户密码提示语
    var unable_fly_dmk_message: String? = null,// 主播禁用飞屏的提示语
    var unable_img_dmk_message: String? = null,// 主播禁用公屏图片的提示语
    var aristocracy_entrance: Boolean? = null,// 看主播贵族开关
    var new_user_push_time: Int? = null,//新用户弹出推荐页的时间（秒）
    var user_push_duration: Int? = null,//老用户弹出推荐页的间隔（秒）
    var room_lock: JSONObject? = null,
    var fly_gener_dmk_cost_msg: String? = null,//将普通dmk改为飞屏消耗提示语
    var splash_screen_dur: Int? = 18000,// 闪屏业务停留时长
    var custom_bg_cover_config: List<CustomBgCoverConfigJson>? = null,// 自选背景视频封面配置
    var show_first_pay_kind: Int? = -1,
    var has_pay: Boolean? = true,
    var union_banner_list: ArrayList<LiveBannerJson>? = null,
    var square_tabs: ArrayList<TabJson>? = null,
    var main_tab_id: Int = 0,
    var main_kind_id: Int = 0,
    var date_kind_id: Int = 0,
    var mvp_kind_id: Int = 0,
    var hot_kind_id: Int = 0,
    var game_kind_id: Int = 0,
    var ab_date: Boolean = false,
    var rel_member : MemberJson? = null,
    var date_refresh_time : Int = 0,
    var vip_domains : ArrayList<String>? = ArrayList(),
    var feed_activity: ActivityEnterJson?=null,
    var user_mission : ActivityEnterJson? = null,
    var hide_special_card: Int? = null, //首页隐藏特殊卡片 0:不隐藏 1:隐藏
    var is_new_user_of_last_ver: Boolean? = null, //是否新用户（相对上个版本）
    var impression_num_limit: Int? = null, //用户印象标签选择上限
    var impression_enrich_reward: Int? = null, //印象完善奖励
    var question_naire_config: QuestionNaireConfigJson? = null,
    var pk_config: PkConfigJson? = null,
    var feed_config: FeedConfigJson? = null,
    var bottom_tab_voice_switch: Int? = null,
    var bottom_tab_feed_switch: Int? = null, //隐藏底部tab开关, 1=隐藏， 0=不隐藏
    var bottom_tab_hit: Int? = null, //底部tab小红点
    var voice_config: VoiceConfigJson? = null, //派对房间配置
    var is_recharge_agency: Boolean? = null, //是否为陪练机构认证用户
    var close_mic_policy: CloseMicPolicyJson? = null, //闭麦配置
    var voice_tab_not_notify_msg_types: List<Int>? = null, //派对房非当前频道消息类型屏蔽列表
    var social_card_show_type: Int? = null,
    var my_voice_config: VoiceInfoConfigJson? = null,
    var is_chat_job: Boolean? = null,
    var func_config: FuncConfigJson? = null,
    var ludo_game_infos: ArrayList<RoomGameInfoJson>? = null,//别人在玩游戏列表
    var ludo_game_room_switch: Boolean? = null,
    var ludo_game_banner_switch: Boolean? = null,
    var debug_switch: Boolean? = null, // debug开关
    var show_medal: Boolean? = null, // 是否显示勋章
    var room_types: RoomTypesJson? = null,//直播房类型进房路由
    var chat_task_room_id: Long? = null, //任务roomId
    var bd_entry_switch : Boolean? = null, //BD流量开关
    var top_mids: ArrayList<Long>? = null,
    var bottom_tab_hit_v2: Int? = null,
    var square_tabs_v2: ArrayList<TabJson>? = null,
    var main_tab_id_v2: Int = 0,
    var country_tab: TabJson? = null,
    var video_country_tab: TabJson? = null,
    var hiya_socialize: HiyaSocializeJson? = null,
    var performance_cfg: PerformanceJson? = null,
    var ca_check: Boolean? = null,
    var forter_config: ForterConfigJson? = null,
    var device_level: Int? = 0,
    var top_official_mids: ArrayList<MemberJson>? = null,
    var width_banners: ArrayList<com.global.base.json.live.LiveBannerJson>? = null,
    var homepage_skin: HomePageSkinJson? = null,
    var competition_banner: PKBannerJson? = null,
    var bottom_tab_info: HomeBottomTabInfo? = null,
    var device_mark: DeviceMarkJson? = null,
    var config_stay_time: List<Int>? = null,
    var domain_check_timeout: Int? = null,
    var proxy_close_check_heartbeat_sec: Int? = null,
    var tencent_proxy_enable: Boolean? = null,
    var aliyun_httpdns_enable: Boolean? = true,
    var httpdns_ttl: Int? = null,
    var union_id: String? = null,
    var video_live_enable: Boolean? = null,
    var device_log: com.global.base.json.live.ReportLogJson? = null,
    var live_tab_guide: Boolean? = null,
    var live_tab_guide_daily_limit: Long? = null,
    var video_tab_enable: Boolean? = null,
    var fun_resource_preloading: FunResourcePreloadingJson? = null,
    var vip_config: VipConfigJson? = null,
    var circle_config: com.global.base.json.live.CircleConfigJson? = null,
    var share_types: ArrayList<com.global.base.json.live.ShareTypeJson>? = null,
    var chatting_config: ChattingConfigJson? = null,
    var is_wnp_anchor: Boolean? = null,
    var gift_combo_cfg: List<GiftComboCfgJson?>? = null,
    var dress_3d_config: Dress3dConfigJson? = null,
    var new_medal_config: NewMedalConfigJson? = null,
    var song_config: SongConfigJson? = null,
    var video_room_id: Long? = null,
    var video_qos_preference: Int? = null,
    var video_face_passed: Boolean? = null,
    var video_heartbeat: Int? = null,
    var video_frame_rate: Int? = null,
    var role: Int? = null,
    var can_manager_change_type: Boolean? = null,
    var show_room_bonu: Boolean? = null,
    var rank_list_switch: Boolean? = null,
    var new_home_switch: Boolean? = null,
    var fun_queue_mute: Boolean? = null,
    var flp_freq_limit_ttl: Int? = null,
    var flp_freq_limit_interval: Int? = null,
    var animation_show_freq: Int? = null,
    var mixed_banner_list: ArrayList<com.global.base.json.live.LiveBannerJson>? = null,
    var beauty_resources: BeautyResourcesJson? = null,
    var ari_config: AriConfigJson? = null,
    var ari_name: Map<Int, String>? = null,
    var shut_up_config: ShutUpConfigJson? = null,
    var wnp_config: WnpConfigJson? = null,
    var wealth_config: WealthConfigJson? = null,
    var game_room_config: GameRoomConfigJson? = null,
){
    /** Where the beauty panel's resource list (json) and the Android bundle are fetched from. */
    data class BeautyResourcesJson(var json: String? = null, var android_bundle: String? = null)

    /** Aristocracy levels needed for sharing and for a customized push; ari_name names each level. */
    data class AriConfigJson(var share: LevelJson? = null, var customized_push: LevelJson? = null) {
        data class LevelJson(var level: Int? = null)
    }

    /** The mute durations offered when a user is shut up. */
    data class ShutUpConfigJson(var shut_up_type_list: List<String>? = null)

    /** Welcome-room gift replacement: after `second` seconds, gifts of `kind` are replaced. */
    data class WnpConfigJson(var replace_gift_kind: List<ReplaceGiftKind>? = null) {
        data class ReplaceGiftKind(var kind: Int? = null, var second: Int? = null)
    }

    /** send_danmu_et: the time (s) until which a wealth-level upgrade posts the danmu icon. */
    data class WealthConfigJson(var send_danmu_et: Long? = null)

    /** Per game_tag, whether the prop mall shows in a game room. */
    data class GameRoomConfigJson(var prop_mall_switch_map: Map<String, Boolean>? = null)

    /** VIP levels needed to open each privilege, and the VIP home page. */
    data class VipConfigJson(
        var open_stealth_level: Int? = null,
        var open_anti_follow_level: Int? = null,
        var open_hide_gift_history_level: Int? = null,
        var open_stealth_room_level: Int? = null,
        var open_stealth_rank_level: Int? = null,
        var open_hide_vip_level: Int? = null,
        var vip_homepage_url: String? = null,
    )

    /** Whether this user is a host or a union host of chatting. */
    data class ChattingConfigJson(var is_host: Boolean? = null, var is_union_host: Boolean? = null)

    /** One gift combo level: the combo count where it starts. */
    data class GiftComboCfgJson(var min: Int? = null)

    /** The 3D dress page; LiveContentView switches dress_3d_enable off for the sing layout. */
    data class Dress3dConfigJson(
        var dress_3d_enable: Boolean? = null,
        var dress_3d_aspect_low: Boolean? = null,
        var dress_3d_web_url: String? = null,
        var dress_3d_web_url_preload: String? = null,
    )

    /** The medal page: shown unless switch is false. */
    data class NewMedalConfigJson(var switch: Boolean? = null, var url: String? = null)

    data class SongConfigJson(var egypt_user: Boolean? = null)

    /** Game preloading for users from given ad campaigns: list maps a campaign to its game url. */
    data class FunResourcePreloadingJson(var is_preloading: Boolean? = null, var list: List<Item>? = null) {
        data class Item(var campaign: String? = null, var game_url: String? = null)
    }

    // No-argument constructor that fills the 24 leading parameters by position: the five lists
    // empty, msg_heartbeat 60L, heartbeat 60, mic_heartbeat 10, the three statuses 0, begin_time
    // "20:00", end_time "24:00", attention_ad_duration 60, and banners an empty list. Then come
    // nulls, with is_union 0. Every later field takes its declared default, for example
    // splash_screen_dur 18000 and user_create_room_id 0L. Because binding is positional, adding or
    // reordering a parameter before invite_code shifts these values. Same-typed Int neighbours
    // would then silently swap values instead of failing to compile.
    constructor() : this(
        ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
        60L, 60, 10, 0, 0, 0, "20:00", "24:00", 60, ArrayList(),
        null, null, 0, null, null, null, null, null, null
    )
}
