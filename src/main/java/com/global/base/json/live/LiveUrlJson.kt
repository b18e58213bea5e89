/*
 * Holds a flat set of web page and media link strings, with a few tracking links among them, in a
 * single mutable data class. Every property is a nullable String that defaults to null, so an
 * instance can be created with no arguments and only the links that are present get filled in. Any
 * reader has to treat every link as possibly null.
 */
package com.global.base.json.live

/**
 * Being a data class, equals, hashCode, toString and copy cover every property below, and the
 * parameter order fixes the componentN numbering and the order of positional constructor calls.
 * Adding new links at the end, as the later aristocracy levels are, leaves the existing component
 * numbers unchanged. Because each property is a var, any holder of the instance can change a link
 * after it is built. Two instances count as equal only when all links match, nulls included.
 */
data class LiveUrlJson(
    var level_url: String? = null, //用户等级url
    var wallet_url: String? = null,
    var chips_url: String? = null,
    var report_url: String? = null,
    var report_url_for_room: String? = null,
    var report_url_v2: String? = null,
    var feedback_url: String? = null,
    var circle_url: String? = null,
    var sheet_url: String? = null,
    var room_level_url: String? = null,
    var feedback_v2_url: String? = null, //新反馈主页
    var aristocracy_url: String? = null, //贵族的url地址
    var aristocracy_url_level_3: String? = null, //贵族的url地址level>3时 显示
    var cp_url: String? = null, //CP的url
    var info_relation_url: String? = null,
    var guessbox_url: String? = null, //猜猜卡礼物历史
    var rocket_url: String? = null,
    var rocket1_mp4_url: String? = null,
    var rocket2_mp4_url: String? = null,
    var rocket3_mp4_url: String? = null,
    var user_mission_url: String? = null,
    var chat_job_url: String? = null,
    var family_url: String? = null,
    var room_pk_url: String? = null,
    var room_pk_competition_url: String? = null,
    var season_room_pk_url: String? = null, //赛季排行榜
    var season_winning_streak_url: String? = null, // 连胜排行榜
    var season_rule_url: String? = null, // 赛季规则
    var game_season_rule_url: String? = null, // 游戏赛季规则
    var game_season_rank_url: String? = null, // 游戏赛季排行榜
    var settings_info_url: String? = null, // 设置 语言地区
    var charm_url: String? = null, //用户 魅力等级活动页链接
    var report_notifications_url :String? = null,
    var hiya_url :String? = null, //直播技能商学院
    var broadcast_manual_url : String? = null,//开播手册
    var move_date_url : String? = null,
    var pk_song_guide_url:String?=null,//点歌PK 玩法介绍 在线指南
    var pk_song_rule_url:String?=null,//点歌PK 游戏规则
    var rush_song_rule_url:String?=null,//抢麦点歌 游戏规则
    var rush_song_guide_url:String?=null,//抢麦点歌 玩法介绍
    var ra_introduce_url :String? = null,//麦序管理 玩法介绍
    var title_medal_wall_url: String? = null, //勋章墙url配置
    var new_user_act_url: String? = null, // 新人活动页地址
    var mystery_homepage_url: String? = null, // 神秘人天降主页地址
    var room_fun_point_record_track: String? = null, // 房间趣点任务记录埋点链接
    var gift_catalog_homepage_url: String? = null, // 礼物商店主页地址
    var intimacy_url: String? = null, // 亲密榜 地址
    var intimacy_homepage_url: String? = null, // 亲密主页 地址
    var personal_dress_up_url: String? = null, // 个人装扮 地址
    var influential_user_url: String? = null, // 有影响力的人 地址
    var privilege_role_center_url: String? = null, // 特权角色中心 地址
    var wealth_level_url: String? = null, // 财富等级地址
    var fun_module_track: String? = null, // 趣点模块埋点
    var star_gift_template_url: String? = null, // 礼物星球
    var gala_url: String? = null, //跨年礼物星
    var treasure_fomo_url: String? = null, //fomo
    var rl_card_url: String? = null, //身份徽章地址
    var turntable_url: String? = null,
    var aristocracy_url_level_1: String? = null,
    var aristocracy_url_level_2: String? = null,
    var aristocracy_url_level_4: String? = null,
)
