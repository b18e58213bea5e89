/*
 * Declares the Retrofit endpoints the live room uses for gifts, backpack and privilege items,
 * mini-game configs, PK, aristocracy, VIP tasks, room outfits and activity sharing. Each method
 * maps one POST path to one response model. Every method except closeGameEvent sends a
 * caller-built JSONObject as the request body. Each returns an RxJava 1 Observable that emits the
 * parsed reply. Nothing here holds state or fixes a call order, and no body keys are declared, so
 * callers must put the keys the server expects into the JSONObject themselves.
 */
package com.global.live.api.live

import com.global.live.json.EmptyJson
import com.global.base.json.SendBackpackPropertyResultJson
import com.global.base.json.account.SetPwdJson
import com.global.base.json.live.ActivitySharingListJson
import com.global.base.json.live.BackPackListJson
import com.global.base.json.live.BackpackRecordsJson
import com.global.base.json.live.BlindGiftBannerJson
import com.global.base.json.live.BlindOpenGiftJson
import com.global.base.json.live.CommonSendPrivilegeCardJson
import com.global.live.ui.live.net.json.FirstChargeInfoJson
import com.global.base.json.live.GetClientSayContentJson
import com.global.base.json.live.GetVipTaskInfoJson
import com.global.base.json.live.GetVipTaskTriggerInfoJson
import com.global.base.json.live.GifWallNamingData
import com.global.base.json.live.GiftFragmentCompositeJson
import com.global.base.json.live.GiftLuckMemberJson
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.GoldMinerDialogJson
import com.global.base.json.live.HalfPopupJson
import com.global.base.json.live.InfluentialUserOpenRedpacketJson
import com.global.base.json.live.InfluentialUserRedpacketListJson
import com.global.base.json.live.MsgStatusJson
import com.global.base.json.live.PkCoinBoostJson
import com.global.live.ui.live.net.json.RelationMemberJson
import com.global.base.json.live.RoomOutfitDotMapJson
import com.global.base.json.live.RoomOutfitJson
import com.global.base.json.live.RoomPartyGalaEndGiftJson
import com.global.base.json.live.SendGiftResult
import com.global.base.json.live.UserStarGiftRecordsJson
import com.global.base.json.live.WearRoomOutfitJson
import com.global.base.json.live.WhineListJson

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

/**
 * Retrofit generates the implementation from these annotations, so editing a path string or return
 * type changes the request sent or how its reply is parsed.
 */
interface RoomLiveService {

    // 关注
    @POST("/live/room/follow")
    fun follow(@Body jsonObject: JSONObject): Observable<EmptyJson>

    /**
     * Shares the /live/gift prefix with the list and send calls, and types its reply as EmptyJson,
     * like follow and readBagDot.
     */
    @POST("/live/gift/finish_gift_combo")
    fun finishGiftCombo(@Body json: JSONObject): Observable<EmptyJson>

    // 直播间 读（更新）用户背包小红点
    @POST("/live/gift/read_bag_dot")
    fun readBagDot(@Body jsonObject: JSONObject): Observable<EmptyJson>

    //房间礼物面板礼物列表
    @POST("/live/gift/get_gifts_list")
    fun giftList(@Body json: JSONObject): Observable<GiftUserJson>


    // 赠送礼物
    @POST("/live/gift/send_gift")
    fun sendGift(@Body json: JSONObject): Observable<SendGiftResult>

    // 礼物面板切换tab
    @POST("/live/gift/gift_tab_switch")
    fun giftTabSwitch(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * The countdown reply is parsed into FirstChargeInfoJson from the UI net package rather than a
     * model of its own, so edits to that class also change what this call can read.
     */
    @POST("/live/activity/get_reunion_count_down")
    fun getReunionCountDown(@Body json: JSONObject): Observable<FirstChargeInfoJson>

    @POST("/live/misc/gala_complete_notice")
    fun galaCompleteNotice(@Body json: JSONObject): Observable<RoomPartyGalaEndGiftJson>

    /**
     * Pairs with influentialUserOpenRedpacket: this path returns the list model, and the next one
     * posts to the open path and parses a separate result type.
     */
    @POST("/live/gift/influential_user_redpacket_list")
    fun influentialUserRedpacketList(@Body jsonObject: JSONObject): Observable<InfluentialUserRedpacketListJson>

    @POST("/live/gift/influential_user_open_redpacket")
    fun influentialUserOpenRedpacket(@Body jsonObject: JSONObject): Observable<InfluentialUserOpenRedpacketJson>

    // 包裹列表
    @POST("/live/privilege/backpack")
    fun liveBackPack(@Body json: JSONObject): Observable<BackPackListJson>


    //小游戏配置
    @POST("/live/game/get_channel_config")
    fun getChannelConfig(@Body jsonObject: JSONObject): Observable<JSONObject>

    //百顺游戏配置
    @POST("/live/game/get_baishun_game_config")
    fun getBaiShunGameConfig(@Body jsonObject: JSONObject): Observable<JSONObject>

    //灵仙游戏配置
    @POST("/live/game/get_lingxian_game_config")
    fun getLingXianGameConfig(@Body jsonObject: JSONObject): Observable<JSONObject>

    //获取扑克房间,用户信息
    @POST("/live/game/get_user_okey_status")
    fun getGameOkeyUserStatus(@Body jsonObject: JSONObject): Observable<JSONObject>

    // 包裹更新穿戴状态
    @POST("/live/privilege/update_wear_status")
    fun liveUpdateWear(@Body json: JSONObject): Observable<String>


    //回声墙
    @POST("live/aristocracy/mystery_sounds")
    fun mysterySounds(@Body jsonObject: JSONObject): Observable<WhineListJson>


    /**
     * The reply model RelationMemberJson, like FirstChargeInfoJson, comes from the UI net package
     * rather than com.global.base.json.
     */
    @POST("/live/relation/get_relation_info_in_room")
    fun liveRelationInRoom(@Body jsonObject: JSONObject): Observable<RelationMemberJson>


    @POST("/live/pk/coins_ginger_remind_msg")
    fun livePkCoinsGingerRemindMsg(@Body jsonObject: JSONObject): Observable<PkCoinBoostJson>


    //竞技pk
    @POST("/live/pk/use_competition_privilege_card")
    fun useCompetitionPrivilegeCard(@Body jsonObject: JSONObject): Observable<EmptyJson>
    //竞技pk 求支援
    @POST("/live/pk/competition_call_friends")
    fun competitionCallFriends(@Body jsonObject: JSONObject): Observable<EmptyJson>

    // 获取显示开启看广告成为贵族比例
    @POST("/live/aristocracy/half_popup")
    fun halfPopup(@Body jsonObject: JSONObject): Observable<HalfPopupJson>

    //获取下上分按钮及引导词
    @POST("/live/misc/get_client_say_content")
    fun getClientSayContent(@Body jsonObject: JSONObject): Observable<GetClientSayContentJson>


    // 看视频开启贵族
    @POST("/live/aristocracy/open_experience_aristocracy")
    fun openAristocracy(@Body jsonObject: JSONObject): Observable<MsgStatusJson>
    // 购买贵族
    @POST("/live/aristocracy/send_experience_aristocracy")
    fun sendAristocracy(@Body jsonObject: JSONObject): Observable<SendGiftResult>

    //获取任务信息
    @POST("/live/misc/super_atm_task_guide_action")
    fun superAtmTaskGuideAction(@Body jsonObject: JSONObject): Observable<SetPwdJson>

    //领取完成任务的奖励
    @POST("/live/misc/super_atm_mission_receive_all")
    fun superAtmMissionReceiveAll(@Body jsonObject: JSONObject): Observable<EmptyJson>


    /**
     * First of four /live/vip endpoints; trigger info and task info each have their own model,
     * while starting a limited task and stopping the gift trigger reuse shared types.
     */
    @POST("/live/vip/get_vip_task_trigger_info")
    fun getVipTaskTriggerInfo(@Body jsonObject: JSONObject): Observable<GetVipTaskTriggerInfoJson>

    @POST("/live/vip/get_vip_task_info")
    fun getVipTaskInfo(@Body jsonObject: JSONObject): Observable<GetVipTaskInfoJson>

    /**
     * The reply is parsed as SetPwdJson, the same type used by superAtmTaskGuideAction,
     * commonUsePrivilegeCard and useRedPacketCard, so a change to that class affects all four.
     */
    @POST("/live/vip/start_vip_limit_task")
    fun startVipLimitTask(@Body jsonObject: JSONObject): Observable<SetPwdJson>

    @POST("/live/vip/stop_send_gift_trigger")
    fun stopSendGiftTrigger(@Body jsonObject: JSONObject): Observable<EmptyJson>

    //盲盒
    @POST("/live/gift/blind_banner")
    fun blindBanner(@Body json: JSONObject): Observable<BlindGiftBannerJson>

    /**
     * Uses the same blind path family as blindBanner but parses a different model,
     * BlindOpenGiftJson.
     */
    @POST("/live/gift/blind_pendant")
    fun blindPendant(@Body json: JSONObject): Observable<BlindOpenGiftJson>

    @POST("/live/room/confirm_free_gift_push")
    fun confirmNoCostGiftPush(@Body jsonObject: JSONObject): Observable<EmptyJson>

    @POST("/live/room/close_game_event")
    fun closeGameEvent(): Observable<GoldMinerDialogJson>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, while the
     * slashed paths resolve from the host root; the two agree only when the base URL has no path
     * segment.
     */
    @POST("live/gift/get_user_star_gift_records")
    fun getUserStarGiftRecords(@Body jsonObject: JSONObject): Observable<UserStarGiftRecordsJson>
    // 获取命名板信息
    @POST("/live/gift/get_naming_info")
    fun getNamingInfo(@Body jsonObject: JSONObject): Observable<GifWallNamingData>

    @POST("/live/privilege/compound_backpack_chip")
    fun compoundBackpackChip(@Body jsonObject: JSONObject): Observable<GiftFragmentCompositeJson>

    /**
     * Relative like getUserStarGiftRecords, and it shares CommonSendPrivilegeCardJson with the two
     * backpack item calls below, so all three parse the same model.
     */
    @POST("live/privilege/common_send_privilege_card")
    fun commonSendPrivilegeCard(@Body jsonObject: JSONObject): Observable<CommonSendPrivilegeCardJson>

    @POST("live/privilege/gift_user_backpack_item")
    fun giftUserBackpackItem(@Body jsonObject: JSONObject): Observable<CommonSendPrivilegeCardJson>

    @POST("live/privilege/use_user_backpack_item")
    fun useUserBackpackItem(@Body jsonObject: JSONObject): Observable<CommonSendPrivilegeCardJson>

    /**
     * Relative path again, but its reply type is SetPwdJson rather than the
     * CommonSendPrivilegeCardJson used by the sending call above.
     */
    @POST("live/privilege/common_use_privilege_card")
    fun commonUsePrivilegeCard(@Body jsonObject: JSONObject): Observable<SetPwdJson>

    @POST("/live/room/use_red_packet_card")
    fun useRedPacketCard(@Body jsonObject: JSONObject): Observable<SetPwdJson>

    @POST("/live/room/block_mic")
    fun liveBlockMic(@Body json: JSONObject): Observable<EmptyJson>


    //房间皮肤列表
    @POST("/live/room/get_room_outfit_list")
    fun getRoomOutfitList(@Body jsonObject: JSONObject): Observable<RoomOutfitJson>

    /**
     * Companion to getRoomOutfitList; the list and wear calls each parse their own model,
     * WearRoomOutfitJson here.
     */
    @POST("/live/room/wear_room_outfit")
    fun wearRoomOutfit(@Body jsonObject: JSONObject): Observable<WearRoomOutfitJson>

    /**
     * Relative path like getUserStarGiftRecords, so its full URL depends on the base URL's path.
     */
    @POST("live/room/get_room_outfit_dot_map")
    fun getRoomOutfitDotMap(@Body jsonObject: JSONObject): Observable<RoomOutfitDotMapJson>

    /**
     * Read-dot call under /live/privilege, separate from readBagDot under /live/gift; both reply
     * with EmptyJson.
     */
    @POST("/live/privilege/read_dot_msg")
    fun readDotMsg(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/gift/send_backpack_property")
    fun sendBackpackProperty(@Body json: JSONObject): Observable<SendBackpackPropertyResultJson>

    /**
     * Pairs with activitySharingClick: the list call returns ActivitySharingListJson and the click
     * call returns EmptyJson.
     */
    @POST("/live/room/activity_sharing_list")
    fun activitySharingList(@Body jsonObject: JSONObject): Observable<ActivitySharingListJson>

    @POST("/live/room/activity_sharing_click")
    fun activitySharingClick(@Body jsonObject: JSONObject): Observable<EmptyJson>

    @POST("/live/gift/lucky_star_list")
    fun luckyStarList(@Body json: JSONObject): Observable<GiftLuckMemberJson>

    @POST("/live/gift/get_backpack_records")
    fun getBackpackRecords(@Body jsonObject: JSONObject): Observable<BackpackRecordsJson>

}
