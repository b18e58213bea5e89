/*
 * Holds the URL paths for every LiveService endpoint as compile-time constants, which Retrofit's
 * @POST annotations need because annotation arguments must be constant. The /live paths cover
 * rooms, families, activities, sharing and account prompts. The /gamestore paths cover ranked and
 * quick matching. Changing a value here changes where the matching LiveService method posts.
 */
package com.global.base.home.api

/**
 * Has only const val members, so each path is inlined into the annotation that uses it.
 */
object LiveServer {
    ///live/misc/chat_tab_rec_list
    const val chatTabRecList = "/live/misc/chat_tab_rec_list"

    //加入家族
    const val join = "/live/family/join"

    //房间列表
    const val roomList = "/live/room/list_v2"

    //视频列表
    const val videoList = "/live/room/video_list"

    //变更房间样式
    const val changeListPattern = "/live/room/change_list_pattern"

    //游戏列表
    const val gameList = "/live/room/game_room_list"

    //关注列表
    const val followList = "/live/room/follow_list"

    //搜索房间
    const val liveSearch = "/live/room/search_by_id"

    //直播大厅
    const val liveRoomHomepage = "/live/room/homepage"

    //直播大厅一键进入大厅
    const val liveRoomGetCorrespondingRoom = "/live/room/get_corresponding_room_id"

    //启动页房间玩法
    const val liveSplash = "/live/splash/get_splash_list"

    //房间配置
    const val roomConfig = "/live/room/config"

    //豪族信息
    const val liveAristocracyInfo = "/live/aristocracy/info"

    //玩法推荐配置
    const val liveMiscGetRcOpt = "/live/misc/get_rc_opt"

    //赠礼引导
    const val liveGiftGuide = "/live/activity/natural_new_user_guide"

    //新版弹框
    const val liveFplayPop = "/live/game/get_newer_fplay_pop"

    //新版弹框展示一次
    const val liveShowFplayPop = "/live/game/show_newer_fplay_pop"

    //新人任务第一个奖励
    const val liveMissionReward = "/live/activity/user_mission_acti_first_reward"

    //新人任务第二个奖励
    const val liveMissionSecondReward = "/live/activity/user_mission_acti_second_reward"

    //新人豪礼挂件
    const val liveMissionActi = "/live/activity/user_mission_acti"

    //角标列表
    const val cornerBannerList = "/live/room/corner_banner_list"

    /**
     * BaseLiveApi.remindChangeCountry posts to this path with an empty JSON object and reads the
     * reply as EmptyJson.
     */
    const val remindChangeCountry = "/live/account/remind_change_country"

    //VIP礼包弹框
    const val giftPacksPopup = "live/vip/gift_packs_popup"

    //新人弹框是否显示
    const val newUserPopSHow = "/live/misc/new_user_pop_is_show"

    //好友圈信息
    const val friendFeedList = "/live/room/friend_feed_list"

    /**
     * 国籍弹框
     * */
    const val getNationalityCorrectionInfo = "/live/account/get_nationality_correction_info"

    //游戏排位匹配
    const val rankMatch ="/gamestore/ludo/ranking_match"

    //游戏系统消息确认
    const val receiveConfirm ="/gamestore/common/receive_msg_confirm"

    //游戏排位匹配心跳
    const val rankHearbeat ="/gamestore/common/rank_match_heartbeat"

    //新赛季信息
    const val newSeasonInfo = "/gamestore/common/new_season_info"

    //匹配接口
    const val quickMatch = "/gamestore/ludo/quick_match_v2"

    //匹配退出
    const val rankQuite = "/gamestore/ludo/ranking_quit "

    //Domino
    const val dominoQuickMatch = "/gamestore/domino/quick_match"


    /**
     * Used by recentlyChatList, whose body always carries type 1 alongside offset and share_type.
     */
    const val recentlyChatList = "/live/group/recently_chat_list"

    //截屏分享入口信息
    const val screenshotShare =  "live/misc/screenshot_share_panel"

    //截屏分享信息
    const val screenShotShareSaveImage = "live/misc/screenshot_share"

    /**
     * Target of commonShare, which posts the caller's JSON as given and reads back a
     * CommonShareResultJson.
     */
    const val commonShare = "/live/misc/common_share"

}
