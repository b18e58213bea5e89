/*
 * Declares the client side of the live-room backend as a Retrofit interface. Each method maps one
 * POST path to an rx Observable of a typed response, and the whole request travels as a single
 * org.json JSONObject body. Retrofit builds the implementation from the annotations alone. A
 * caller fills a JSONObject, calls the method and gets the parsed result only after subscribing.
 * No method keeps state or depends on another, and how the JSONObject is written and each response
 * type is read is decided by the converters registered on the Retrofit instance that creates this
 * service.
 */
package com.global.live.ui.live.net.api

import com.global.live.json.AppDetectList
import com.global.live.json.BaseDataJson
import com.global.live.json.BaseDataJson3
import com.global.live.json.EmptyJson
import com.global.live.json.RecAttListJson
import com.global.live.json.account.MemberJson
import com.global.base.json.live.BroadCastCreateJson
import com.global.live.ui.live.net.json.ABJson
import com.global.live.ui.live.net.json.AristocracyInfoJson
import com.global.live.ui.live.net.json.BackPackListJson
import com.global.live.ui.live.net.json.BannerDataJson
import com.global.live.ui.live.net.json.BgCoverListJson
import com.global.live.ui.live.net.json.ChatTaskDataJson
import com.global.live.ui.live.net.json.ChatTaskEnterJson
import com.global.live.ui.live.net.json.CornerBannerListJson
import com.global.live.ui.live.net.json.DmkDataJson
import com.global.live.ui.live.net.json.EmojiDataJson
import com.global.live.ui.live.net.json.FirstChargeDataJson
import com.global.live.ui.live.net.json.FirstChargeInfoJson
import com.global.live.ui.live.net.json.FlyDmkJson
import com.global.live.ui.live.net.json.GiftDataGiftsJson
import com.global.live.ui.live.net.json.GiftUserJson
import com.global.live.ui.live.net.json.GroupMemberDataJson
import com.global.live.ui.live.net.json.GuizuConfigDataJson
import com.global.live.ui.live.net.json.IconJson
import com.global.live.ui.live.net.json.JoinGroupJson
import com.global.live.ui.live.net.json.JoinRoomJson
import com.global.live.ui.live.net.json.JoinRoomListDataJson
import com.global.live.ui.live.net.json.LiveBenefitJson
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.net.json.LiveStartConfigJson
import com.global.live.ui.live.net.json.LiveToolListJson
import com.global.live.ui.live.net.json.MatchDataJson
import com.global.live.ui.live.net.json.MedalHomepageJson
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.live.ui.live.net.json.MissionMidDataJson
import com.global.live.ui.live.net.json.MvpAcceptJson
import com.global.live.ui.live.net.json.NetCheckJson
import com.global.live.ui.live.net.json.NotifyDataJson
import com.global.live.ui.live.net.json.OrderJson
import com.global.live.ui.live.net.json.PKRankJson
import com.global.live.ui.live.net.json.PKReplyAdJson
import com.global.live.ui.live.net.json.PKRequstTimeJson
import com.global.live.ui.live.net.json.PKStageGiftJson
import com.global.live.ui.live.net.json.PkMemberDataJson
import com.global.live.ui.live.net.json.PkPrivilegeDataJson
import com.global.live.ui.live.net.json.PkRankDataJson
import com.global.live.ui.live.net.json.PkRewardDataJson
import com.global.live.ui.live.net.json.PkRoomShareResultJson
import com.global.live.ui.live.net.json.PkVipRankDataJson
import com.global.live.ui.live.net.json.PrivilegeDetailDataJson
import com.global.live.ui.live.net.json.PrivilegeDetailJson
import com.global.live.ui.live.net.json.PushSettingJson
import com.global.live.ui.live.net.json.QuestionJson
import com.global.live.ui.live.net.json.QuickMsgListJson
import com.global.live.ui.live.net.json.QuitJson
import com.global.live.ui.live.net.json.RankItemDataJson
import com.global.live.ui.live.net.json.RecommendOnQuitJson
import com.global.live.ui.live.net.json.RecvRedJson
import com.global.live.ui.live.net.json.RedHomeJson
import com.global.live.ui.live.net.json.RedPacketInfoJson
import com.global.live.ui.live.net.json.RedPacketListJson
import com.global.live.ui.live.net.json.RelationCardsDataJson
import com.global.live.ui.live.net.json.RelationHandleJson
import com.global.live.ui.live.net.json.RelationMemberJson
import com.global.live.ui.live.net.json.RelationSendJson
import com.global.live.ui.live.net.json.ReturnGiftDataJson
import com.global.live.ui.live.net.json.RewardJson
import com.global.live.ui.live.net.json.RocketAwardJson
import com.global.live.ui.live.net.json.RocketDetailJson
import com.global.base.json.live.RoomDetailJson
import com.global.live.ui.live.net.json.RoomGuideJson
import com.global.live.ui.live.net.json.RoomListJson
import com.global.live.ui.live.net.json.RoomMic
import com.global.live.ui.live.net.json.RoomMicDataJson
import com.global.live.ui.live.net.json.RoomMicListJson
import com.global.live.ui.live.net.json.RoomOnlineDataJson
import com.global.live.ui.live.net.json.RoomPKListJson
import com.global.live.ui.live.net.json.RoomPKReportJson
import com.global.live.ui.live.net.json.RoomStopJson
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.ui.live.net.json.RulesDataJson
import com.global.live.ui.live.net.json.SearchDataJson
import com.global.live.ui.live.net.json.SendGiftResult
import com.global.base.json.live.ShopDataJson
import com.global.live.ui.live.net.json.ShopInfomation
import com.global.live.ui.live.net.json.SplashDataJson
import com.global.live.ui.live.net.json.StatusJson
import com.global.live.ui.live.net.json.TaskMidJson
import com.global.live.ui.live.net.json.TurntableInfoJson
import com.global.live.ui.live.net.json.TurntableJoinJson
import com.global.live.ui.live.net.json.TurntableStartJson
import com.global.live.ui.live.net.json.VerifyJson
import com.global.live.ui.live.net.json.WeatherglassJson
import com.global.live.ui.live.net.json.WeeksCardInfoJson
import com.global.live.ui.live.net.json.WeeksCardSignJson

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface LiveService {
    /**
     * Calling any method here only builds an Observable. With Retrofit's RxJava adapter the
     * request is sent on subscription, once per subscriber, so subscribing twice to the same
     * Observable posts twice. This endpoint answers with LiveConfigJson, a different model from
     * the start_config endpoint further down.
     */
    @POST("/live/room/config")
    fun roomConfig(@Body json: JSONObject): Observable<LiveConfigJson>

    /**
     * RoomDetailJson is also the response model of liveJoin2, roomUserHeartBeat and roomDetail, so
     * a change to that class changes how all four responses are parsed.
     */
    @POST("/live/room/create")
    fun roomCreate(@Body json: JSONObject): Observable<RoomDetailJson>

    /**
     * Answers with RoomMicDataJson, a model used by no other endpoint in this interface.
     */
    @POST("/live/room/update_mic_apply")
    fun roomUpdateMic(@Body json: JSONObject): Observable<RoomMicDataJson>

    /**
     * The response is declared as a raw JSONObject rather than a model class. Callers read its
     * fields by key, and the Retrofit instance needs a converter that can produce a JSONObject.
     */
    @POST("/live/room/start")
    fun roomStart(@Body json: JSONObject): Observable<JSONObject>

    /**
     * join_v2 answers with RoomDetailJson, while the join path below answers with JoinRoomJson. A
     * caller moving between the two must handle a different response model.
     */
    @POST("/live/room/join_v2")
    fun liveJoin2(@Body json: JSONObject): Observable<RoomDetailJson>

    /**
     * Answers with JoinRoomJson, the model unique to this older join path.
     */
    @POST("/live/room/join")
    fun liveJoin(@Body json: JSONObject): Observable<JoinRoomJson>

    /**
     * Quitting answers with QuitJson. Rooms to suggest after leaving come from the separate
     * get_recommend_on_quit call that follows.
     */
    @POST("/live/room/quit")
    fun liveQuit(@Body json: JSONObject): Observable<QuitJson>

    /**
     * Answers with RecommendOnQuitJson. It is a separate request from liveQuit, so a caller
     * wanting both must subscribe to each.
     */
    @POST("/live/room/get_recommend_on_quit")
    fun recommendOnQuit(@Body body: JSONObject): Observable<RecommendOnQuitJson>

    /**
     * Declared as Observable<String>, so the response body reaches the caller as text with no
     * mapping to a model. The same holds for up_mic, the anchor room update, apply_mic, evaluate,
     * the push-setting update, the dmk clear and game calls, wear status, urge, change_mic_setting
     * and change_mod.
     */
    @POST("/live/room/down_mic")
    fun roomDownMic(@Body json: JSONObject): Observable<String>

    @POST("/live/room/up_mic")
    fun roomUpMic(@Body json: JSONObject): Observable<String>

    /**
     * RoomListJson is shared by five list endpoints: this one, my_room_list, user_feed_list,
     * chat_tab_rec_list and double_room_list. Editing it affects all five.
     */
    @POST("/live/room/list_v2")
    fun roomList(@Body json: JSONObject): Observable<RoomListJson>

    @POST("/live/room/search_by_id")
    fun liveSearch(@Body json: JSONObject): Observable<SearchDataJson>

    @POST("/live/room/update_room_info_by_anchor")
    fun roomUpdate(@Body json: JSONObject): Observable<String>

    /**
     * The heartbeat response has the same RoomDetailJson model as roomDetail and liveJoin2, so its
     * result can be read by the same parsing code as a full detail fetch.
     */
    @POST("/live/room/user_heartbeat")
    fun roomUserHeartBeat(@Body json: JSONObject): Observable<RoomDetailJson>

    @POST("/live/room/apply_mic")
    fun roomApplyMic(@Body json: JSONObject): Observable<String>

    /**
     * Lists pending mic applications as RoomMicListJson. Submitting an application goes through
     * apply_mic above, which answers only with text.
     */
    @POST("/live/room/apply_mic_list")
    fun roomMiclist(@Body json: JSONObject): Observable<RoomMicListJson>

    @POST("/live/room/stop")
    fun roomStop(@Body json: JSONObject): Observable<RoomStopJson>

    /**
     * GiftUserJson is the response model here, for im_stranger and for get_gifts_list. A change to
     * that class changes the parsing of all three endpoints.
     */
    @POST("/live/room/user_info")
    fun liveUserInfo(@Body json: JSONObject): Observable<GiftUserJson>

    @POST("/live/misc/im_stranger")
    fun ImStranger(@Body body: JSONObject):Observable<GiftUserJson>

    /**
     * This path sits outside the /live prefix but still resolves against the same base URL as
     * every other method.
     */
    @POST("/push/list_sys")
    fun livePushSys(@Body json: JSONObject): Observable<NotifyDataJson>

    @POST("/live/gift/get_gifts_list")
    fun giftList(@Body json: JSONObject): Observable<GiftUserJson>

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path rather than
     * its host root. The two give the same URL only when the base URL has no path segment.
     */
    @POST("live/gift/get_received_gifts")
    fun liveGiftReceived(@Body json: JSONObject): Observable<GiftDataGiftsJson>

    /**
     * Like every EmptyJson call, success arrives through onNext. Under Retrofit's RxJava adapter,
     * a non-2xx HTTP status or a network failure arrives through onError instead.
     */
    @POST("/live/room/update_visitor_setting")
    fun updateVisitorSetting(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/block_mic")
    fun liveBlockMic(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/room/update_group_manager")
    fun liveUpdateGroupManager(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/kick_group")
    fun liveKickGroup(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Answers with GroupMemberDataJson. The member-changing calls around it, update_group_manager
     * and kick_group, return only EmptyJson.
     */
    @POST("/live/room/group_member_list")
    fun liveGroupMemberList(@Body body: JSONObject): Observable<GroupMemberDataJson>

    @POST("/live/room/shut_up")
    fun liveShutUp(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * The generic type BaseDataJson3<MemberJson> is read by Retrofit from the method's return
     * type, so the converter sees MemberJson as the element type. Changing the type argument here
     * changes how the list is parsed.
     */
    @POST("/live/room/shut_up_list")
    fun shutUpList(@Body body: JSONObject): Observable<BaseDataJson3<MemberJson>>

    /**
     * Answers with RoomOnlineDataJson, separate from the group member list model.
     */
    @POST("/live/room/online_user_list")
    fun liveOnlineUserList(@Body json: JSONObject): Observable<RoomOnlineDataJson>

    @POST("/live/misc/send_text")
    fun liveSendText(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Sending emojis answers with StatusJson, while send_text above answers with EmptyJson. The
     * two message calls therefore return different models.
     */
    @POST("/live/misc/send_emojis")
    fun liveSendEmojis(@Body body: JSONObject): Observable<StatusJson>

    @POST("/live/misc/evaluate")
    fun liveMiscEvaluate(@Body body: JSONObject): Observable<String>

    /**
     * RelationSendJson is the response model here, for send_relation, breakup_relation,
     * rebuild_relation and equip_send. A change to it affects all five endpoints.
     */
    @POST("/live/relation/inc_relation_cnt_limit")
    fun incRelationCntLimit(@Body body: JSONObject): Observable<RelationSendJson>

    @POST("/live/relation/send_relation")
    fun relationSendRelation(@Body body: JSONObject): Observable<RelationSendJson>

    @POST("/live/relation/breakup_relation")
    fun breakupRelation(@Body body: JSONObject): Observable<RelationSendJson>

    @POST("/live/relation/rebuild_relation")
    fun rebuildRelation(@Body body: JSONObject): Observable<RelationSendJson>

    /**
     * Handling a relation request answers with RelationHandleJson, not the RelationSendJson used
     * by the calls that create or change relations.
     */
    @POST("/live/relation/handle_relation")
    fun handleRelation(@Body body: JSONObject): Observable<RelationHandleJson>

    @POST("/live/relation/read_red_dot")
    fun readRedDot(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Answers with RelationMemberJson, a model not shared with any other endpoint.
     */
    @POST("/live/relation/get_relation_info_in_room")
    fun liveRelationInRoom(@Body body: JSONObject): Observable<RelationMemberJson>

    @POST("/live/relation/relationship_helper")
    fun relationshipHelper(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/relation/weatherglass")
    fun weatherglass(@Body body: JSONObject): Observable<WeatherglassJson>

    /**
     * As with shutUpList, the type argument QuestionJson inside BaseDataJson is taken from this
     * signature by Retrofit and passed to the converter.
     */
    @POST("/live/misc/get_question_list")
    fun getQuestionList(@Body body: JSONObject): Observable<BaseDataJson<QuestionJson>>

    @POST("/live/misc/quick_msg_list")
    fun quickMsgList(@Body body: JSONObject): Observable<QuickMsgListJson>

    /**
     * Reading push settings answers with PushSettingJson. The matching update_push_setting call
     * below answers with plain text.
     */
    @POST("/live/misc/get_push_setting")
    fun liveMiscGetPushSetting(@Body body: JSONObject): Observable<PushSettingJson>

    @POST("/live/misc/update_push_setting")
    fun liveMiscUpdatePushSetting(@Body body: JSONObject): Observable<String>

    @POST("/live/misc/set_user_switcher")
    fun liveMicSetUserSwitcher(@Body body: JSONObject): Observable<EmptyJson>

    //图文直播
    @POST("/live/room/get_broadcast")
    fun liveGetBroadcast(@Body body: JSONObject): Observable<BroadCastCreateJson>

    /**
     * Shares BroadCastCreateJson, imported from com.global.base, with get_broadcast above, so both
     * the read and the post of a broadcast parse into one model.
     */
    @POST("/live/room/post_broadcast")
    fun liveBroadcastCreate(@Body body: JSONObject): Observable<BroadCastCreateJson>

    @POST("/live/room/share_room")
    fun shareRoom(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Answers with AristocracyInfoJson. Related aristocracy calls below answer with StatusJson,
     * FlyDmkJson or EmptyJson.
     */
    @POST("/live/aristocracy/info")
    fun liveAristocracyInfo(@Body body: JSONObject): Observable<AristocracyInfoJson>

    @POST("/live/aristocracy/buy_send_img")
    fun liveBuyImg(@Body body: JSONObject): Observable<StatusJson>

    /**
     * Answers with FlyDmkJson, the only endpoint using that model.
     */
    @POST("/live/aristocracy/fly_dmk")
    fun liveFlyDmk(@Body body: JSONObject): Observable<FlyDmkJson>

    @POST("/live/aristocracy/send_img_dmk")
    fun liveSendImgDmk(@Body body: JSONObject): Observable<EmptyJson>

    //弹幕
    @POST("/live/room/dmk_clear")
    fun liveDmkClear(@Body body: JSONObject): Observable<String>

    /**
     * Declared with a String response like dmk_clear, so the result is not mapped to a model.
     */
    @POST("/live/room/dmk_game")
    fun liveDmkGame(@Body json: JSONObject): Observable<String>

    /**
     * The dmk history answers with DmkDataJson, unlike the two text-returning dmk calls before it.
     */
    @POST("/live/room/dmk_history")
    fun liveDmkHistory(@Body json: JSONObject): Observable<DmkDataJson>

    /**
     * Order creation answers with OrderJson. Verification and confirmation are separate endpoints
     * below with their own response models.
     */
    @POST("/live/pay/create_order")
    fun liveCreateOrder(@Body json: JSONObject): Observable<OrderJson>

    /**
     * Gift sending answers with SendGiftResult, a model name without the Json suffix that the
     * other responses use.
     */
    @POST("/live/gift/send_gift")
    fun sendGift(@Body json: JSONObject): Observable<SendGiftResult>

    /**
     * Answers with VerifyJson. Calling it does not confirm an order, which is done by the separate
     * order_confirm call below.
     */
    @POST("/live/pay/google_verify")
    fun liveOrderVerify(@Body json: JSONObject): Observable<VerifyJson>

    @POST("/live/pay/order_confirm")
    fun liveOrderConfirm(@Body json: JSONObject): Observable<StatusJson>

    /**
     * The product list is declared as EmptyJson, so this call maps no product fields into a model.
     */
    @POST("/live/pay/get_products_list")
    fun liveProductList(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Answers with RankItemDataJson. The PK contribution list uses a different model,
     * PkMemberDataJson.
     */
    @POST("/live/room/contribution_list")
    fun liveContributionList(@Body body: JSONObject): Observable<RankItemDataJson>


    @POST("/live/room/send_red_packet")
    fun liveSendRedPacket(@Body body: JSONObject): Observable<StatusJson>

    /**
     * Receiving a red packet answers with RecvRedJson. Sending one, above, answers only with
     * StatusJson.
     */
    @POST("/live/room/recv_red_packet")
    fun liveRecvRedPacket(@Body body: JSONObject): Observable<RecvRedJson>

    /**
     * Each red packet endpoint here has its own model: RedPacketListJson, RedHomeJson and
     * RedPacketInfoJson.
     */
    @POST("/live/room/red_packet_list")
    fun liveRedPacketList(@Body body: JSONObject): Observable<RedPacketListJson>

    @POST("/live/room/red_packet_homepage")
    fun liveRedHomePage(@Body body: JSONObject): Observable<RedHomeJson>

    @POST("/live/room/get_red_packet_info")
    fun liveRedPacketInfo(@Body body: JSONObject): Observable<RedPacketInfoJson>

    //周星礼包
    @POST("/live/activity/weeks_card_allowed_buy")
    fun weeksCardAllowedBuy(@Body body: JSONObject): Observable<ShopInfomation>


    //首冲活动
    @POST("/live/activity/get_recharge_count_down")
    fun getRechargeCountDown(@Body body: JSONObject): Observable<FirstChargeInfoJson>


    /**
     * Shares FirstChargeInfoJson with get_recharge_count_down, so both responses parse into one
     * class.
     */
    @POST("/live/activity/get_recharge_gift_info")
    fun getRechargeGiftInfo(@Body body: JSONObject): Observable<FirstChargeInfoJson>

    /**
     * Shares ShopInfomation with weeks_card_allowed_buy.
     */
    @POST("/live/activity/first_recharge_allowed_buy")
    fun firstRechargeAllowedBuy(@Body body: JSONObject): Observable<ShopInfomation>

    /**
     * Another path with no leading slash, resolved relative to the base URL's path.
     */
    @POST("live/misc/enable_show_first_pay")
    fun liveEnableShowFirstPay(@Body body: JSONObject): Observable<StatusJson>


    /**
     * Answers with WeeksCardInfoJson. Sign-in uses a separate endpoint and the WeeksCardSignJson
     * model.
     */
    @POST("/live/activity/weeks_card_info")
    fun weeksCardInfo(@Body body: JSONObject): Observable<WeeksCardInfoJson>

    //周星礼包签到
    @POST("live/activity/weeks_card_sign_in")
    fun weeksCardSignIn(@Body body: JSONObject): Observable<WeeksCardSignJson>

    //座驾 / PKidcard   / 守护卡
    @POST("live/privilege/detail")
    fun privilegDetail(@Body body: JSONObject): Observable<BaseDataJson3<PrivilegeDetailJson>>

    //勋章（主页使用）
    @POST("live/privilege/medal_homepage")
    fun privilegMedalHomepage(@Body body: JSONObject): Observable<MedalHomepageJson>

    //发送座驾 / PKidcard   / 守护卡
    @POST("/live/privilege/equip_send")
    fun privilegeEquipSend(@Body body: JSONObject): Observable<RelationSendJson>

    //卡片 / 座驾
    @POST("live/privilege/preview")
    fun privilegePreview(@Body body: JSONObject): Observable<PrivilegeDetailDataJson>

    //卡片商店
    @POST("/live/privilege/store_list")
    fun privilegeStoreList(@Body body: JSONObject): Observable<RelationCardsDataJson>

    //背包列表
    @POST("/live/privilege/backpack")
    fun liveBackPack(@Body json: JSONObject): Observable<BackPackListJson>

    //获取背景列表
    @POST("/live/room/bg_cover_list_v2")
    fun liveBgCoverList(@Body json: JSONObject): Observable<BgCoverListJson>

    /**
     * Banner data arrives as BannerDataJson. Corner banners have their own endpoint and model
     * further down.
     */
    @POST("/live/room/banner_list")
    fun liveBannerList(@Body json: JSONObject): Observable<BannerDataJson>

    @POST("/live/room/benefit_list")
    fun benefitList(@Body json: JSONObject): Observable<LiveBenefitJson>

    /**
     * Answers with LiveToolListJson, while benefit_list above answers with LiveBenefitJson.
     */
    @POST("/live/room/function_list")
    fun functionList(@Body json: JSONObject): Observable<LiveToolListJson>

    @POST("/live/room/update_room_type")
    fun updateRoomType(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Reading room types answers with RoomTypesJson. Changing the type through update_room_type
     * answers only with EmptyJson.
     */
    @POST("/live/room/get_room_types")
    fun getRoomTypes(@Body body: JSONObject): Observable<RoomTypesJson>

    @POST("/live/room/update_password")
    fun updatePassword(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/read_upgrade_msg")
    fun liveReadUpgradeMsg(@Body body: JSONObject): Observable<EmptyJson>

    //常规 -- 座驾
    @POST("/live/privilege/update_wear_status")
    fun liveUpdateWear(@Body json: JSONObject): Observable<String>

    //座驾
    @POST("/live/privilege/equip_buy")
    fun liveEquipBuy(@Body json: JSONObject): Observable<StatusJson>

    //座商城列表
    @POST("/live/privilege/get_equip_list")
    fun liveShopList(@Body json: JSONObject): Observable<ShopDataJson>

    //座驾 / 守护 / 卡片 -- 已读
    @POST("/live/privilege/read_dot_msg")
    fun readDotMsg(@Body json: JSONObject): Observable<EmptyJson>

    //座驾催促
    @POST("/live/privilege/urge")
    fun liveShopUrge(@Body json: JSONObject): Observable<String>

    /**
     * The splash list endpoint sits under /live/splash and answers with SplashDataJson.
     */
    @POST("/live/splash/get_splash_list")
    fun liveSplash(@Body body: JSONObject): Observable<SplashDataJson>

    //新用户引导
    @POST("/live/activity/natural_new_user_guide")
    fun liveGiftGuide(@Body json: JSONObject): Observable<RoomGuideJson>

    //guizu
    @POST("/live/aristocracy/config")
    fun liveGuizuConfig(@Body body: JSONObject): Observable<GuizuConfigDataJson>

    /**
     * Answers with MissionActiJson. The first and second rewards are claimed through two separate
     * endpoints that follow, each answering with EmptyJson.
     */
    @POST("/live/activity/user_mission_acti")
    fun liveMissionActi(@Body body: JSONObject): Observable<MissionActiJson>

    @POST("/live/activity/user_mission_acti_first_reward")
    fun liveMissionReward(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/activity/user_mission_acti_second_reward")
    fun liveMissionSecondReward(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Answers with MissionMidDataJson, not the TaskMidJson used by chat_mission_coins_mids.
     */
    @POST("/live/activity/chat_mission_sessions")
    fun liveMissionSessionV2(@Body body: JSONObject): Observable<MissionMidDataJson>

    //监测后台唤起
    @POST("/live/config/report_app_detect")
    fun liveReportAppDetect(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Reading app detection answers with AppDetectList from com.global.live.json. Reporting it
     * uses report_app_detect above and answers with EmptyJson.
     */
    @POST("/live/config/get_app_detect")
    fun liveGetAppDetect(@Body body: JSONObject): Observable<AppDetectList>

    //ab实验
    @POST("/live/misc/ab_ctl_v2")
    fun liveAB(@Body body: JSONObject): Observable<ABJson>

    /**
     * Both this v2 path and new_recharge_info below answer with FirstChargeDataJson, so a caller
     * can switch between them without a model change.
     */
    @POST("/live/activity/new_recharge_info_v2")
    fun liveNewChargeV2(@Body json: JSONObject): Observable<FirstChargeDataJson>

    //开关控制
    @POST("live/misc/switch_ctl")
    fun misScwitchCtl(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/activity/new_recharge_info")
    fun liveNewCharge(@Body json: JSONObject): Observable<FirstChargeDataJson>

    /**
     * This path sits under /stat rather than /live but resolves against the same base URL. It
     * answers with NetCheckJson.
     */
    @POST("/stat/check")
    fun netCheck(@Body body: JSONObject): Observable<NetCheckJson>

    //任务：
    @POST("/live/activity/chat_mission_detail")
    fun liveChatMission(@Body body: JSONObject): Observable<ChatTaskDataJson>

    @POST("/live/activity/chat_mission_entrance")
    fun liveTaskEnter(@Body body: JSONObject): Observable<ChatTaskEnterJson>

    /**
     * TaskMidJson is also the response model of beckoning_icon_mids, so changing it affects both
     * endpoints.
     */
    @POST("/live/activity/chat_mission_coins_mids")
    fun liveTaskMids(@Body body: JSONObject): Observable<TaskMidJson>

    /**
     * Claiming a chat mission reward answers with RewardJson.
     */
    @POST("/live/activity/chat_mission_reward")
    fun liveTaskReward(@Body body: JSONObject): Observable<RewardJson>

    /**
     * Rocket detail and rocket award answer with separate models, RocketDetailJson and
     * RocketAwardJson.
     */
    @POST("/live/room/rocket_detail")
    fun rocketDetail(@Body body: JSONObject): Observable<RocketDetailJson>

    @POST("/live/room/rocket_award")
    fun rocketAward(@Body body: JSONObject): Observable<RocketAwardJson>

    //房间列表
    @POST("/live/room/my_room_list")
    fun liveMyRoomList(@Body json: JSONObject): Observable<RoomListJson>

    /**
     * Answers with JoinRoomListDataJson, not the shared RoomListJson of the other room lists.
     */
    @POST("/live/room/join_room_list")
    fun joinRoomList(@Body body: JSONObject): Observable<JoinRoomListDataJson>

    @POST("/live/room/user_feed_list")
    fun liveUserFeedList(@Body body: JSONObject): Observable<RoomListJson>

    @POST("/live/misc/chat_tab_rec_list")
    fun chatTabRecList(@Body body: JSONObject): Observable<RoomListJson>

    //邀请上麦
    @POST("/live/room/invite_mic")
    fun liveInviteMic(@Body json: JSONObject): Observable<EmptyJson>

    //联盟房间
    @POST("/live/misc/double_room_list")
    fun liveDoubleRoomList(@Body body: JSONObject): Observable<RoomListJson>

    //联盟主播匹配
    @POST("/live/misc/get_double_room_config")
    fun liveDoubleRoomConfig(@Body body: JSONObject): Observable<MatchDataJson>

    /**
     * The match request answers with EmptyJson. Its config comes from get_double_room_config as
     * MatchDataJson, a model that getBeckoningConfig also uses.
     */
    @POST("/live/misc/double_room_feed_match")
    fun liveDoubleRoomMatch(@Body body: JSONObject): Observable<EmptyJson>

    //解锁直播间
    @POST("/live/room/buy_lock")
    fun roomBuyLock(@Body body: JSONObject): Observable<JoinGroupJson>

    //文案
    @POST("/live/room/update_announcements")
    fun liveUpdateAnnouncements(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Answers with CornerBannerListJson, separate from the BannerDataJson of banner_list.
     */
    @POST("/live/room/corner_banner_list")
    fun cornerBannerList(@Body body: JSONObject): Observable<CornerBannerListJson>

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path.
     */
    @POST("live/gift/get_return_gift_list")
    fun getReturnGiftList(@Body body: JSONObject): Observable<ReturnGiftDataJson>


    //房间主页
    @POST("/live/room/detail")
    fun roomDetail(@Body json: JSONObject): Observable<RoomDetailJson>

    //获取PKlist
    @POST("/live/pk/invite_list")
    fun getInvitePkList(@Body body: JSONObject): Observable<RoomPKListJson>

    //同意拒绝PK邀请
    @POST("/live/pk/invite_handle")
    fun reportPKInvite(@Body body: JSONObject): Observable<RoomPKReportJson>

    //PK rank信息
    @POST("/live/pk/qualifying_info")
    fun pkRankInfo(@Body body: JSONObject): Observable<PKRankJson>

    //pk随机匹配PK
    @POST("/live/pk/start")
    fun startRandomPk(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * The boost call sits under /live/pk and answers with EmptyJson.
     */
    @POST("/live/pk/boost")
    fun pkBoost(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * This start path is under /live/room, while the random-match start above is under /live/pk.
     * These are two distinct endpoints.
     */
    @POST("/live/room/start_pk")
    fun pkStartPk(@Body body: JSONObject): Observable<EmptyJson>

    //申请PK
    @POST("/live/pk/apply_start")
    fun requestPK(@Body body: JSONObject): Observable<PKRequstTimeJson>

    //回复pk邀请
    @POST("/live/pk/apply_action")
    fun pkReplyAd(@Body body: JSONObject): Observable<PKReplyAdJson>

    /**
     * The PK contribution list sits under /live/room, not /live/pk, and answers with
     * PkMemberDataJson.
     */
    @POST("/live/room/pk_contribution_list")
    fun pkUserList(@Body body: JSONObject): Observable<PkMemberDataJson>

    @POST("/live/pk/invite")
    fun invitePk(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * pkRank answers with PkRankDataJson, PkRich_rank with PkVipRankDataJson, and pkRankInfo above
     * with PKRankJson. These are three separate models.
     */
    @POST("/live/pk/rank")
    fun pkRank(@Body body: JSONObject): Observable<PkRankDataJson>

    @POST("/live/pk/rich_rank")
    fun PkRich_rank(@Body body: JSONObject): Observable<PkVipRankDataJson>

    @POST("/live/pk/reward")
    fun pkReward(@Body body: JSONObject): Observable<PkRewardDataJson>

    /**
     * Posts to /live/pk/update_setting and answers with EmptyJson.
     */
    @POST("/live/pk/update_setting")
    fun updateOkSetting(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Answers with LiveStartConfigJson, separate from the LiveConfigJson of /live/room/config.
     */
    @POST("/live/room/start_config")
    fun roomStartConfig(@Body json: JSONObject): Observable<LiveStartConfigJson>

    @POST("/live/room/change_mic_setting")
    fun roomChangeVoice(@Body json: JSONObject): Observable<String>

    /**
     * Answers with RecAttListJson from com.global.live.json. The never-popup call that follows
     * answers with EmptyJson.
     */
    @POST("/live/activity/natural_new_user_rec_atts")
    fun liveNewRec(@Body body: JSONObject): Observable<RecAttListJson>

    @POST("/live/activity/rec_atts_never_popup")
    fun liveNewRecClose(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/activity/natural_new_user_welcome")
    fun liveNewUserWelcome(@Body body: JSONObject): Observable<EmptyJson>


    /**
     * This path sits under /live/attention.
     */
    @POST("/live/attention/add_mids")
    fun liveAddAtts(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/room/change_mod")
    fun roomChangeMod(@Body json: JSONObject): Observable<String>


    /**
     * Answers with EmojiDataJson. Sending emojis is the separate send_emojis call, which answers
     * with StatusJson.
     */
    @POST("/live/misc/get_emojis_list")
    fun getEmojiList(@Body json: JSONObject): Observable<EmojiDataJson>

    //转盘
    @POST("/live/turntable/create")
    fun liveTurntableCreate(@Body body: JSONObject): Observable<TurntableInfoJson>

    /**
     * Shares TurntableInfoJson with turntable/create. Start and join answer with their own models,
     * TurntableStartJson and TurntableJoinJson.
     */
    @POST("/live/turntable/info")
    fun liveTurntableInfo(@Body body: JSONObject): Observable<TurntableInfoJson>

    @POST("/live/turntable/start")
    fun liveTurntableStart(@Body body: JSONObject): Observable<TurntableStartJson>

    @POST("/live/turntable/join")
    fun liveTurntableJoin(@Body body: JSONObject): Observable<TurntableJoinJson>

    /**
     * Stopping the turntable answers with EmptyJson.
     */
    @POST("/live/turntable/stop")
    fun liveTurntableStop(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/pk/privilege_tab")
    fun pkPrivilegeTab(@Body body: JSONObject): Observable<PkPrivilegeDataJson>

    /**
     * Answers with PKStageGiftJson. The reward call above answers with PkRewardDataJson.
     */
    @POST("/live/pk/rank_reward_info")
    fun pkRankReward(@Body body: JSONObject): Observable<PKStageGiftJson>

    /**
     * Answers with PkRoomShareResultJson.
     */
    @POST("/live/pk/share_result")
    fun pkShareResult(@Body body: JSONObject): Observable<PkRoomShareResultJson>

    @POST("/live/room/invite_natural_new_user_mic")
    fun liveInviteMicMsg(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/room/update_scoreboard_status")
    fun updateScoreboardStatus(@Body body: JSONObject): Observable<EmptyJson>

    //获取任务
    @POST("/live/misc/double_room_accept_task")
    fun doubleRoomAccept(@Body body: JSONObject): Observable<MvpAcceptJson>

    /**
     * change_mic answers with EmptyJson, while change_mic_setting above answers with text.
     */
    @POST("/live/room/change_mic")
    fun liveChangeMic(@Body json: JSONObject): Observable<EmptyJson>

    // ***** mic seat
    @POST("/live/room/force_up_mic")
    fun liveForceUpMic(@Body json: JSONObject): Observable<EmptyJson>

    // ***** mic seat
    @POST("live/room/invite_open_mic")
    fun inviteOpenMic(@Body body: JSONObject): Observable<EmptyJson>

    // ***** mic seat
    @POST("/live/room/secret_invite")
    fun secretInvite(@Body json: JSONObject): Observable<EmptyJson>

    // ***** mic seat
    @POST("/live/room/secret_reply")
    fun secretReply(@Body json: JSONObject): Observable<EmptyJson>

    // ***** mic seat
    @POST("/live/room/secret_candidates")
    fun secretCandidates(@Body json: JSONObject): Observable<RoomMic>

    // ***** group manage
    @POST("/live/room/join_group")
    fun liveJoinGroup(@Body body: JSONObject): Observable<JoinGroupJson>

    // ***** group manage
    @POST("/live/room/quit_group")
    fun liveQuitGroup(@Body body: JSONObject): Observable<EmptyJson>

    // ***** group manage
    @POST("/live/room/invite_join_group")
    fun inviteJoinGroup(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * JoinGroupJson is shared with buy_lock and join_group, so a change to it affects three
     * endpoints.
     */
    @POST("/live/room/buy_custom_bg_cover")
    fun buyCustomBgCover(@Body body: JSONObject): Observable<JoinGroupJson>

    @POST("/live/room/subscribe_activity")
    fun liveSubActivity(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Shares MatchDataJson with get_double_room_config.
     */
    @POST("/live/misc/get_beckoning_config")
    fun getBeckoningConfig(@Body body: JSONObject): Observable<MatchDataJson>

    @POST("/live/misc/beckoning_icon_mids")
    fun beckoningMids(@Body body: JSONObject): Observable<TaskMidJson>

    /**
     * Answers with IconJson, a model used by no other endpoint here.
     */
    @POST("/live/misc/beckoning_helper")
    fun beckoningHelper(@Body body: JSONObject): Observable<IconJson>

    /**
     * Starting a beckoning match answers with StatusJson, while stopping it, below, answers with
     * EmptyJson.
     */
    @POST("/live/misc/start_beckoning_match")
    fun startBeckoning(@Body body: JSONObject): Observable<StatusJson>

    @POST("/live/misc/stop_beckoning_match")
    fun stopBeckoning(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * shake_dice_rule and dice_game_info both answer with RulesDataJson.
     */
    @POST("/live/misc/shake_dice_rule")
    fun shakeDiceRule(@Body body: JSONObject): Observable<RulesDataJson>

    @POST("/live/misc/dice_game_info")
    fun diceGameInfo(@Body body: JSONObject): Observable<RulesDataJson>

    /**
     * Inviting to and accepting a dice game each answer with EmptyJson.
     */
    @POST("/live/misc/invite_dice_game")
    fun inviteDiceGame(@Body body: JSONObject): Observable<EmptyJson>

    @POST("/live/misc/accept_dice_game")
    fun acceptDiceGame(@Body body: JSONObject): Observable<EmptyJson>
}
