/*
 * Holds request paths for the live client as compile-time string constants, loosely grouped by
 * feature: rooms and mics, gifts and privileges, payments, PK, chat missions, relations, games and
 * settings. Each one is a const val, so Kotlin copies its value into every call site, and changing
 * a path means recompiling the callers. The object keeps no state and runs no code. giftList and
 * liveBlockMic repeat paths that RoomLiveServer also defines.
 */
package com.global.live.api.live

/**
 * Read as LiveServer.name. Being a Kotlin object, it has one shared instance and needs no
 * construction.
 */
object LiveServer {
    /**
     * Text sending is under /live/misc, not under /live/room with most room actions.
     */
    const val liveSendText = "/live/misc/send_text"
    const val saveStrategyLetter = "/live/activity/save_strategy_letter"

    // 举报页面
    const val url_report = "https://$$/hybrid/newLive/report"


    //运营开关
    const val liveAB = "/live/misc/ab_ctl_v2"

    /**
     * Store listing path. The related buy and urge paths under /live/privilege are liveEquipBuy
     * and liveShopUrge further down.
     */
    const val privilegeStoreList = "/live/privilege/store_list"

    // 改变房间类型
    const val applyChangeType = "/live/room/apply_change_type"
    /**
     * Pairs with applyChangeType above: that path submits a room type change request, and this one
     * rejects a pending request.
     */
    const val rejectTypeApply = "/live/room/reject_type_apply"

    // 创建订单
    const val liveCreateOrder = "/live/pay/create_order"

    /**
     * The facetime product list comes from its own path, separate from the general product list at
     * liveProductList.
     */
    const val liveGetFacetimeProductsList = "/live/pay/get_facetime_products_list"

    /**
     * The get and report paths for app detection share the /live/config prefix;
     * liveReportAppDetect is the counterpart of this read.
     */
    const val liveGetAppDetect = "/live/config/get_app_detect"
    const val liveReportAppDetect = "/live/config/report_app_detect"
    const val getOnlookersAvatar = "/live/room/get_onlookers_avatar"
    /**
     * 赠送特权卡
     */
    const val privilegeEquipSend = "/live/privilege/equip_send"
    /**
     * Preview, detail and the medal homepage share the live/privilege prefix with
     * privilegeEquipSend above.
     */
    const val privilegePreview = "live/privilege/preview"
    const val privilegDetail = "live/privilege/detail"

    const val privilegMedalHomepage = "live/privilege/medal_homepage"

    const val liveEquipBuy = "/live/privilege/equip_buy"
    const val liveShopUrge = "/live/privilege/urge"

    // 获取礼物列表
    const val giftList = "/live/gift/get_gifts_list"
    /**
     * Joining a room pairs with liveQuit below. Joining or leaving the room's group uses the
     * separate liveJoinGroup and liveQuitGroup paths.
     */
    const val liveJoin = "/live/room/join"

    //查看关注房间列表
    const val following = "/live/room/following"

    //要求上麦
    const val roomApplyMic = "/live/room/apply_mic"
    /**
     * The pending mic request list; roomUpMic and roomDownMic move a user on or off a mic, and
     * liveChangeMic changes seats.
     */
    const val roomMiclist = "/live/room/apply_mic_list"
    const val roomUpMic = "/live/room/up_mic"
    const val roomDownMic = "/live/room/down_mic"
    const val liveChangeMic = "/live/room/change_mic"
    /**
     * Start config is read from its own room path, separate from roomDetail.
     */
    const val roomStartConfig = "/live/room/start_config"
    const val liveQuit = "/live/room/quit"

    //更新房间麦模式
    const val roomChangeMod = "/live/room/change_mod"

    //发送在线用户信息
    const val roomUserHeartBeat = "/live/room/user_heartbeat"

    //在线用户列表
    const val liveOnlineUserList = "/live/room/online_user_list"
    /**
     * Video rooms have their own online user list and contribution list paths (see
     * videoContributionList), apart from liveOnlineUserList and liveContributionList.
     */
    const val videoOnlineUserList = "/live/room/video_online_user_list"
    const val roomDetail = "/live/room/detail"
    const val liveUserFeedList = "/live/room/user_feed_list"
    /**
     * The anchor's room info update; reading room details goes through roomDetail instead.
     */
    const val roomUpdate = "/live/room/update_room_info_by_anchor"

    //更新上麦申请设置
    const val roomUpdateMic = "/live/room/update_mic_apply"
    const val liveUserInfo = "/live/room/user_info"
    /**
     * Forcing a user onto a mic is a separate call from roomUpMic and the invite paths.
     */
    const val liveForceUpMic = "/live/room/force_up_mic"
    const val liveMiscEvaluate = "/live/misc/evaluate"

    //更新推送设置
    const val liveMiscUpdatePushSetting = "/live/misc/update_push_setting"

    //获取推送设置
    const val liveMiscGetPushSetting = "/live/misc/get_push_setting"

    //关闭免打扰消息
    const val misCloseDisturb = "/live/misc/turn_off_disturb_msg"
    /**
     * Two system push list paths exist side by side, V2 here and the plain one on the next line;
     * they are separate paths, not aliases.
     */
    const val livePushSysV2 = "/push/list_sys_v2"
    const val livePushSys = "/push/list_sys"
    const val liveReadUpgradeMsg = "/live/room/read_upgrade_msg"
    const val readNotificationRedDot = "/live/misc/read_notification_red_dot"

    //房间主页
    const val liveRoomHomepage = "/live/room/homepage"
    const val liveRoomGetCorrespondingRoom = "/live/room/get_corresponding_room_id"
    /**
     * The path updates the mic setting (change_mic_setting), unlike roomChangeMod, which changes
     * the mic mode.
     */
    const val roomChangeVoice = "/live/room/change_mic_setting"

    //踢人
    const val liveKickGroup = "/live/room/kick_group"
    /**
     * Manager updates share the /live/room prefix with liveKickGroup above.
     */
    const val liveUpdateGroupManager = "/live/room/update_group_manager"

    //关注
    const val liveAddAtts = "/live/attention/add_mids"

    //收到的礼物
    const val liveGiftReceived = "live/gift/get_received_gifts"

    // 新人恢复信息
    const val liveNewReunionV2 = "/live/activity/new_reunion_info_v2"

    // 贡献榜
    const val liveContributionList = "/live/room/contribution_list"
    const val videoContributionList = "/live/room/video_contribution_list"
    /**
     * Group member search by member id; the full member list comes from liveGroupMemberList.
     */
    const val liveGroupSearch = "/live/room/get_group_member_with_mid"

    const val liveSendRedPacket = "/live/room/send_red_packet"

    // 禁麦
    const val liveBlockMic = "/live/room/block_mic"

    // 我的房间列表
    const val liveMyRoomList = "/live/room/my_room_list"
    const val joinRoomList = "/live/room/join_room_list"
    /**
     * Version 3 of the recommendation fetched on leaving a room.
     */
    const val getRecommendOnQuitV3 = "/live/room/get_recommend_on_quit_v3"

    // 邀请上麦
    const val liveInviteMic = "/live/room/invite_mic"
    /**
     * Version 2 of the mic invite, declared alongside liveInviteMic; each constant points at its
     * own path.
     */
    const val liveInviteMicV2 = "/live/room/invite_mic_v2"
    const val liveMicSetUserSwitcher = "/live/misc/set_user_switcher"

    // 弹幕
    const val liveDmkClear = "/live/room/dmk_clear"
    /**
     * Danmaku game and history paths join liveDmkClear under /live/room.
     */
    const val liveDmkGame = "/live/room/dmk_game"
    const val liveDmkHistory = "/live/room/dmk_history"

    // 邀请密房
    const val secretInvite = "/live/room/secret_invite"

    // 密房候选人
    const val secretCandidates = "/live/room/secret_candidates"

    // 回复密房申请
    const val secretReply = "/live/room/secret_reply"
    /**
     * Relation rebuilding sits under /live/relation with the other relation paths declared further
     * down.
     */
    const val rebuildRelation = "/live/relation/rebuild_relation"
    const val liveGuizuConfig = "/live/aristocracy/config"
    const val ariSetting = "/live/aristocracy/setting"
    /**
     * Payment paths: liveCreateOrder opens an order, this path confirms it, and liveOrderVerify
     * submits the purchase to the google_verify path.
     */
    const val liveOrderConfirm = "/live/pay/order_confirm"
    const val liveOrderVerify = "/live/pay/google_verify"

    /**
     * Room sharing is separate from sharingProp and activity sharing in RoomLiveServer.
     */
    const val shareRoom = "/live/room/share_room"
    const val liveProductList = "/live/pay/get_products_list"

    // 新用户充值信息
    const val liveNewCharge = "/live/activity/new_recharge_info"

    /**
     * 新用户推荐关注
     */
    const val liveNewRec = "/live/activity/natural_new_user_rec_atts"

    /**
     * 推荐关注不再弹出
     */
    const val liveNewRecClose = "/live/activity/rec_atts_never_popup"

    // 新人恢复首充购买
    const val firstReunionAllowedBuy = "/live/activity/first_reunion_allowed_buy"

    // 新人恢复礼物信息
    const val getReunionGiftInfo = "/live/activity/get_reunion_gift_info"

    // ludo提示频率
    const val ludoPromptFrequency = "/live/room/ludo_prompt_frequency"
    /**
     * Party activity handling sits under /live/activity with the reunion and recharge paths above.
     */
    const val partyActivityHandle = "/live/activity/party_activity_handle"

    // PK相关
    const val pkRank = "/live/pk/rank"

    /**
     * 排位赛信息
     */
    const val pkRankInfo = "/live/pk/qualifying_info"

    /**
     * 排位赛奖励信息
     */
    const val pkRankReward = "/live/pk/rank_reward_info"
    /**
     * PK boost and reward share /live/pk with the rank paths above.
     */
    const val pkBoost = "/live/pk/boost"
    const val pkReward = "/live/pk/reward"
    const val pkPrivilegeTab = "/live/pk/privilege_tab"
    /**
     * Applying to start a PK and answering that application (pkReplyAd) are separate calls.
     */
    const val requestPK = "/live/pk/apply_start"
    const val pkReplyAd = "/live/pk/apply_action"
    const val getStoreProductPreview = "/live/privilege/get_store_product_preview"
    const val invitePK = "/live/pk/invite"
    const val invitePKList = "/live/pk/invite_list"
    /**
     * This starts a PK under /live/pk, while pkStartPk further down starts one under /live/room.
     */
    const val startRandomPK = "/live/pk/start"
    const val sharingProp = "/live/room/sharing_prop"
    const val updateScoreboardStatus = "/live/room/update_scoreboard_status"
    /**
     * These four chat mission paths sit under /live/activity. Constants with the same path endings
     * under /live/chatting are declared further down, so choose the segment the calling feature
     * needs.
     */
    const val liveTaskEnter = "/live/activity/chat_mission_entrance"
    const val liveTaskMids = "/live/activity/chat_mission_coins_mids"
    const val liveTaskReward = "/live/activity/chat_mission_reward"
    const val liveChatMission = "/live/activity/chat_mission_detail"
    const val liveMissionSessionV2 = "/live/activity/chat_mission_sessions"
    /**
     * Dice game paths under /live/misc; the related rule and question paths are shakeDiceRule and
     * getDiceQuestion further down.
     */
    const val inviteDiceGame = "/live/misc/invite_dice_game"
    const val acceptDiceGame = "/live/misc/accept_dice_game"
    const val diceGameInfo = "/live/misc/dice_game_info"
    const val joinDice = "/live/misc/join_dice"

    // privilege
    const val getPrivilegeCustomContent = "/live/privilege/get_privilege_custom_content"
    const val commonWord = "/live/misc/common_words"
    /**
     * Tab remind status is read under /live/misc, apart from the red dot paths in relations and
     * privileges.
     */
    const val getTabRemindStatus = "/live/misc/get_tab_remind_status"

    //用户称号勋章
    const val getUserTitleMedals = "/live/privilege/get_user_title_medals"
    const val getBeckoningConfig = "/live/misc/get_beckoning_config"
    /**
     * Start and stop of beckoning matching are separate calls, and getBeckoningConfig is read from
     * its own path.
     */
    const val startBeckoning = "/live/misc/start_beckoning_match"
    const val stopBeckoning = "/live/misc/stop_beckoning_match"
    const val beckoningHelper = "/live/misc/beckoning_helper"
    const val beckoningMids = "/live/misc/beckoning_icon_mids"
    const val ImStranger = "/live/misc/im_stranger"
    /**
     * Broadcast topics are fetched from one path and publishing uses publishBroadcast on the next
     * line.
     */
    const val getBroadcastTopic = "/live/room/get_broadcast_topic"
    const val publishBroadcast = "/live/room/publish_broadcast"
    //红娘
    const val relationshipHelper = "/live/relation/relationship_helper"
    /**
     * Handling, breaking up and sending relations are distinct paths under /live/relation, and
     * readRedDot shares the same prefix.
     */
    const val handleRelation = "/live/relation/handle_relation"
    const val weatherglass = "/live/relation/weatherglass"
    const val breakupRelation = "/live/relation/breakup_relation"
    const val relationSendRelation = "/live/relation/send_relation"
    const val readRedDot = "/live/relation/read_red_dot"
    const val quickMsgList = "/live/misc/quick_msg_list"
    //游戏
    const val getDiceQuestion = "/live/misc/get_dice_question"
    /**
     * Leaving a game is under /live/game, while group invites and membership below are under
     * /live/room.
     */
    const val beforeLeaveGame = "/live/game/before_leave_game"
    const val inviteJoinGroup = "/live/room/invite_join_group"
    const val liveGroupMemberList = "/live/room/group_member_list"
    const val liveQuitGroup = "/live/room/quit_group"
    /**
     * Raising the relation count limit is one more /live/relation path, separate from the helper
     * ones above.
     */
    const val incRelationCntLimit = "/live/relation/inc_relation_cnt_limit"
    const val liveJoinGroup = "/live/room/join_group"

    const val reportPKInvite = "/live/pk/invite_handle"


    //weeks
    const val weeksCardAllowedBuy = "/live/activity/weeks_card_allowed_buy"
    const val weeksCardSignIn ="live/activity/weeks_card_sign_in"
    /**
     * The weeks card purchase check, sign-in and info are three paths; sign-in is written
     * relative, as live/activity.
     */
    const val weeksCardInfo ="/live/activity/weeks_card_info"


    /**
     * Room function and benefit lists are under /live/room, while the VIP setting is under
     * /live/vip.
     */
    const val functionList="/live/room/function_list"
    const val setting ="/live/vip/setting"
    const val benefitList ="/live/room/benefit_list"
    const val lostUserRecall ="/live/gift/lost_user_recall"
    const val getRoomTypes ="/live/room/get_room_types"
    const val chatTabRecList ="/live/misc/chat_tab_rec_list"
    const val inviteOpenMic = "live/room/invite_open_mic"
    /**
     * Union reception and chat union sessions share /live/chatting with the chat mission paths
     * below.
     */
    const val unionReceptionMatchAnchor = "/live/chatting/union_reception_match_anchor"
    const val chatUnionSessions = "/live/chatting/chat_union_sessions"

    //chat任务
    const val chat_mission_entrance = "/live/chatting/chat_mission_entrance"
    /**
     * These use the same endings as liveTaskEnter, liveMissionSessionV2, liveChatMission and
     * liveTaskReward above, but under /live/chatting instead of /live/activity.
     */
    const val chat_mission_sessions = "/live/chatting/chat_mission_sessions"
    const val chat_mission_detail = "/live/chatting/chat_mission_detail"
    const val chat_mission_reward = "/live/chatting/chat_mission_reward"

    //摇骰子规则
    const val shakeDiceRule = "/live/misc/shake_dice_rule"
    /**
     * Starts a PK through the room segment; compare startRandomPK, which uses /live/pk/start.
     */
    const val pkStartPk = "/live/room/start_pk"
    const val pkShareResult = "/live/pk/share_result"
    /**
     * The path updates a setting under /live/pk, next to the result sharing path.
     */
    const val updateOkSetting = "/live/pk/update_setting"
    //权益中心
    const val getChatPrivilege ="/live/privilege/get_chat_privilege"

    /**
     * Double room paths: accepting a task, reading the config, listing rooms and matching from the
     * feed, all under /live/misc.
     */
    const val doubleRoomAccept ="/live/misc/double_room_accept_task"
    const val liveDoubleRoomConfig = "/live/misc/get_double_room_config"
    const val liveDoubleRoomList = "/live/misc/double_room_list"
    const val liveDoubleRoomMatch = "/live/misc/double_room_feed_match"

    /**
     * The three /live/mrt paths cover sending a bus card, reading user status and settings.
     */
    const val sendBusCard ="/live/mrt/send_bus_card"
    const val mrtGetUserStatus ="/live/mrt/get_user_status"
    const val mrtSettings ="/live/mrt/settings"

    const val mysterySwitch ="/live/aristocracy/mystery_switch"

    /**
     * The wealth setting is written under /live/rank, apart from the PK rich rank path below.
     */
    const val setWealthSetting = "/live/rank/set_wealth_setting"

    /**
     * 土豪榜
     */
    const val PkRich_rank ="/live/pk/rich_rank"


    const val stayTimeSustain = "/live/misc/stay_time_sustain"

    /**
     * WhatsApp submission and the device log callback are both under /live/misc.
     */
    const val submitWhatsApp = "/live/misc/submit_whats_app"
    const val deviceLogCallback = "/live/misc/device_log_callback"

    const val misScwitchCtl ="live/misc/switch_ctl"

}
