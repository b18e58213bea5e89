package com.global.live.ui.live.net.json

/**
 * Every link is nullable, so callers must handle a missing one. The fields from level_url through
 * cp_url have no default and must be passed to the constructor, while the later ones default to
 * null and may be omitted. Equality and copy() cover all of them.
 */
data class LiveUrlJson(
//1 等级说明
    var level_url: String?,
//2 我的钱包
    var wallet_url: String?,
//3 用筹码购买入口
    var chips_url: String?,
//4 帐单说明
    var bill_url: String?,
//5 五级佣金说明
    var income_url: String?,
//6 抽成计算说明
    var report_url: String?,
//7 五级佣金说明
    var feedback_url: String?,
//8 开播须知
    var broadcaster_url: String?,
//9 转盘规则说明
    var turntable_url: String?,
//10 返点说明
    var cash_back_url: String?,
    var room_level_url: String?,
    // 五级佣金说明  v2
    var feedback_v2_url: String?,
// 红包说明
    var red_packet_url: String?,
    var aristocracy_url: String?,
    var aristocracy_url_level_1: String?,
    var aristocracy_url_level_2: String?,
    var aristocracy_url_level_3: String?,
    var aristocracy_url_level_4: String?,
    var cp_url: String?,

    var info_relation_url: String? = null,//交友认识声明

    var guessbox_url: String? = null,//镭射灯玩法说明
    var rocket_url: String? = null,//火箭玩法说明
    var rocket1_mp4_url: String? = null,//火箭1 mp4
    var rocket2_mp4_url: String? = null,//火箭2 mp4
    var rocket3_mp4_url: String? = null,//火箭3 mp4

    var user_mission_url: String? = null,//新手任务跳转连接

    var recharge_agency_url: String? = null,//充值代理说明链接

    var chat_job_url: String? = null,//聊天挂机奖励说明链接

    var family_url : String? = null,
    var cross_room_pk_url : String? = null,//跨房PK说明h5

    var season_room_pk_url : String? = null,//赛季房PK说明h5
    var season_winning_streak_url : String? = null,//赛季风暴连胜说明h5
    var season_rule_url : String? = null,//赛季规则说明h5
    var bd_entry_url: String? = null,
)
