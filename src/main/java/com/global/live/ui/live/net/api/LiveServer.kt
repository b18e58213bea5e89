/*
 * Holds the server endpoint paths for the live features as compile-time string constants, so they
 * can be annotation arguments such as Retrofit's @POST as well as ordinary strings. Nothing here
 * sends a request; each value is a path that a caller joins to a base URL. Most paths start with a
 * slash and sit under /live/, grouped by the next segment such as room, pk, misc, relation or
 * privilege. Two sit under /stat/ and /push/, several lack the leading slash, and the last entry
 * is a full https address.
 */
package com.global.live.ui.live.net.api

object LiveServer {
    //礼物
    const val giftList = "/live/gift/get_gifts_list"
    /**
     * When Retrofit resolves a path that starts with a slash, it resolves from the host root, so
     * any path segment in the base URL is dropped for it.
     */
    const val sendGift = "/live/gift/send_gift"

    const val liveBackPack = "/live/privilege/backpack"
    const val privilegeStoreList = "/live/privilege/store_list"
    const val privilegeEquipSend = "/live/privilege/equip_send"
    /**
     * This entry and the next two have no leading slash, so Retrofit resolves them under the base
     * URL's own path: with a base path of /v1/ this becomes /v1/live/privilege/preview, while
     * liveBackPack stays /live/privilege/backpack.
     */
    const val privilegePreview = "live/privilege/preview"
    const val privilegMedalHomepage = "live/privilege/medal_homepage"
    const val privilegDetail = "live/privilege/detail"
    const val readDotMsg = "/live/privilege/read_dot_msg"

    // 活动接口
    // 新客领取礼物
    const val liveGiftGuide = "/live/activity/natural_new_user_guide"
    // 推荐关注
    const val liveNewRec = "/live/activity/natural_new_user_rec_atts"
    const val liveNewRecClose = "/live/activity/rec_atts_never_popup"
    const val liveNewUserWelcome = "/live/activity/natural_new_user_welcome"
    /**
     * This entry is listed with the activity group but is addressed under /live/room/, as is the
     * next one; the group headings do not set the path prefix.
     */
    const val liveInviteMicMsg = "/live/room/invite_natural_new_user_mic"
    const val liveReadUpgradeMsg = "/live/room/read_upgrade_msg"
    // 签到接口
    const val weeksCardSignIn = "live/activity/weeks_card_sign_in"
    // 支付接口
    const val liveProductList = "/live/pay/get_products_list"
    const val liveOrderConfirm = "/live/pay/order_confirm"
    const val liveCreateOrder = "/live/pay/create_order"
    /**
     * The name says verify while the last path segment is google_verify, so search by the string
     * value, not the constant name, when tracing a server call.
     */
    const val liveOrderVerify = "/live/pay/google_verify"

    //直播
    const val roomList = "/live/room/list_v2"
    const val liveJoin = "/live/room/join"
    /**
     * join and join_v2 are two distinct endpoints kept side by side; swapping one constant for the
     * other switches endpoints, so each caller's choice has to be checked separately.
     */
    const val liveJoin2 = "/live/room/join_v2"
    const val liveQuit = "/live/room/quit"
    const val liveUserInfo = "/live/room/user_info"
    const val liveOnlineUserList = "/live/room/online_user_list"
    const val liveContributionList = "/live/room/contribution_list"
    const val recommendOnQuit = "/live/room/get_recommend_on_quit"
    const val functionList = "/live/room/function_list"
    const val joinRoomList = "/live/room/join_room_list"
    const val liveMyRoomList = "/live/room/my_room_list"
    /**
     * This path has no leading slash and sits under /live/misc/, not the /live/room/ prefix of its
     * neighbours.
     */
    const val liveEnableShowFirstPay = "live/misc/enable_show_first_pay"
    const val incRelationCntLimit = "/live/relation/inc_relation_cnt_limit"

    const val liveAddAtts = "/live/attention/add_mids"
    const val liveGroupMemberList = "/live/room/group_member_list"
    const val liveJoinGroup = "/live/room/join_group"
    const val inviteJoinGroup = "/live/room/invite_join_group"
    const val liveQuitGroup = "/live/room/quit_group"
    const val liveKickGroup = "/live/room/kick_group"
    const val liveUpdateGroupManager = "/live/room/update_group_manager"
    const val liveSearch = "/live/room/search_by_id"
    const val liveAristocracyInfo = "/live/aristocracy/info"
    const val liveGuizuConfig = "/live/aristocracy/config"
    const val liveFlyDmk = "/live/aristocracy/fly_dmk"
    const val liveSendImgDmk = "/live/aristocracy/send_img_dmk"
    const val liveBuyImg = "/live/aristocracy/buy_send_img"
    const val liveGetAppDetect = "/live/config/get_app_detect"
    /**
     * This entry pairs with liveGetAppDetect; these two are the only paths under /live/config/.
     */
    const val liveReportAppDetect = "/live/config/report_app_detect"

    const val inviteOpenMic = "live/room/invite_open_mic"

    // 申请连麦
    const val roomApplyMic = "/live/room/apply_mic"
    const val roomMiclist = "/live/room/apply_mic_list"
    const val roomUpdateMic = "/live/room/update_mic_apply"
    const val roomUserHeartBeat = "/live/room/user_heartbeat"
    const val getEmojiList = "/live/misc/get_emojis_list"
   // 切换麦序
    const val liveChangeMic = "/live/room/change_mic"
    const val liveBlockMic = "/live/room/block_mic"
    const val liveForceUpMic = "/live/room/force_up_mic"
    const val liveInviteMic = "/live/room/invite_mic"
    const val misScwitchCtl = "live/misc/switch_ctl"
    const val liveChatMission = "/live/activity/chat_mission_detail"
    const val liveAB = "/live/misc/ab_ctl_v2"
    /**
     * This is the only path under /stat/ rather than /live/, so it shares no prefix with the rest
     * of the list.
     */
    const val netCheck = "/stat/check"

    const val liveGiftReceived = "live/gift/get_received_gifts"
    const val liveMissionReward = "/live/activity/user_mission_acti_first_reward"
    const val liveMissionSecondReward = "/live/activity/user_mission_acti_second_reward"
    const val liveMissionActi = "/live/activity/user_mission_acti"

    /**
     * The V2 in this name has no matching _v2 in the path; the suffix belongs only to the
     * constant's name.
     */
    const val liveMissionSessionV2 = "/live/activity/chat_mission_sessions"
    const val liveTaskMids = "/live/activity/chat_mission_coins_mids"
    const val liveTaskEnter = "/live/activity/chat_mission_entrance"
    const val liveTaskReward = "/live/activity/chat_mission_reward"


    const val inviteDiceGame = "/live/misc/invite_dice_game"
    const val acceptDiceGame = "/live/misc/accept_dice_game"
    const val diceGameInfo = "/live/misc/dice_game_info"
    const val shakeDiceRule = "/live/misc/shake_dice_rule"

    const val liveEquipBuy = "/live/privilege/equip_buy"

    const val liveUpdateAnnouncements = "/live/room/update_announcements"

    const val liveSendText = "/live/misc/send_text"
    const val liveShutUp = "/live/room/shut_up"

    const val readRedDot = "/live/relation/read_red_dot"
    const val weatherglass = "/live/relation/weatherglass"
    const val relationSendRelation = "/live/relation/send_relation"
    /**
     * 解绑
     */
    const val breakupRelation = "/live/relation/breakup_relation"
    /**
     * 重新绑定
     */
    const val rebuildRelation = "/live/relation/rebuild_relation"
    /**
     * 亲密助手
     */
    const val relationshipHelper = "/live/relation/relationship_helper"
    const val handleRelation = "/live/relation/handle_relation";
    const val liveRelationInRoom = "/live/relation/get_relation_info_in_room"

    const val liveSplash = "/live/splash/get_splash_list"

    const val liveSendEmojis = "/live/misc/send_emojis"
    const val shutUpList = "/live/room/shut_up_list"

    // 商城
    const val liveShopUrge = "/live/privilege/urge"
    /**
     * These entries are listed under the shop heading but served from /live/privilege/, like the
     * other two entries in that block.
     */
    const val liveShopList = "/live/privilege/get_equip_list"
    const val liveUpdateWear = "/live/privilege/update_wear_status"

    // 新首冲
    const val liveNewCharge = "/live/activity/new_recharge_info"
    /**
     * Unlike liveMissionSessionV2, this V2 does match a _v2 path suffix, and both the plain and
     * _v2 recharge-info paths stay available.
     */
    const val liveNewChargeV2 = "/live/activity/new_recharge_info_v2"

    // 切换语音 /live/room/change_mic_setting
    const val roomChangeVoice = "/live/room/change_mic_setting"

    const val getRechargeGiftInfo = "/live/activity/get_recharge_gift_info"
    const val getRechargeCountDown = "/live/activity/get_recharge_count_down"

    const val roomStartConfig = "/live/room/start_config"

    const val requestPK = "/live/pk/apply_start"

    /**
     * The name says random while the path is just /live/pk/start; requestPK above uses the
     * separate apply_start segment.
     */
    const val startRandomPK = "/live/pk/start"

    const val doubleRoomAccept = "/live/misc/double_room_accept_task"
    const val getReturnGiftList = "live/gift/get_return_gift_list"
    const val getQuestionList = "/live/misc/get_question_list"
    const val liveDmkGame = "/live/room/dmk_game"

    const val liveDoubleRoomConfig = "/live/misc/get_double_room_config"
    const val liveDoubleRoomMatch = "/live/misc/double_room_feed_match"
    const val liveDoubleRoomList = "/live/misc/double_room_list"
    const val liveDmkHistory = "/live/room/dmk_history"

    /**
     * This is the only path under /push/; the push-setting entries further down use /live/misc/
     * instead.
     */
    const val livePushSys = "/push/list_sys"
    const val liveSubActivity = "/live/room/subscribe_activity"

    const val firstRechargeAllowedBuy = "/live/activity/first_recharge_allowed_buy"
    const val weeksCardAllowedBuy = "/live/activity/weeks_card_allowed_buy"
    const val weeksCardInfo = "/live/activity/weeks_card_info"

    // -----------------------转盘
    const val liveTurntableCreate = "/live/turntable/create"
    const val liveTurntableInfo = "/live/turntable/info"
    const val liveTurntableJoin = "/live/turntable/join"
    const val liveTurntableStart = "/live/turntable/start"
    /**
     * The five turntable entries share /live/turntable/ and differ only in the last segment:
     * create, info, join, start and stop.
     */
    const val liveTurntableStop = "/live/turntable/stop"

    const val liveMiscEvaluate = "/live/misc/evaluate"

    const val liveUserFeedList = "/live/room/user_feed_list"
    const val shareRoom = "/live/room/share_room"
    const val reportPKInvite = "/live/pk/invite_handle"
    const val invitePK = "/live/pk/invite"
    const val invitePKList = "/live/pk/invite_list"
    /**
     * This entry is grouped with the pk endpoints, yet its path is under /live/room/, not
     * /live/pk/; pkUserList below is the same case.
     */
    const val pkStartPk = "/live/room/start_pk"
    const val pkShareResult = "/live/pk/share_result"
    /**
     * Whatever the name suggests, the path is /live/pk/update_setting, inside the pk group.
     */
    const val updateOkSetting = "/live/pk/update_setting"
    const val pkReward = "/live/pk/reward"
    // 排位信息获取
    const val pkRankInfo = "/live/pk/qualifying_info"
    const val pkReplyAd = "/live/pk/apply_action"
    const val pkRank = "/live/pk/rank"
    const val PkRich_rank = "/live/pk/rich_rank"
    const val pkRankReward = "/live/pk/rank_reward_info"
    const val pkUserList = "/live/room/pk_contribution_list"
    const val pkPrivilegeTab = "/live/pk/privilege_tab"
    const val pkBoost = "/live/pk/boost"
    /**
     * This entry is listed among the pk constants but lives under /live/misc/ like most of the
     * entries that follow.
     */
    const val ImStranger = "/live/misc/im_stranger"

    const val getBeckoningConfig = "/live/misc/get_beckoning_config"

    // 开始召唤匹配
    const val startBeckoning = "/live/misc/start_beckoning_match"

    // 停止召唤匹配
    const val stopBeckoning = "/live/misc/stop_beckoning_match"

    // 召唤互动指引
    const val beckoningHelper = "/live/misc/beckoning_helper"

    // 召唤互动图片栏位
    const val beckoningMids = "/live/misc/beckoning_icon_mids"

    // 聊天tab调用
    const val chatTabRecList = "/live/misc/chat_tab_rec_list"

    // 快捷语
    const val quickMsgList = "/live/misc/quick_msg_list"

    const val liveMicSetUserSwitcher = "/live/misc/set_user_switcher"

    const val liveMiscGetPushSetting = "/live/misc/get_push_setting"

    /**
     * This entry is the update side of liveMiscGetPushSetting; both sit under /live/misc/ and are
     * separate from livePushSys under /push/.
     */
    const val liveMiscUpdatePushSetting = "/live/misc/update_push_setting"

    /**
     * /live/room/config and /live/room/start_config (roomStartConfig) are different paths despite
     * the similar names.
     */
    const val roomConfig = "/live/room/config"

    /**
     * 创建
     */
    const val roomCreate = "/live/room/create"

    /**
     * 更新房间
     */
    const val roomUpdate = "/live/room/update_room_info_by_anchor"

    /**
     * This entry pairs with roomStop below, while roomCreate above is a separate /live/room/create
     * call.
     */
    const val roomStart = "/live/room/start"

    /**
     * 停止房间
     */
    const val roomStop = "/live/room/stop"

    /**
     * 房间信息
     */
    const val roomDetail = "/live/room/detail"

    const val liveRedHomePage = "/live/room/red_packet_homepage"
    const val liveDmkClear = "/live/room/dmk_clear"
    const val buyCustomBgCover = "/live/room/buy_custom_bg_cover"
    /**
     * The path ends in _v2 although the constant name carries no version suffix.
     */
    const val liveBgCoverList = "/live/room/bg_cover_list_v2"
    const val liveRedPacketInfo = "/live/room/get_red_packet_info"
    const val liveRedPacketList = "/live/room/red_packet_list"
    const val liveSendRedPacket = "/live/room/send_red_packet"
    /**
     * send_red_packet and recv_red_packet are separate endpoints; the other red packet entries use
     * other word orders, so match the full string when searching.
     */
    const val liveRecvRedPacket = "/live/room/recv_red_packet"
    const val secretInvite = "/live/room/secret_invite"
    const val secretReply = "/live/room/secret_reply"
    const val secretCandidates = "/live/room/secret_candidates"
    const val liveGetBroadcast = "/live/room/get_broadcast"
    /**
     * The constant name says create, but the final segment is post_broadcast, next to the
     * get_broadcast read path.
     */
    const val liveBroadcastCreate = "/live/room/post_broadcast"
    const val liveBannerList = "/live/room/banner_list"
    const val cornerBannerList = "/live/room/corner_banner_list"
    const val benefitList = "/live/room/benefit_list"

    const val rocketDetail = "/live/room/rocket_detail"
    const val rocketAward = "/live/room/rocket_award"

    const val updateScoreboardStatus = "/live/room/update_scoreboard_status"
    const val roomChangeMod = "/live/room/change_mod"
    const val getRoomTypes = "/live/room/get_room_types"
    const val updateRoomType = "/live/room/update_room_type"
    const val roomBuyLock = "/live/room/buy_lock"
    const val updatePassword = "/live/room/update_password"

    const val roomUpMic = "/live/room/up_mic"
    /**
     * up_mic and down_mic are plain room calls, apart from force_up_mic, block_mic and change_mic
     * defined earlier.
     */
    const val roomDownMic = "/live/room/down_mic"

    //房间设置
    const val updateVisitorSetting = "/live/room/update_visitor_setting"

    /**
     * This is the only entry with a scheme and host part, and its path sits under /hybrid/ rather
     * than /live/; in a Retrofit annotation a full URL like this replaces the base URL instead of
     * being joined to it.
     */
    const val url_report = "https://$$/hybrid/newLive/report"

}
