/*
 * Declares the live client's HTTP endpoints as a Retrofit interface. Each method maps one POST
 * path to a call that sends a caller-built JSONObject as the request body and returns the reply as
 * an RxJava 1 Observable. Retrofit generates the implementation at runtime, so these annotations
 * and return types are the whole contract. The converters and call adapter registered on the
 * Retrofit instance decide how bodies are written and read. The methods share no state, and
 * nothing here enforces an order between calls, so callers own any sequencing.
 */
package com.global.live.api.live

import com.global.live.json.BaseDataJson3
import com.global.base.json.ChatPrivilegeJson
import com.global.live.json.EmptyJson
import com.global.live.json.RecAttListJson
import com.global.base.json.TabRemindStatusJson
import com.global.base.json.chat.ChatQuickReplayJson
import com.global.base.json.chat.MrtGetUserStatusJson
import com.global.base.json.chat.MrtSendCardJson
import com.global.live.ui.live.net.json.ABJson
import com.global.base.json.live.AllHomePagerJson
import com.global.base.json.live.BeforeLeaveGameJson
import com.global.base.json.live.BroadCastAvatarJson
import com.global.base.json.live.BroadCastListJson
import com.global.live.ui.live.net.json.ChatTaskDataJson
import com.global.live.ui.live.net.json.ChatTaskEnterJson
import com.global.live.ui.live.net.json.DmkDataJson
import com.global.live.ui.live.net.json.FirstChargeDataJson
import com.global.live.ui.live.net.json.FirstChargeInfoJson
import com.global.live.ui.live.net.json.GiftDataGiftsJson
import com.global.base.json.live.GiftUserJson
import com.global.live.ui.live.net.json.GuizuConfigDataJson
import com.global.base.json.live.HomePagerJson
import com.global.live.ui.live.net.json.IconJson
import com.global.live.ui.live.net.json.JoinRoomJson
import com.global.live.ui.live.net.json.JoinRoomListDataJson
import com.global.base.json.live.JumpAppStoreJson
import com.global.base.json.live.LiveBenefitJson
import com.global.base.json.live.LiveStartConfigJson
import com.global.base.json.live.LiveToolListJson
import com.global.base.json.live.LostUserRecallJson
import com.global.live.ui.live.net.json.MatchDataJson
import com.global.live.ui.live.net.json.MedalHomepageJson
import com.global.base.json.live.MissionChatUnionMidDataJson
import com.global.live.ui.live.net.json.MissionMidDataJson
import com.global.live.ui.live.net.json.MvpAcceptJson
import com.global.live.ui.live.net.json.NotifyDataJson
import com.global.base.json.live.OrderJson
import com.global.live.ui.live.net.json.PKRankJson
import com.global.live.ui.live.net.json.PKReplyAdJson
import com.global.live.ui.live.net.json.PKRequstTimeJson
import com.global.live.ui.live.net.json.PKStageGiftJson
import com.global.live.ui.live.net.json.PkPrivilegeDataJson
import com.global.live.ui.live.net.json.PkRankDataJson
import com.global.live.ui.live.net.json.PkRewardDataJson
import com.global.live.ui.live.net.json.PkRoomShareResultJson
import com.global.live.ui.live.net.json.PkVipRankDataJson
import com.global.base.json.live.PrivilegeCustomContentJson
import com.global.live.ui.live.net.json.PrivilegeDetailDataJson
import com.global.live.ui.live.net.json.PrivilegeDetailJson
import com.global.live.ui.live.net.json.PushSettingJson
import com.global.live.ui.live.net.json.QuickMsgListJson
import com.global.live.ui.live.net.json.QuitJson
import com.global.live.ui.live.net.json.RankItemDataJson
import com.global.base.json.live.RelationCardsDataJson
import com.global.live.ui.live.net.json.RelationHandleJson
import com.global.base.json.live.RelationSendJson
import com.global.live.ui.live.net.json.RewardJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.RoomListJson
import com.global.base.json.live.RoomMic
import com.global.live.ui.live.net.json.RoomMicDataJson
import com.global.live.ui.live.net.json.RoomMicListJson
import com.global.live.ui.live.net.json.RoomOnlineDataJson
import com.global.base.json.live.RoomPKListJson
import com.global.live.ui.live.net.json.RoomPKReportJson
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.ui.live.net.json.RulesDataJson
import com.global.live.ui.live.net.json.ShopInfomation
import com.global.base.json.live.StatusJson
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.ui.live.net.json.TaskMidJson
import com.global.live.ui.live.net.json.VerifyJson
import com.global.base.json.live.VideoChargePagJson
import com.global.live.ui.live.net.json.WeatherglassJson
import com.global.live.ui.live.net.json.WeeksCardInfoJson
import com.global.live.ui.live.net.json.WeeksCardSignJson
import com.global.live.json.AppDetectList
import com.global.live.json.GameQuestionJson
import com.global.live.json.StrategyLetterJson
import com.global.live.json.UserTitleDataJson

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface LiveService {
    /**
     * Typed as EmptyJson, so subscribers read no model from the reply and act on completion or
     * error.
     */
    @POST("/live/misc/stay_time_sustain")
    fun stayTimeSustain(
            @Body body: JSONObject
    ): Observable<EmptyJson>

    /**
     * Returns the body as a String instead of a model, so callers parse or ignore it themselves;
     * roomChangeVoice, roomApplyMic, roomUpMic and roomDownMic do the same.
     */
    @POST("/live/room/change_mod")
    fun roomChangeMod(@Body json: JSONObject): Observable<String>

    /**
     * The method name and the path differ; only the path string "change_mic_setting" reaches the
     * server, so renaming the method changes nothing on the wire.
     */
    @POST("/live/room/change_mic_setting")
    fun roomChangeVoice(@Body json: JSONObject): Observable<String>

    /**
     * apply_mic and up_mic are separate paths with no link between them here, so any rule that one
     * must come first is kept by the server or by callers.
     */
    @POST("/live/room/apply_mic")
    fun roomApplyMic(@Body json: JSONObject): Observable<String>

    @POST("/live/room/up_mic")
    fun roomUpMic(@Body json: JSONObject): Observable<String>

    /**
     * Unlike the String-typed mic calls around it, this one is typed EmptyJson, so its body goes
     * through the model converter; changing either type changes what subscribers receive.
     */
    @POST("/live/room/change_mic")
    fun liveChangeMic(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/room/down_mic")
    fun roomDownMic(@Body json: JSONObject): Observable<String>

    /**
     * Shares RankItemDataJson with videoContributionList, so one parser serves both the plain and
     * the video contribution lists.
     */
    @POST("/live/room/contribution_list")
    fun liveContributionList(@Body body: JSONObject): Observable<RankItemDataJson>

    /**
     * Typed TaskMidJson, the same model as beckoningMids, so both replies parse alike.
     */
    @POST("/live/activity/chat_mission_coins_mids")
    fun liveTaskMids(@Body body: JSONObject): Observable<TaskMidJson>

    /**
     * The same endpoint name also exists under /live/chatting (chatMissionEntrance), with the same
     * ChatTaskEnterJson result; the two differ only in path prefix.
     */
    @POST("/live/activity/chat_mission_entrance")
    fun liveTaskEnter(@Body body: JSONObject): Observable<ChatTaskEnterJson>

    /**
     * 获得当前直播间的配置
     */
    @POST("/live/room/start_config")
    fun roomStartConfig(@Body json: JSONObject): Observable<LiveStartConfigJson>

    /**
     * +关注
     */
    @POST("/live/attention/add_mids")
    fun liveAddAtts(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 打赏
     */
    @POST("/live/gift/get_gifts_list")
    fun giftList(@Body json: JSONObject): Observable<GiftUserJson>

    /**
     * Mirrors chatMissionReward under /live/chatting; both decode to RewardJson.
     */
    @POST("/live/activity/chat_mission_reward")
    fun liveTaskReward(@Body body: JSONObject): Observable<RewardJson>

    /**
     * The dmk paths split across types: history returns DmkDataJson, while dmk_clear and dmk_game
     * return raw Strings.
     */
    @POST("/live/room/dmk_history")
    fun liveDmkHistory(@Body json: JSONObject): Observable<DmkDataJson>

    /**
     * 配置获取
     */
    @POST("/live/misc/ab_ctl_v2")
    fun liveAB(@Body body: JSONObject): Observable<ABJson>

    /**
     * 商店
     */
    @POST("/live/privilege/store_list")
    fun privilegeStoreList(@Body body: JSONObject): Observable<RelationCardsDataJson>

    @POST("/live/room/function_list")
    fun functionList(@Body json: JSONObject): Observable<LiveToolListJson>

    /**
     * Requests a room type change; rejectTypeApply is the separate path for turning such a request
     * down.
     */
    @POST("/live/room/apply_change_type")
    fun applyChangeType(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * PK invitation is spread over three paths: this one sends, getInvitePkList lists, and
     * reportPKInvite handles a reply.
     */
    @POST("/live/pk/invite")
    fun invitePk(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Returns HomePagerJson, while liveRoomHomepage returns AllHomePagerJson, so the two
     * homepage-related calls do not share a model.
     */
    @POST("/live/room/get_corresponding_room_id")
    fun liveRoomGetCorrespondingRoom(@Body body: JSONObject): Observable<HomePagerJson>

    /**
     * 关注
     */
    @POST("/live/room/following")
    fun following(@Body body: JSONObject): Observable<JoinRoomListDataJson>

    @POST("/live/room/homepage")
    fun liveRoomHomepage(@Body body: JSONObject): Observable<AllHomePagerJson>

    /**
     * 加入房间-默认列表
     */
    @POST("/live/room/join_room_list")
    fun joinRoomList(@Body body: JSONObject): Observable<JoinRoomListDataJson>

    /**
     * 发送文本消息
     */
    @POST("/live/misc/send_text")
    fun liveSendText(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 获取用户信息
     */
    @POST("/live/room/user_info")
    fun liveUserInfo(@Body json: JSONObject): Observable<GiftUserJson>

    @POST("/live/room/dmk_clear")
    fun liveDmkClear(@Body body: JSONObject): Observable<String>

    /**
     * This path has no leading slash, so it resolves below the base URL's path instead of the host
     * root.
     */
    @POST("live/gift/get_received_gifts")
    fun liveGiftReceived(@Body json: JSONObject): Observable<GiftDataGiftsJson>

    @POST("/live/privilege/get_store_product_preview")
    fun getStoreProductPreview(@Body body: JSONObject): Observable<StoreProductPreviewJson>

    /**
     * The pay calls create_order, order_confirm and google_verify are independent methods
     * returning OrderJson, StatusJson and VerifyJson; no ordering between them is enforced here.
     */
    @POST("/live/pay/create_order")
    fun liveCreateOrder(@Body json: JSONObject): Observable<OrderJson>

    /**
     * Posts to /live/vip/setting, a different path from ariSetting's /live/aristocracy/setting,
     * even though both return EmptyJson.
     */
    @POST("/live/vip/setting")
    fun setting(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/pay/order_confirm")
    fun liveOrderConfirm(@Body json: JSONObject): Observable<StatusJson>

    /**
     * 校验google返回数据
     */
    @POST("/live/pay/google_verify")
    fun liveOrderVerify(@Body json: JSONObject): Observable<VerifyJson>

    /**
     * list_sys and list_sys_v2 both decode to NotifyDataJson, so callers can switch paths without
     * changing how they read the reply.
     */
    @POST("/push/list_sys")
    fun livePushSys(@Body json: JSONObject): Observable<NotifyDataJson>

    @POST("/push/list_sys_v2")
    fun livePushSysV2(@Body json: JSONObject): Observable<NotifyDataJson>

    @POST("/live/misc/get_push_setting")
    fun liveMiscGetPushSetting(@Body body: JSONObject): Observable<PushSettingJson>

    /**
     * The update returns a raw String, while the matching get returns PushSettingJson, so the
     * update's reply is not parsed into a settings model.
     */
    @POST("/live/misc/update_push_setting")
    fun liveMiscUpdatePushSetting(@Body body: JSONObject): Observable<String>

    @POST("/live/misc/turn_off_disturb_msg")
    fun misCloseDisturb(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/get_room_types")
    fun getRoomTypes(@Body body: JSONObject): Observable<RoomTypesJson>

    @POST("/live/misc/beckoning_icon_mids")
    fun beckoningMids(@Body body: JSONObject): Observable<TaskMidJson>

    /**
     * Returns MrtSendCardJson; mrtGetUserStatus and mrtSettings are the other /live/mrt paths,
     * each with its own model.
     */
    @POST("/live/mrt/send_bus_card")
    fun sendBusCard(@Body body: JSONObject): Observable<MrtSendCardJson>

    /**
     * 获取直播通知
     */
    @POST("/live/misc/get_tab_remind_status")
    fun getTabRemindStatus(@Body body: JSONObject): Observable<TabRemindStatusJson>

    /**
     * 挂贵族
     */
    @POST("/live/aristocracy/setting")
    fun ariSetting(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 获取公告
     */
    @POST("/live/room/get_broadcast_topic")
    fun getBroadcastTopic(@Body body: JSONObject): Observable<BroadCastListJson>

    @POST("/live/room/get_onlookers_avatar")
    fun getOnlookersAvatar(@Body body: JSONObject): Observable<BroadCastAvatarJson>

    /**
     * 贵族信息
     */
    @POST("/live/aristocracy/config")
    fun liveGuizuConfig(@Body body: JSONObject): Observable<GuizuConfigDataJson>

    /**
     * roomUserHeartBeat also decodes into RoomDetailJson, so heartbeat replies can be read like a
     * detail reply.
     */
    @POST("/live/room/detail")
    fun roomDetail(@Body json: JSONObject): Observable<RoomDetailJson>

    /**
     * Returns GiftUserJson, the same model as liveUserInfo and giftList.
     */
    @POST("/live/misc/im_stranger")
    fun ImStranger(@Body body: JSONObject): Observable<GiftUserJson>

    /**
     * The result is wrapped as BaseDataJson3<PrivilegeDetailJson>; Retrofit passes the full
     * parameterized type to the converter, so the type argument is still known at parse time. The
     * path lacks a leading slash.
     */
    @POST("live/privilege/detail")
    fun privilegDetail(@Body body: JSONObject): Observable<BaseDataJson3<PrivilegeDetailJson>>

    @POST("/live/mrt/get_user_status")
    fun mrtGetUserStatus(@Body body: JSONObject): Observable<MrtGetUserStatusJson>

    /**
     * Another path without a leading slash, resolved below the base URL's path.
     */
    @POST("live/privilege/medal_homepage")
    fun privilegMedalHomepage(@Body body: JSONObject): Observable<MedalHomepageJson>

    @POST("/live/gift/lost_user_recall")
    fun lostUserRecall(@Body body: JSONObject): Observable<LostUserRecallJson>

    /**
     * commonWord also decodes into QuickMsgListJson, so both quick-message sources share one
     * model.
     */
    @POST("/live/misc/quick_msg_list")
    fun quickMsgList(@Body body: JSONObject): Observable<QuickMsgListJson>

    /**
     * red dot
     */
    @POST("/live/misc/read_notification_red_dot")
    fun readNotificationRedDot(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 赠送关系
     */
    @POST("/live/relation/send_relation")
    fun relationSendRelation(@Body body: JSONObject): Observable<RelationSendJson>

    /**
     * Lists mic applications as RoomMicListJson, while roomUpdateMic changes an application and
     * returns RoomMicDataJson.
     */
    @POST("/live/room/apply_mic_list")
    fun roomMiclist(@Body json: JSONObject): Observable<RoomMicListJson>

    /**
     * Returns VideoChargePagJson, unlike liveProductList, which is typed EmptyJson and so yields
     * no product model.
     */
    @POST("/live/pay/get_facetime_products_list")
    fun liveGetFacetimeProductsList(@Body json: JSONObject): Observable<VideoChargePagJson>

    /**
     * 金币购买接口
     */
    @POST("/live/privilege/equip_buy")
    fun liveEquipBuy(@Body json: JSONObject): Observable<StatusJson>

    /**
     * The beckoning config and the double-room config both return MatchDataJson.
     */
    @POST("/live/misc/get_beckoning_config")
    fun getBeckoningConfig(@Body body: JSONObject): Observable<MatchDataJson>

    @POST("/live/misc/double_room_feed_match")
    fun liveDoubleRoomMatch(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * RoomListJson is shared with liveUserFeedList, chatTabRecList and liveMyRoomList, so all
     * these room feeds parse the same way.
     */
    @POST("/live/misc/double_room_list")
    fun liveDoubleRoomList(@Body body: JSONObject): Observable<RoomListJson>

    @POST("/live/misc/get_double_room_config")
    fun liveDoubleRoomConfig(@Body body: JSONObject): Observable<MatchDataJson>

    @POST("/live/activity/natural_new_user_rec_atts")
    fun liveNewRec(@Body body: JSONObject): Observable<RecAttListJson>

    /**
     * Pairs with liveNewRec: that call fetches RecAttListJson, and this one posts to a separate
     * path and reads nothing back.
     */
    @POST("/live/activity/rec_atts_never_popup")
    fun liveNewRecClose(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/misc/device_log_callback")
    fun deviceLogCallback(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 首冲信息请求
     */
    @POST("/live/activity/new_recharge_info")
    fun liveNewCharge(@Body json: JSONObject): Observable<FirstChargeDataJson>

    /**
     * Shares FirstChargeDataJson with liveNewCharge, so the v2 reunion reply and the recharge
     * reply parse alike.
     */
    @POST("/live/activity/new_reunion_info_v2")
    fun liveNewReunionV2(@Body json: JSONObject): Observable<FirstChargeDataJson>

    /**
     * 商品列表
     */
    @POST("/live/pay/get_products_list")
    fun liveProductList(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Another String-typed reply, left for the caller to parse.
     */
    @POST("/live/privilege/urge")
    fun liveShopUrge(@Body json: JSONObject): Observable<String>

    /**
     * 首页任务入口
     */
    @POST("/live/activity/chat_mission_sessions")
    fun liveMissionSessionV2(@Body body: JSONObject): Observable<MissionMidDataJson>

    @POST("/live/room/user_feed_list")
    fun liveUserFeedList(@Body body: JSONObject): Observable<RoomListJson>

    @POST("/live/room/read_upgrade_msg")
    fun liveReadUpgradeMsg(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * force_up_mic is a separate path from up_mic and returns EmptyJson instead of a String.
     */
    @POST("/live/room/force_up_mic")
    fun liveForceUpMic(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/room/sharing_prop")
    fun sharingProp(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/misc/set_user_switcher")
    fun liveMicSetUserSwitcher(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * No leading slash, so this path resolves below the base URL's path.
     */
    @POST("live/misc/switch_ctl")
    fun misScwitchCtl(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/relation/relationship_helper")
    fun relationshipHelper(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Returns RelationHandleJson, a different model from the RelationSendJson used by the other
     * relation actions.
     */
    @POST("/live/relation/handle_relation")
    fun handleRelation(@Body body: JSONObject): Observable<RelationHandleJson>

    @POST("/live/relation/read_red_dot")
    fun readRedDot(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 关系天平
     */
    @POST("/live/relation/weatherglass")
    fun weatherglass(@Body body: JSONObject): Observable<WeatherglassJson>

    @POST("/live/privilege/get_privilege_custom_content")
    fun getPrivilegeCustomContent(@Body body: JSONObject): Observable<PrivilegeCustomContentJson>

    @POST("/live/room/ludo_prompt_frequency")
    fun ludoPromptFrequency(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Returns MvpAcceptJson, a different model from the other double-room calls.
     */
    @POST("/live/misc/double_room_accept_task")
    fun doubleRoomAccept(@Body body: JSONObject): Observable<MvpAcceptJson>

    @POST("/live/mrt/settings")
    fun mrtSettings(@Body body: JSONObject): Observable<ChatQuickReplayJson>

    /**
     * RelationSendJson is the result model for five relation-changing calls: this one,
     * relationSendRelation, rebuildRelation, privilegeEquipSend and breakupRelation.
     */
    @POST("/live/relation/inc_relation_cnt_limit")
    fun incRelationCntLimit(@Body body: JSONObject): Observable<RelationSendJson>

    /**
     * 掷色子
     */
    @POST("/live/misc/shake_dice_rule")
    fun shakeDiceRule(@Body body: JSONObject): Observable<RulesDataJson>

    /**
     * 重建关系
     */
    @POST("/live/relation/rebuild_relation")
    fun rebuildRelation(@Body body: JSONObject): Observable<RelationSendJson>

    /**
     * 申请PK
     */
    @POST("/live/pk/apply_start")
    fun requestPK(@Body body: JSONObject): Observable<PKRequstTimeJson>

    /**
     * Returns GameQuestionJson, while shakeDiceRule and diceGameInfo return RulesDataJson.
     */
    @POST("/live/misc/get_dice_question")
    fun getDiceQuestion(@Body body: JSONObject): Observable<GameQuestionJson>

    /**
     * 发出飞骰邀请
     */
    @POST("/live/misc/invite_dice_game")
    fun inviteDiceGame(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 接受大富翁邀请
     */
    @POST("/live/misc/accept_dice_game")
    fun acceptDiceGame(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 加入大富翁
     */
    @POST("/live/misc/join_dice")
    fun joinDice(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 获取大富翁说明
     */
    @POST("/live/misc/dice_game_info")
    fun diceGameInfo(@Body body: JSONObject): Observable<RulesDataJson>

    @POST("/live/activity/save_strategy_letter")
    fun saveStrategyLetter(@Body body: JSONObject): Observable<StrategyLetterJson>

    @POST("/live/misc/submit_whats_app")
    fun submitWhatsApp(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/rank/set_wealth_setting")
    fun setWealthSetting(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/privilege/get_user_title_medals")
    fun getUserTitleMedals(@Body body: JSONObject): Observable<UserTitleDataJson>

    @POST("/live/chatting/union_reception_match_anchor")
    fun unionReceptionMatchAnchor(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * chatMissionDetail posts the same endpoint name under /live/chatting; both decode to
     * ChatTaskDataJson.
     */
    @POST("/live/activity/chat_mission_detail")
    fun liveChatMission(@Body body: JSONObject): Observable<ChatTaskDataJson>

    @POST("/live/chatting/chat_mission_detail")
    fun chatMissionDetail(@Body body: JSONObject): Observable<ChatTaskDataJson>

    @POST("/live/pk/boost")
    fun pkBoost(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Typed as a raw JSONObject, so the reply reaches callers as an untyped object and field
     * access is up to them.
     */
    @POST("/live/activity/party_activity_handle")
    fun partyActivityHandle(@Body body: JSONObject): Observable<JSONObject>

    @POST("/live/pk/qualifying_info")
    fun pkRankInfo(@Body body: JSONObject): Observable<PKRankJson>

    @POST("/live/room/share_room")
    fun shareRoom(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/publish_broadcast")
    fun publishBroadcast(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Returns RoomMic directly instead of a wrapper model; secretInvite and secretReply follow
     * with EmptyJson results.
     */
    @POST("/live/room/secret_candidates")
    fun secretCandidates(@Body json: JSONObject): Observable<RoomMic>

    @POST("/live/room/secret_invite")
    fun secretInvite(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/room/secret_reply")
    fun secretReply(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Returns StatusJson, so a status can be read from the reply rather than relying on success
     * alone.
     */
    @POST("/live/room/send_red_packet")
    fun liveSendRedPacket(@Body body: JSONObject): Observable<StatusJson>

    /**
     * apply_action returns PKReplyAdJson, while requestPK's apply_start returns PKRequstTimeJson.
     */
    @POST("/live/pk/apply_action")
    fun pkReplyAd(@Body body: JSONObject): Observable<PKReplyAdJson>

    @POST("/live/room/invite_mic")
    fun liveInviteMic(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * invite_mic and invite_mic_v2 are distinct paths with the same EmptyJson result, so switching
     * between them changes only the request target.
     */
    @POST("/live/room/invite_mic_v2")
    fun liveInviteMicV2(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/room/invite_join_group")
    fun inviteJoinGroup(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/block_mic")
    fun liveBlockMic(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/misc/common_words")
    fun commonWord(@Body body: JSONObject): Observable<QuickMsgListJson>

    @POST("/live/pk/invite_handle")
    fun reportPKInvite(@Body body: JSONObject): Observable<RoomPKReportJson>

    @POST("/live/pk/invite_list")
    fun getInvitePkList(@Body body: JSONObject): Observable<RoomPKListJson>

    @POST("/live/pk/rank")
    fun pkRank(@Body body: JSONObject): Observable<PkRankDataJson>

    /**
     * Returns RoomOnlineDataJson, the same model as liveOnlineUserList for the non-video list.
     */
    @POST("/live/room/video_online_user_list")
    fun videoOnlineUserList(@Body json: JSONObject): Observable<RoomOnlineDataJson>

    @POST("/live/pk/privilege_tab")
    fun pkPrivilegeTab(@Body body: JSONObject): Observable<PkPrivilegeDataJson>

    /**
     * Returns PkVipRankDataJson, while pkRank returns PkRankDataJson, so the two rank lists use
     * separate models.
     */
    @POST("/live/pk/rich_rank")
    fun PkRich_rank(@Body body: JSONObject): Observable<PkVipRankDataJson>

    @POST("/live/room/video_contribution_list")
    fun videoContributionList(@Body body: JSONObject): Observable<RankItemDataJson>

    /**
     * /live/pk/start and pkStartPk's /live/room/start_pk are different paths, though both return
     * EmptyJson.
     */
    @POST("/live/pk/start")
    fun startRandomPk(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * The method name and the path differ; the request goes to /live/pk/update_setting.
     */
    @POST("/live/pk/update_setting")
    fun updateOkSetting(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/pk/rank_reward_info")
    fun pkRankReward(@Body body: JSONObject): Observable<PKStageGiftJson>

    /**
     * pkRankReward returns PKStageGiftJson, while this call returns PkRewardDataJson, so the two
     * PK reward calls use separate models.
     */
    @POST("/live/pk/reward")
    fun pkReward(@Body body: JSONObject): Observable<PkRewardDataJson>

    @POST("/live/pk/share_result")
    fun pkShareResult(@Body body: JSONObject): Observable<PkRoomShareResultJson>

    @POST("/live/misc/stop_beckoning_match")
    fun stopBeckoning(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/misc/beckoning_helper")
    fun beckoningHelper(@Body body: JSONObject): Observable<IconJson>

    /**
     * Starting a beckoning match returns StatusJson, while stopBeckoning returns EmptyJson.
     */
    @POST("/live/misc/start_beckoning_match")
    fun startBeckoning(@Body body: JSONObject): Observable<StatusJson>

    @POST("/live/room/user_heartbeat")
    fun roomUserHeartBeat(@Body json: JSONObject): Observable<RoomDetailJson>

    /**
     * Returns QuitJson, a different model from the RoomDetailJson that heartbeat and detail
     * return.
     */
    @POST("/live/room/quit")
    fun liveQuit(@Body json: JSONObject): Observable<QuitJson>

    /**
     * Room updates by the anchor come back as a raw String.
     */
    @POST("/live/room/update_room_info_by_anchor")
    fun roomUpdate(@Body json: JSONObject): Observable<String>

    /**
     * The app-detect pair: this call fetches AppDetectList, and liveReportAppDetect posts results
     * back and reads nothing.
     */
    @POST("/live/config/get_app_detect")
    fun liveGetAppDetect(@Body body: JSONObject): Observable<AppDetectList>

    @POST("/live/config/report_app_detect")
    fun liveReportAppDetect(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/misc/evaluate")
    fun liveMiscEvaluate(@Body body: JSONObject): Observable<JumpAppStoreJson>

    /**
     * Wrapped as BaseDataJson3<RoomJson>, the same generic wrapper used by privilegDetail, with a
     * different type argument.
     */
    @POST("/live/room/get_recommend_on_quit_v3")
    fun getRecommendOnQuitV3(@Body body: JSONObject): Observable<BaseDataJson3<RoomJson>>

    @POST("/live/privilege/equip_send")
    fun privilegeEquipSend(@Body body: JSONObject): Observable<RelationSendJson>

    /**
     * No leading slash, so this path resolves below the base URL's path; inviteOpenMic below has
     * the same form.
     */
    @POST("live/privilege/preview")
    fun privilegePreview(@Body body: JSONObject): Observable<PrivilegeDetailDataJson>

    @POST("live/room/invite_open_mic")
    fun inviteOpenMic(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/aristocracy/mystery_switch")
    fun mysterySwitch(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Returns BeforeLeaveGameJson to the caller ahead of leaving a game.
     */
    @POST("/live/game/before_leave_game")
    fun beforeLeaveGame(@Body body: JSONObject): Observable<BeforeLeaveGameJson>

    @POST("/live/room/benefit_list")
    fun benefitList(@Body json: JSONObject): Observable<LiveBenefitJson>

    @POST("/live/relation/breakup_relation")
    fun breakupRelation(@Body body: JSONObject): Observable<RelationSendJson>

    /**
     * The /live/chatting twin of liveTaskEnter; the same holds for chatMissionReward and
     * chatMissionSessions, which share models with their /live/activity twins.
     */
    @POST("/live/chatting/chat_mission_entrance")
    fun chatMissionEntrance(@Body body: JSONObject): Observable<ChatTaskEnterJson>

    @POST("/live/chatting/chat_mission_reward")
    fun chatMissionReward(@Body body: JSONObject): Observable<RewardJson>

    @POST("/live/chatting/chat_mission_sessions")
    fun chatMissionSessions(@Body body: JSONObject): Observable<MissionMidDataJson>

    @POST("/live/misc/chat_tab_rec_list")
    fun chatTabRecList(@Body body: JSONObject): Observable<RoomListJson>

    /**
     * Returns MissionChatUnionMidDataJson, unlike chatMissionSessions, which returns
     * MissionMidDataJson.
     */
    @POST("/live/chatting/chat_union_sessions")
    fun chatUnionSessions(@Body body: JSONObject): Observable<MissionChatUnionMidDataJson>

    /**
     * All three allowed_buy calls (reunion, recharge, weeks card) decode to ShopInfomation.
     */
    @POST("/live/activity/first_reunion_allowed_buy")
    fun firstReunionAllowedBuy(@Body body: JSONObject): Observable<ShopInfomation>

    @POST("/live/privilege/get_chat_privilege")
    fun getChatPrivilege(@Body body: JSONObject): Observable<ChatPrivilegeJson>

    /**
     * getRechargeGiftInfo shares this FirstChargeInfoJson model.
     */
    @POST("/live/activity/get_reunion_gift_info")
    fun getReunionGiftInfo(@Body body: JSONObject): Observable<FirstChargeInfoJson>

    @POST("/live/activity/first_recharge_allowed_buy")
    fun firstRechargeAllowedBuy(@Body body: JSONObject): Observable<ShopInfomation>

    @POST("/live/activity/get_recharge_gift_info")
    fun getRechargeGiftInfo(@Body body: JSONObject): Observable<FirstChargeInfoJson>

    @POST("/live/room/dmk_game")
    fun liveDmkGame(@Body json: JSONObject): Observable<String>

    /**
     * Joining returns JoinRoomJson, a different model from the RoomDetailJson used by detail and
     * heartbeat.
     */
    @POST("/live/room/join")
    fun liveJoin(@Body json: JSONObject): Observable<JoinRoomJson>

    @POST("/live/room/my_room_list")
    fun liveMyRoomList(@Body json: JSONObject): Observable<RoomListJson>

    @POST("/live/room/online_user_list")
    fun liveOnlineUserList(@Body json: JSONObject): Observable<RoomOnlineDataJson>

    @POST("/live/room/start_pk")
    fun pkStartPk(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/reject_type_apply")
    fun rejectTypeApply(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Returns RoomMicDataJson, unlike roomMiclist's RoomMicListJson.
     */
    @POST("/live/room/update_mic_apply")
    fun roomUpdateMic(@Body json: JSONObject): Observable<RoomMicDataJson>

    @POST("/live/room/update_scoreboard_status")
    fun updateScoreboardStatus(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/activity/weeks_card_allowed_buy")
    fun weeksCardAllowedBuy(@Body body: JSONObject): Observable<ShopInfomation>

    /**
     * weeksCardInfo and weeksCardSignIn return separate models, WeeksCardInfoJson and
     * WeeksCardSignJson.
     */
    @POST("/live/activity/weeks_card_info")
    fun weeksCardInfo(@Body body: JSONObject): Observable<WeeksCardInfoJson>

    /**
     * No leading slash, so this path resolves below the base URL's path.
     */
    @POST("live/activity/weeks_card_sign_in")
    fun weeksCardSignIn(@Body body: JSONObject): Observable<WeeksCardSignJson>
}
