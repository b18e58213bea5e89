/*
 * Holds request paths for in-room features as compile-time string constants that Kotlin inlines at
 * each call site. The features include gifts and backpack items, games, VIP tasks, PK helpers,
 * aristocracy trials and room outfits. The object keeps no state. giftList and liveBlockMic repeat
 * values found in LiveServer; the copies are independent, so editing one leaves the other
 * unchanged.
 */
package com.global.live.api.live

/**
 * Read as RoomLiveServer.name, a single shared Kotlin object.
 */
object RoomLiveServer {

    const val startVipLimitTask="/live/vip/start_vip_limit_task"

    // 礼物列表
    const val giftList= "/live/gift/get_gifts_list"

    //礼物banner
    const val blindBanner ="/live/gift/blind_banner"
    /**
     * Blind banner and pendant are fetched from two separate /live/gift paths.
     */
    const val blindPendant ="/live/gift/blind_pendant"

    // 礼物tab切换
    const val giftTabSwitch ="/live/gift/gift_tab_switch"

    // 获取冠名信息
    const val getNamingInfo ="/live/gift/get_naming_info"
    const val getUserStarGiftRecords ="live/gift/get_user_star_gift_records"


    //活动分享入口列表
    const val activitySharingList = "/live/room/activity_sharing_list"

    //活动分享上报曝光，点击
    const val activitySharingClick = "/live/room/activity_sharing_click"

    // 关闭游戏事件
    const val closeGameEvent="/live/room/close_game_event"

    // 背包记录
    const val getBackpackRecords="/live/gift/get_backpack_records"

    // 红包列表
    const val influentialUserRedpacketList="/live/gift/influential_user_redpacket_list"
    const val influentialUserOpenRedpacket="/live/gift/influential_user_open_redpacket"


    //获取客户端发言内容
    const val getClientSayContent="/live/misc/get_client_say_content"

    /**
     * One of three separate config reads under /live/game; each constant maps to its own path, and
     * none shares a value with another.
     */
    const val getBaiShunGameConfig="/live/game/get_baishun_game_config"

    const val getLingXianGameConfig="/live/game/get_lingxian_game_config"
    const val getChannelConfig="/live/game/get_channel_config"

    const val getGameOkeyUserStatus="/live/game/get_user_okey_status"

    //关注
    const val follow = "/live/room/follow"


    const val giftUserBackpackItem = "live/privilege/gift_user_backpack_item"
    /**
     * The VIP task info and trigger info paths pair with startVipLimitTask above and
     * stopSendGiftTrigger below.
     */
    const val getVipTaskInfo = "/live/vip/get_vip_task_info"
    const val getVipTaskTriggerInfo = "/live/vip/get_vip_task_trigger_info"

    const val livePkCoinsGingerRemindMsg = "/live/pk/coins_ginger_remind_msg"
    const val competitionCallFriends = "/live/pk/competition_call_friends"
    /**
     * The competition friend call and privilege card use sit under /live/pk next to the coins
     * remind message.
     */
    const val useCompetitionPrivilegeCard = "/live/pk/use_competition_privilege_card"

    //赠送礼物
    const val sendGift = "/live/gift/send_gift"

    /**
     * Stopping the send gift trigger is a /live/vip call, not a /live/gift one.
     */
    const val stopSendGiftTrigger = "/live/vip/stop_send_gift_trigger"

    // 赠送好友背包礼物
    const val sendBackpackProperty = "/live/gift/send_backpack_property"

    const val superAtmTaskGuideAction = "/live/misc/super_atm_task_guide_action"
    const val getRoomOutfitList   = "/live/room/get_room_outfit_list"
    const val luckyStarList = "/live/gift/lucky_star_list"
    const val liveRelationInRoom = "/live/relation/get_relation_info_in_room"

    /**
     * Ending a gift combo is a separate call from sendGift.
     */
    const val finishGiftCombo="/live/gift/finish_gift_combo"
    const val readDotMsg="/live/privilege/read_dot_msg"
    //背包
    const val liveBackPack = "/live/privilege/backpack"
    //穿戴
    const val liveUpdateWear ="/live/privilege/update_wear_status"
    /**
     * Claims all super ATM missions in one call; the guide action above is a separate path.
     */
    const val superAtmMissionReceiveAll ="/live/misc/super_atm_mission_receive_all"


    //获取直播间装扮小红点
    const val getRoomOutfitDotMap = "live/room/get_room_outfit_dot_map"

    //穿戴房间装扮
    const val wearRoomOutfit = "/live/room/wear_room_outfit"

    //使用礼物背包道具
    const val useUserBackpackItem = "live/privilege/use_user_backpack_item"
    //神秘人
    const val mysterySounds = "live/aristocracy/mystery_sounds"

    //红包使用
    const val useRedPacketCard = "/live/room/use_red_packet_card"

    /**
     * The constant name says no cost, while the path uses confirm_free_gift_push.
     */
    const val confirmNoCostGiftPush = "/live/room/confirm_free_gift_push"
    const val readBagDot = "/live/gift/read_bag_dot"

    //体验贵族
    const val sendAristocracy = "/live/aristocracy/send_experience_aristocracy"
    /**
     * Sending, opening and the half popup make up the experience aristocracy paths, all under
     * /live/aristocracy.
     */
    const val openAristocracy = "/live/aristocracy/open_experience_aristocracy"
    const val halfPopup = "/live/aristocracy/half_popup"

    //背包碎片合成
    const val compoundBackpackChip = "/live/privilege/compound_backpack_chip"
    /**
     * Common privilege card use and send share the live/privilege prefix with
     * compoundBackpackChip.
     */
    const val commonUsePrivilegeCard = "live/privilege/common_use_privilege_card"
    const val commonSendPrivilegeCard = "live/privilege/common_send_privilege_card"

    const val getReunionCountDown = "/live/activity/get_reunion_count_down"
    const val galaCompleteNotice = "/live/misc/gala_complete_notice"

    /**
     * Same value as LiveServer.liveBlockMic, so both constants resolve to one path.
     */
    const val liveBlockMic = "/live/room/block_mic"

}
