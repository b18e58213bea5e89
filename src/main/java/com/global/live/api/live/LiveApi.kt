/*
 * Wraps the live-room server calls, one per method. Most methods build a fresh JSONObject of
 * request fields, pass it to the LiveService method of the same name and return that method's rx
 * Observable as it is; liveSendText alone may return null instead. A single shared LiveApi is
 * reached through the companion's lazy instance, and the LiveService behind it is built once, on
 * first use, by HttpEngine2.createAPI. Some methods also read or write the process-wide
 * RoomInstance: the current room id, whether it is a video room, whether the user owns it, the
 * game tag and the text-sending clock. Android's JSONObject.put removes a key when given null, so
 * nullable arguments left null are absent from the request rather than sent as JSON null.
 */
package com.global.live.api.live

import android.os.SystemClock

import com.global.base.RoomEventInstance
import com.global.live.ui.live.ext.isNNNEmpty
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
import com.global.live.ui.date.RecordAppStatus
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.OpenRoomVar
import com.solvevio.network.HttpEngine2

import org.json.JSONArray
import org.json.JSONObject

import rx.Observable

/**
 * Keeps no per-call state of its own. Every request body is a new local JSONObject, so two calls
 * never share a body with each other. The only shared state is the lazily built service and
 * whatever RoomInstance holds.
 */
class LiveApi {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses all receive the
         * same LiveApi. The constructor is still public, so other code can create separate
         * instances, and each of those builds its own service.
         */
        val instance: LiveApi by lazy { LiveApi() }
    }

    /**
     * Built on the first request rather than when LiveApi is created. The `as` cast throws
     * ClassCastException at that first access if createAPI hands back something that is not a
     * LiveService.
     */
    private val liveService: LiveService by lazy {
        HttpEngine2.createAPI(LiveService::class.java) as LiveService
    }

    // 初始化
    fun roomStartConfig(): Observable<LiveStartConfigJson> {
        // The only field is a fixed sdk_type. roomDetail and liveMyRoomList add the same key with
        // the same value.
        val js = JSONObject()
        js.put("sdk_type", 1)
        return liveService.roomStartConfig(js)
    }

    /**
     * Builds a partial update in which only non-null fields reach the server, while type is always
     * sent. Example: roomUpdate(5, "Hi", null, null, null, null, null, 2) yields {room_id:5,
     * title:"Hi", type:2}.
     */
    fun roomUpdate(
        room_id: Long?,
        title: String?,
        cover_id: Long?,
        theme_list: ArrayList<Int>?,
        bg_cover_id: Long?,
        bg_cover: String?,
        ticket: Long?,
        type: Int,
    ): Observable<String> {
        val js = JSONObject()
        js.put("room_id", room_id)
        if (title != null) js.put(
            "title",
            title
        )
        if (cover_id != null) js.put("cover_id", cover_id)
        if (theme_list != null) js.put("theme_list", theme_list)
        // When either background field is given, both puts run, but put still drops the one that
        // is null. So bg_cover_id 7 with bg_cover null sends only bg_cover_id:7, and in effect
        // each background field is sent only when it is non-null.
        if (bg_cover_id != null || bg_cover != null) {
            js.put("bg_cover_id", bg_cover_id)
            js.put("bg_cover", bg_cover)
        }
        if (ticket != null) js.put(
            "ticket",
            ticket
        )
        js.put("type", type)
        return liveService.roomUpdate(js)
    }

    // 工具列表
    fun functionList(
        from: String,
        is_fullscreen: Int = 0,
        tracker: String? = null,
        launch_target: String? = null
    ): Observable<LiveToolListJson> {
        val js = JSONObject()
        // The room id comes from the current RoomInstance, not from a parameter, so the list is
        // for whichever room is current when the call is made. If roomId is null there, the key is
        // left out.
        js.put("room_id", RoomInstance.getInstance().roomId)
        js.put("from", from)
        js.put("is_fullscreen", is_fullscreen)
        // tracker is sent only when the isNNNEmpty extension accepts it, whereas launch_target is
        // sent for any non-null value. is_fullscreen and from are always present.
        if (tracker.isNNNEmpty()) {
            js.put("tracker", tracker)
        }
        if (launch_target != null) {
            js.put("launch_target", launch_target)
        }
        return liveService.functionList(js)
    }

    fun benefitList(): Observable<LiveBenefitJson> {
        val js = JSONObject()
        js.put("room_id", RoomInstance.getInstance().roomId)
        return liveService.benefitList(js)
    }

    // 房间信息拉取
    fun roomDetail(room_id: Long?, source: String? = null): Observable<RoomDetailJson> {
        val js = JSONObject()
        js.put("sdk_type", 1)
        js.put("room_id", room_id)//房间ID
        // A null or zero-length source leaves the key out, so the server sees no source at all
        // rather than a blank one.
        if (source != null && source.isNotEmpty()) js.put("source", source)
        return liveService.roomDetail(js)
    }

    fun liveMyRoomList(offset: String?): Observable<RoomListJson> {
        val js = JSONObject()
        js.put("offset", offset)
        js.put("theme_id", 0)
        js.put("sdk_type", 1)
        return liveService.liveMyRoomList(js)
    }

    //个人信息
    fun liveUserInfo(target_mid: Long?, room_id: Long?): Observable<GiftUserJson> {
        val js = JSONObject()
        js.put("target_mid", target_mid)
        js.put("room_id", room_id)
        // game_tag is read from the current room's roomJson at call time. With no roomJson loaded,
        // the ?. call yields null and the key is dropped, even though target_mid and room_id may
        // still be present.
        js.put(
            "game_tag",
            RoomInstance.getInstance().roomJson?.game_tag
        )
        return liveService.liveUserInfo(js)
    }

    //排麦列表
    fun roomMiclist(
        offset: String,
        from: String,
        source: String,
        room_id: Long?,
        sid: Long?
    ): Observable<RoomMicListJson> {
        // offset, source and from are non-null parameters and are always present. room_id and sid
        // are nullable and disappear from the body when null.
        val js = JSONObject()
        js.put("offset", offset)
        js.put("source", source)
        js.put("room_id", room_id)
        js.put("from", from)
        js.put("sid", sid)
        return liveService.roomMiclist(js)
    }

    //排麦控制
    fun roomApplyMic(action: String, room_id: Long?): Observable<String> {
        // Only action and room_id are sent, and the server reply comes back as a raw String rather
        // than a parsed type.
        val js = JSONObject()
        js.put("action", action)
        js.put("room_id", room_id)
        return liveService.roomApplyMic(js)
    }

    //排麦管理
    fun roomUpdateMic(
        target_mid: Long,
        action: String,
        room_id: Long,
        pos: Int
    ): Observable<RoomMicDataJson> {
        // All four arguments are non-nullable, so every key is always present. This is the only
        // mic-management call here that returns RoomMicDataJson.
        val js = JSONObject()
        js.put("target_mid", target_mid)
        js.put("action", action)
        js.put("room_id", room_id)
        js.put("pos", pos)
        return liveService.roomUpdateMic(js)
    }

    //上麦
    fun roomUpMic(room_id: Long, pos: Int): Observable<String> {
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("pos", pos)
        return liveService.roomUpMic(js)
    }

    //下麦
    fun roomDownMic(
        target_mid: Long,
        source: String,
        room_id: Long,
        pos: Int
    ): Observable<String> {
        val js = JSONObject()
        js.put("target_mid", target_mid)
        js.put("source", source)
        js.put("room_id", room_id)
        js.put("pos", pos)

        // The same JSONObject is given to RoomEventInstance before the request is issued. The room
        // event is therefore recorded whatever the request's later outcome, including when the
        // Observable fails or is never subscribed.
        RoomEventInstance.getInstance().addRoomEvent(js)

        return liveService.roomDownMic(js)
    }

    // 开启静音，关闭静音
    fun roomChangeVoice(
        target_mid: Long?,
        source: String,
        room_id: Long?,
        pos: Int,
        close_status: Int
    ): Observable<String> {
        // close_status and pos are always sent. target_mid and room_id are nullable and are
        // dropped when null.
        val js = JSONObject()
        js.put("target_mid", target_mid)
        js.put("source", source)
        js.put("room_id", room_id)
        js.put("pos", pos)
        js.put("close_status", close_status)
        return liveService.roomChangeVoice(js)
    }

    // 礼物列表
    fun giftList(
        target_mid: Long?,
        room_id: Long?,
        from: String? = null,
        pk_status: Int = 0,
    ): Observable<GiftUserJson> {
        // from defaults to null and is then left out. pk_status defaults to 0 and, being a
        // non-null Int, is always sent.
        val js = JSONObject()
        js.put("target_mid", target_mid)
        js.put("room_id", room_id)
        js.put("from", from)
        js.put("pk_status", pk_status)
        return liveService.giftList(js)
    }

    // 加入房间
    fun liveJoin(room_id: Long?, from: String?, password: String? = null): Observable<JoinRoomJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        // from and password are each added only when non-null and non-empty, so joining without a
        // password sends no password key at all.
        if (from != null && from.isNotEmpty()) js.put("from", from)
        if (password != null && password.isNotEmpty()) js.put("password", password)
        return liveService.liveJoin(js)
    }


    // 心跳
    fun roomUserHeartBeat(room_id: Long?): Observable<RoomDetailJson> {
        // Sends only the room id and returns the same RoomDetailJson type as roomDetail, so one
        // heartbeat reply can be handled like a detail reply.
        val js = JSONObject()
        js.put("room_id", room_id)
        return liveService.roomUserHeartBeat(js)
    }

    // 强制上麦
    fun liveForceUpMic(room_id: Long?, pos: Int?, source: String? = null, follow_mid: Long?): Observable<EmptyJson> {
        // source has a default but follow_mid after it does not, so callers that skip source must
        // name follow_mid. The follow_mid key name is taken from OpenRoomVar.FOLLOW_MID rather
        // than written out here.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("pos", pos)
        if (source != null) js.put("source", source)
        js.put(OpenRoomVar.FOLLOW_MID, follow_mid)
        return liveService.liveForceUpMic(js)
    }

    // 麦位位置切换
    fun liveChangeMic(room_id: Long?, pos: Int?): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("pos", pos)
        return liveService.liveChangeMic(js)
    }

    // 邀请上麦
    fun liveInviteMic(room_id: Long?, target_mid: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("target_mid", target_mid)
        return liveService.liveInviteMic(js)
    }

    // 邀请上麦
    fun liveInviteMicV2(room_id: Long?, target_mids: ArrayList<Long>?, pos: Int?): Observable<EmptyJson> {
        // Unlike liveInviteMic, this form names several targets and a seat position. Any of the
        // three fields is dropped when passed null.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("target_mids", target_mids)
        js.put("pos", pos)
        return liveService.liveInviteMicV2(js)
    }

    // 在线观众列表
    fun liveOnlineUserList(room_id: Long?, offset: String?): Observable<RoomOnlineDataJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("offset", offset)

        // The video-room check runs at call time. The same body goes to videoOnlineUserList when
        // the current room is a video room and to liveOnlineUserList otherwise, and both return
        // RoomOnlineDataJson.
        return if (RoomInstance.getInstance().isVideoRoom()) {//视频房
            liveService.videoOnlineUserList(js)
        } else {
            liveService.liveOnlineUserList(js)
        }
    }

    fun sharingProp(room_id: Long?, t_mid: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        // The receiver goes out under the short key t_mid, not target_mid.
        js.put("t_mid", t_mid)
        return liveService.sharingProp(js)
    }

    // 收到的礼物列表
    fun liveGiftReceived(target_mid: Long?): Observable<GiftDataGiftsJson> {
        val js = JSONObject()
        js.put("target_mid", target_mid)
        return liveService.liveGiftReceived(js)
    }

    // 商品列表
    fun liveProductList(): Observable<EmptyJson> {
        // Sends an empty body and returns EmptyJson, so no product data is parsed from the reply
        // here.
        val js = JSONObject()
        return liveService.liveProductList(js)
    }

    // 创建订单
    fun liveCreateOrder(product: String, pay_type: String, from: String?): Observable<OrderJson> {
        // product and pay_type are required strings. from is dropped when null.
        val js = JSONObject()
        js.put("product", product)
        js.put("pay_type", pay_type)
        js.put("from", from)
        return liveService.liveCreateOrder(js)
    }

    // 支付完成确认
    fun liveOrderConfirm(
        order_id: String?,
        out_order_id: String?,
        pay_type: String?,
        purchase_token: String?,
        productId: String?
    ): Observable<StatusJson> {
        // Builds exactly the same five-field body as liveOrderVerify; only the endpoint and the
        // result type differ. The productId key is camelCase, unlike the snake_case keys beside
        // it, and it is sent exactly as spelled.
        val js = JSONObject()
        js.put("order_id", order_id)
        js.put("out_order_id", out_order_id)
        js.put("pay_type", pay_type)
        js.put("purchase_token", purchase_token)
        js.put("productId", productId)
        return liveService.liveOrderConfirm(js)
    }

    // 进行订单校验
    fun liveOrderVerify(
        order_id: String?,
        out_order_id: String?,
        pay_type: String?,
        purchase_token: String?,
        productId: String?
    ): Observable<VerifyJson> {
        // Mirrors liveOrderConfirm field for field but returns VerifyJson. Any of the five values
        // left null is simply absent from the body.
        val js = JSONObject()
        js.put("order_id", order_id)
        js.put("out_order_id", out_order_id)
        js.put("pay_type", pay_type)
        js.put("purchase_token", purchase_token)
        js.put("productId", productId)
        return liveService.liveOrderVerify(js)
    }

    fun liveGetFacetimeProductsList(from: String?): Observable<VideoChargePagJson> {
        val js = JSONObject()
        js.put("from", from)
        return liveService.liveGetFacetimeProductsList(js)
    }

    // 密语BOSS候选人
    fun secretCandidates(room_id: Long?): Observable<RoomMic> {
        val js = JSONObject()
        // Only the room is sent; the candidates come back as a RoomMic.
        js.put("room_id", room_id)
        return liveService.secretCandidates(js)
    }

    // 密语邀请
    fun secretInvite(room_id: Long?, boss_mid: Long?, play_girl_mid: Long?): Observable<EmptyJson> {
        // Both users are nullable and are dropped when null, leaving only whichever ids were
        // given.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("boss_mid", boss_mid)//boss
        js.put("play_girl_mid", play_girl_mid)//陪玩
        return liveService.secretInvite(js)
    }

    // 密语回复
    fun secretReply(room_id: Long?, secret_id: Long?, reply: Int): Observable<EmptyJson> {
        // reply is a non-null Int and is always sent, while room_id and secret_id can be left out.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("secret_id", secret_id)
        js.put("reply", reply)
        return liveService.secretReply(js)
    }

    // 系统消息拉去接口
    fun livePushSys(last_id: String): Observable<NotifyDataJson> {
        // Pages by a string last_id. livePushSysV2 instead pages by a numeric offset together with
        // a tab.
        val js = JSONObject()
        js.put("last_id", last_id)
        return liveService.livePushSys(js)
    }

    fun livePushSysV2(offset: Long, tab: Int): Observable<NotifyDataJson> {
        // Both offset and tab are non-null, so every V2 request carries both keys.
        val js = JSONObject()
        js.put("offset", offset)
        js.put("tab", tab)
        return liveService.livePushSysV2(js)
    }

    // 历史弹幕列表
    fun liveDmkHistory(room_id: Long?): Observable<DmkDataJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        return liveService.liveDmkHistory(js)
    }

    // 禁说，禁麦
    fun liveBlockMic(
        kick_out_mid: Long? = null,
        kind: Long? = null,
        room_id: Long?,
        pos: Int?,
        action: String
    ): Observable<EmptyJson> {
        // kick_out_mid and kind have defaults, but room_id, pos and action after them do not, so
        // positional callers must pass all five. Named callers can omit the first two, which are
        // then left out of the body.
        val js = JSONObject()
        js.put("kick_out_mid", kick_out_mid)
        js.put("kind", kind)
        js.put("room_id", room_id)
        js.put("pos", pos)
        js.put("action", action)
        return liveService.liveBlockMic(js)
    }

    // Shop拉促
    fun liveShopUrge(tab_name: String?): Observable<String> {
        // A null tab_name sends an empty body.
        val js = JSONObject()
        js.put("tab_name", tab_name)
        return liveService.liveShopUrge(js)
    }

    // 装备购买
    fun liveEquipBuy(privilege_id: Long?, rcFrom: Int, rcQuick: Boolean? = null, coin_store_goods_id: Long? = null, num: Long? = 1L,
                     act_pri: Long? = null, auto_use_cou: Boolean? = true): Observable<StatusJson> {
        // rc_quick becomes true whenever rcQuick is null or omitted, so only an explicit false
        // reaches the server as false. num defaults to 1 and auto_use_cou to true, while
        // coin_store_goods_id and act_pri default to null and are dropped. Example:
        // liveEquipBuy(9, 2) sends privilege_id 9, rc_from 2, rc_quick true, num 1 and
        // auto_use_cou true.
        val js = JSONObject()
        js.put("privilege_id", privilege_id)
        js.put("rc_from", rcFrom)
        js.put("rc_quick", rcQuick ?: true)
        js.put("coin_store_goods_id", coin_store_goods_id)
        js.put("num", num)
        js.put("act_pri", act_pri)
        js.put("auto_use_cou", auto_use_cou)

        return liveService.liveEquipBuy(js)
    }

    // 弹幕游戏
    fun liveDmkGame(room_id: Long?, type: Int): Observable<String> {
        // type is a non-null Int and is always sent.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("type", type)
        return liveService.liveDmkGame(js)
    }

    // 弹幕清屏
    fun liveDmkClear(room_id: Long?): Observable<String> {
        val js = JSONObject()
        js.put("room_id", room_id)
        return liveService.liveDmkClear(js)
    }

    // 评价跳转appStore
    fun liveMiscEvaluate(array: JSONArray? = null, other: String? = null, score: Int? = null): Observable<JumpAppStoreJson> {
        // The JSONArray is sent under the key reason, not array. With all three arguments left at
        // their defaults, the body is empty.
        val js = JSONObject()
        js.put("reason", array)
        js.put("other", other)
        js.put("score", score)
        return liveService.liveMiscEvaluate(js)
    }

    // 获取推送开关
    fun liveMiscGetPushSetting(): Observable<PushSettingJson> {
        // Reads the settings with an empty body. liveMiscUpdatePushSetting writes them back.
        val js = JSONObject()
        return liveService.liveMiscGetPushSetting(js)
    }

    // 修改推送状态
    fun liveMiscUpdatePushSetting(
        friend_msg_push: Int,
        live_reminder_push: Int,
        show_preview_text: Int,
        app_inside_push: Int
    ): Observable<String> {
        // All four switches are non-null Ints, so every update sends the full set rather than only
        // the changed ones.
        val js = JSONObject()
        js.put("friend_msg_push", friend_msg_push)//私信
        js.put("live_reminder_push", live_reminder_push)//开播提醒
        js.put("show_preview_text", show_preview_text)//私信消息预览
        js.put("app_inside_push", app_inside_push)//APP 内弹窗消息提醒
        return liveService.liveMiscUpdatePushSetting(js)
    }

    // 贡献榜
    fun liveContributionList(room_id: Long?, offset: String?, type: Int): Observable<RankItemDataJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("offset", offset)
        js.put("type", type)
        // As with the online list, the current room type picks videoContributionList or
        // liveContributionList at call time, and both return RankItemDataJson.
        return if (RoomInstance.getInstance().isVideoRoom()) {//视频房
            liveService.videoContributionList(js)
        } else {
            liveService.liveContributionList(js)
        }
    }

    // 修改计分板状态
    fun updateScoreboardStatus(room_id: Long?, status: Int?): Observable<EmptyJson> {
        // Both fields are nullable, so a null status sends only the room id.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("status", status)
        return liveService.updateScoreboardStatus(js)
    }

    // NewRec
    fun liveNewRec(): Observable<RecAttListJson> {
        // liveNewRec and liveNewRecClose both send empty bodies. They differ only in endpoint and
        // result type.
        val js = JSONObject()
        return liveService.liveNewRec(js)
    }

    fun liveNewRecClose(): Observable<EmptyJson> {
        val js = JSONObject()
        return liveService.liveNewRecClose(js)
    }

    // 拉取加入的组列表
    fun joinRoomList(offset: String?, target_mid: Long?): Observable<JoinRoomListDataJson> {
        // Shares its signature, body and result type with following; only the endpoint differs.
        val js = JSONObject()
        js.put("offset", offset)
        js.put("target_mid", target_mid)
        return liveService.joinRoomList(js)
    }

    // 拉取关注的组列表
    fun following(offset: String?, target_mid: Long?): Observable<JoinRoomListDataJson> {
        val js = JSONObject()
        js.put("offset", offset)
        js.put("target_mid", target_mid)
        return liveService.following(js)
    }

    // 邀请加入房间
    fun inviteJoinGroup(room_id: Long?, target_mid: Long?): Observable<EmptyJson> {
        // Sends the inviter's chosen room and the invitee, and either key is dropped if null.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("target_mid", target_mid)
        return liveService.inviteJoinGroup(js)
    }

    // 批量关注
    fun liveAddAtts(uids: JSONArray, from: String): Observable<EmptyJson> {
        val js = JSONObject()
        // The caller's JSONArray is put in as it is under uids, and from is always present.
        js.put("uids", uids)
        js.put("from", from)
        return liveService.liveAddAtts(js)
    }

    fun shareRoom(room_id: Long?): Observable<EmptyJson> {
        // Only the room id is sent, and the key is dropped if it is null.
        val js = JSONObject()
        js.put("room_id", room_id)
        return liveService.shareRoom(js)
    }

    fun liveReadUpgradeMsg(room_id: Long?): Observable<EmptyJson> {
        // Only the room id is sent, and an EmptyJson comes back.
        val js = JSONObject()
        js.put("room_id", room_id)
        return liveService.liveReadUpgradeMsg(js)
    }

    //同频/达成关系
    fun relationSendRelation(relation_id: Long?, to_mid: Long?, half_config_id: Long?, rcFrom: Int, rcQuick: Boolean? = null): Observable<RelationSendJson> {
        // Follows the same rc_quick rule as liveEquipBuy: null or omitted becomes true.
        // relation_id, to_mid and half_config_id are dropped when null.
        val js = JSONObject()
        js.put("relation_id", relation_id)
        js.put("to_mid", to_mid)
        js.put("half_config_id", half_config_id)
        js.put("rc_from", rcFrom)
        js.put("rc_quick", rcQuick ?: true)
        return liveService.relationSendRelation(js)
    }

    // 赠送装备
    fun privilegeEquipSend(
        privilege_id: Long?,
        to_mids: List<Long>,
        from: String? = "profile",
        coin_store_goods_id: Long?,
        rcFrom: Int,
        rcQuick: Boolean? = null,
        act_pri: Long? = null,
        auto_use_cou: Boolean? = true,
        num: Long? = 1L
    ): Observable<RelationSendJson> {
        val js = JSONObject()
        js.put("privilege_id", privilege_id)
        // to_mids is wrapped with JSONArray's collection constructor, so it is sent as a real JSON
        // array. An empty list gives an empty array rather than a missing key.
        js.put("to_mids", JSONArray(to_mids))
        // from defaults to profile, but an explicit null removes the key. The defaults for
        // rc_quick, auto_use_cou and num match liveEquipBuy.
        js.put("from", from)
        js.put("coin_store_goods_id", coin_store_goods_id)
        js.put("rc_from", rcFrom)
        js.put("rc_quick", rcQuick ?: true)
        js.put("act_pri", act_pri)
        js.put("auto_use_cou", auto_use_cou)
        js.put("num", num)
        return liveService.privilegeEquipSend(js)
    }

    //同意拒绝达成，同频关系
    fun handleRelation(apply_id: String?, status: Int?, msgid: Long?, session_id: Long?, type: Int?): Observable<RelationHandleJson> {
        // All five fields are nullable and each is dropped when null, so a call with only apply_id
        // and status sends just those two.
        val js = JSONObject()
        js.put("apply_id", apply_id)
        js.put("status", status)
        js.put("msgid", msgid)
        js.put("session_id", session_id)
        js.put("type", type)
        return liveService.handleRelation(js)
    }

    //达成关系，增加次数
    fun incRelationCntLimit(half_config_id: Long?, rcFrom: Int, rcQuick: Boolean? = null): Observable<RelationSendJson> {
        // Carries only half_config_id plus the rc_from and rc_quick pair, where a null rcQuick
        // becomes true.
        val js = JSONObject()
        js.put("half_config_id", half_config_id)
        js.put("rc_from", rcFrom)
        js.put("rc_quick", rcQuick ?: true)
        return liveService.incRelationCntLimit(js)
    }

    //断开关系
    fun breakupRelation(target_mid: Long, rcFrom: Int, rcQuick: Boolean? = null): Observable<RelationSendJson> {
        // target_mid is a non-null Long here and is always sent. breakupRelation and
        // rebuildRelation build identical bodies for different endpoints.
        val js = JSONObject()
        js.put("target_mid", target_mid)
        js.put("rc_from", rcFrom)
        js.put("rc_quick", rcQuick ?: true)
        return liveService.breakupRelation(js)
    }

    //重新建立关系
    fun rebuildRelation(target_mid: Long, rcFrom: Int, rcQuick: Boolean? = null): Observable<RelationSendJson> {
        // Same body as breakupRelation, including rc_quick defaulting to true.
        val js = JSONObject()
        js.put("target_mid", target_mid)
        js.put("rc_from", rcFrom)
        js.put("rc_quick", rcQuick ?: true)
        return liveService.rebuildRelation(js)
    }

    //助力关系
    fun relationshipHelper(type: Int?, target_mid: Long?): Observable<EmptyJson> {
        // type and target_mid are both optional in effect, since null drops either key.
        val js = JSONObject()
        js.put("type", type)
        js.put("target_mid", target_mid)
        return liveService.relationshipHelper(js)
    }

    //贵族配置
    fun liveGuizuConfig(): Observable<GuizuConfigDataJson> {
        // Fetches the configuration with an empty body.
        val js = JSONObject()
        return liveService.liveGuizuConfig(js)
    }


    // sendText
    fun liveSendText(msg: String?, room_id: Long?, at_mid: Long?): Observable<EmptyJson>? {
        // Throttles chat text. The request is built and sent only when the time since
        // RoomInstance.lastSendTime, divided by 1000, exceeds RoomInstance.text_fre. Otherwise
        // null comes back and nothing is sent, so callers must handle a null Observable.
        val currentTime = SystemClock.elapsedRealtime()

        // elapsedRealtime counts from boot, so changing the wall clock does not affect the gap.
        // Example with text_fre 2 and integer timestamps: a gap of 2,999 ms divides to 2, which is
        // not above 2, so nothing is sent; 3,000 ms gives 3 and the message goes.
        if ((currentTime - RoomInstance.getInstance().lastSendTime) / 1000 > RoomInstance.getInstance().text_fre) {
            val js = JSONObject()
            js.put("msg", msg)
            js.put("room_id", room_id)
            // at_mid is sent only when it is positive. Null, 0 and negative values are all left
            // out.
            if ((at_mid ?: 0L) > 0L) js.put("at_mid", at_mid)

            //记录当前发送时间
            RoomInstance.getInstance().lastSendTime = SystemClock.elapsedRealtime()

            // lastSendTime is reset just above, before this request is issued. A send that later
            // fails therefore still starts a new throttle window of text_fre seconds.
            return liveService.liveSendText(js)
        }

        // Reached inside the throttle window. No request is made and lastSendTime is not touched,
        // so the next attempt measures from the same earlier send.
        return null
    }

    // switchCtl
    fun misScwitchCtl(switch_name: String, value: Int, room_id: Long? = null, mid: Long? = null): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("switch_name", switch_name)
        js.put("value", value)
        // These guards have the same effect as put's own null removal: room_id and mid appear only
        // when given.
        if (room_id != null) js.put("room_id", room_id)
        if (mid != null) js.put("mid", mid)
        return liveService.misScwitchCtl(js)
    }

    // 免打扰  misCloseDisturb
    fun misCloseDisturb(typ: Int): Observable<EmptyJson> {
        val js = JSONObject()
        // The single field goes out under the key typ.
        js.put("typ", typ)
        return liveService.misCloseDisturb(js)
    }

    // 特权详情接口
    fun privilegePreview(privilege_id: Long?, target_mid: Long?): Observable<PrivilegeDetailDataJson> {
        val js = JSONObject()
        // Both ids are nullable and are dropped when null.
        js.put("privilege_id", privilege_id)
        js.put("target_mid", target_mid)
        return liveService.privilegePreview(js)
    }

    // 勋章墙 privilegMedalHomepage
    fun privilegMedalHomepage(): Observable<MedalHomepageJson> {
        val js = JSONObject()
        // Sends an empty body.
        return liveService.privilegMedalHomepage(js)
    }

    // privilegDetail
    fun privilegDetail(task_id: Long?): Observable<BaseDataJson3<PrivilegeDetailJson>> {
        val js = JSONObject()
        // The reply is typed as the generic BaseDataJson3 wrapper around PrivilegeDetailJson
        // rather than a dedicated type.
        js.put("task_id", task_id)
        return liveService.privilegDetail(js)
    }

    // setting
    fun setting(kind: Long?, value: Int?): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("kind", kind)
        // kind and value are each dropped when null.
        js.put("value", value)
        return liveService.setting(js)
    }

    // 邀请开麦
    fun inviteOpenMic(room_id: Long?, target_mid: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        // The same room-and-target body as liveInviteMic, sent to a different endpoint.
        js.put("room_id", room_id)
        js.put("target_mid", target_mid)
        return liveService.inviteOpenMic(js)
    }

    // 聊天任务拉取
    fun liveChatMission(to_mid: Long?, is_first_toast: Boolean?): Observable<ChatTaskDataJson> {
        val js = JSONObject()
        js.put("to_mid", to_mid)
        // is_first_toast is a nullable Boolean, so null leaves it out rather than sending false.
        js.put("is_first_toast", is_first_toast)
        return liveService.liveChatMission(js)
    }

    //聊天任务入口
    fun liveTaskEnter(to_mid: Long?): Observable<ChatTaskEnterJson> {
        val js = JSONObject()
        // Same body and result type as chatMissionEntrance; only the endpoint differs.
        js.put("to_mid", to_mid)
        return liveService.liveTaskEnter(js)
    }

    //聊天任务领取
    fun liveTaskReward(to_mid: Long?, mission_id: Int?): Observable<RewardJson> {
        val js = JSONObject()
        js.put("to_mid", to_mid)
        // Same two fields and result type as chatMissionReward.
        js.put("mission_id", mission_id)
        return liveService.liveTaskReward(js)
    }

    fun liveTaskMids(): Observable<TaskMidJson> {
        // Sends an empty body; beckoningMids returns the same TaskMidJson type.
        val js = JSONObject()
        return liveService.liveTaskMids(js)
    }

    fun liveMissionSessionV2(): Observable<MissionMidDataJson> {
        // Both session calls send empty bodies and return MissionMidDataJson.
        val js = JSONObject()
        return liveService.liveMissionSessionV2(js)
    }

    fun chatMissionSessions(): Observable<MissionMidDataJson> {
        val js = JSONObject()
        return liveService.chatMissionSessions(js)
    }

    fun chatMissionEntrance(to_mid: Long?): Observable<ChatTaskEnterJson> {
        // Mirrors liveTaskEnter: the same to_mid body and the same ChatTaskEnterJson result.
        val js = JSONObject()
        js.put("to_mid", to_mid)
        return liveService.chatMissionEntrance(js)
    }

    fun chatMissionDetail(to_mid: Long?): Observable<ChatTaskDataJson> {
        // Carries only to_mid, unlike liveChatMission, which also sends is_first_toast, though
        // both return ChatTaskDataJson.
        val js = JSONObject()
        js.put("to_mid", to_mid)
        return liveService.chatMissionDetail(js)
    }

    fun chatMissionReward(to_mid: Long?, mission_id: Int?): Observable<RewardJson> {
        // Identical body to liveTaskReward, sent to a different endpoint.
        val js = JSONObject()
        js.put("to_mid", to_mid)
        js.put("mission_id", mission_id)
        return liveService.chatMissionReward(js)
    }

    fun liveAB(): Observable<ABJson> {
        val js = JSONObject()
        // Sends an empty body.
        return liveService.liveAB(js)
    }

    fun liveUserFeedList(action: Int?, limit: Int?): Observable<RoomListJson> {
        val js = JSONObject()
        // Same action-and-limit shape as liveDoubleRoomList, and both return RoomListJson.
        js.put("action", action)
        js.put("limit", limit)
        return liveService.liveUserFeedList(js)
    }

    //快速回复
    fun quickMsgList(contact_mid: Long?): Observable<QuickMsgListJson> {
        val js = JSONObject()
        // The contact is dropped if null.
        js.put("contact_mid", contact_mid)
        return liveService.quickMsgList(js)
    }

    fun weatherglass(target_mid: Long?): Observable<WeatherglassJson> {
        val js = JSONObject()
        // The target is dropped if null.
        js.put("target_mid", target_mid)
        return liveService.weatherglass(js)
    }

    //红点消除接口
    fun readRedDot(target_mid: Long?, type: Int? = 1): Observable<EmptyJson> {
        val js = JSONObject()
        // type defaults to 1, but an explicit null leaves it out, so the server then sees only
        // target_mid.
        js.put("target_mid", target_mid)
        js.put("type", type)
        return liveService.readRedDot(js)
    }

    fun chatTabRecList(source: String): Observable<RoomListJson> {
        val js = JSONObject()
        // source is a non-null String and is always present.
        js.put("source", source)
        return liveService.chatTabRecList(js)
    }

    fun getBeckoningConfig(): Observable<MatchDataJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.getBeckoningConfig(js)
    }

    /**
     * 匹配开始
     */
    fun startBeckoning(): Observable<StatusJson> {
        // Sends an empty body, so nothing in the request identifies what is being matched beyond
        // the session itself.
        val js = JSONObject()
        return liveService.startBeckoning(js)
    }

    /**
     * 匹配结束
     */
    fun stopBeckoning(cancel_time: Long): Observable<EmptyJson> {
        val js = JSONObject()
        // cancel_time is a non-null Long and is always sent.
        js.put("cancel_time", cancel_time)
        return liveService.stopBeckoning(js)
    }

    fun beckoningHelper(to_mid: Long): Observable<IconJson> {
        val js = JSONObject()
        // to_mid is non-null and always present.
        js.put("to_mid", to_mid)
        return liveService.beckoningHelper(js)
    }

    fun beckoningMids(): Observable<TaskMidJson> {
        val js = JSONObject()
        // Sends an empty body.
        return liveService.beckoningMids(js)
    }

    /**
     * pkStartPk
     */
    fun pkStartPk(room_id: Long?, duration: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        // Both fields are dropped when null.
        js.put("room_id", room_id)
        js.put("duration", duration)
        return liveService.pkStartPk(js)
    }

    /**
     * 私信用户接口
     */
    fun imStranger(to_mid: Long?): Observable<GiftUserJson> {
        val js = JSONObject()
        js.put("to_mid", to_mid)
        // Delegates to the service method spelled ImStranger, capitalised unlike this wrapper.
        return liveService.ImStranger(js)
    }

    //麦序开关
    fun liveMicSetUserSwitcher(key: String?, value: Any): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("key", key)
        // value is a non-null Any, so the key is always present. A non-finite Double passed here
        // would make put throw JSONException. from is always the string 1, not a number.
        js.put("value", value)
        js.put("from", "1")
        return liveService.liveMicSetUserSwitcher(js)
    }

    /**
     * 摇色子
     */
    // region 摇色子
    fun shakeDiceRule(other_mid: Long?): Observable<RulesDataJson> {
        val js = JSONObject()
        // The rule request names only the other player.
        js.put("other_mid", other_mid)
        return liveService.shakeDiceRule(js)
    }

    fun inviteDiceGame(other_mid: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("other_mid", other_mid)
        // Sends an invitation naming the other player.
        return liveService.inviteDiceGame(js)
    }

    fun acceptDiceGame(other_mid: Long?, game_id: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        js.put("other_mid", other_mid)
        // Names both the inviter and the game being accepted.
        js.put("game_id", game_id)
        return liveService.acceptDiceGame(js)
    }

    fun diceGameInfo(game_id: Long?): Observable<RulesDataJson> {
        val js = JSONObject()
        // The game is identified only by game_id.
        js.put("game_id", game_id)
        return liveService.diceGameInfo(js)
    }
    // endregion

    // region Pk
    fun getInvitePkList(room_id: Long?): Observable<RoomPKListJson> {
        val js = JSONObject()
        // Only the room id is sent.
        js.put("room_id", room_id)
        return liveService.getInvitePkList(js)
    }

    fun startRandomPk(room_id: Long?, action: Int?, type: Int): Observable<EmptyJson> {
        val js = JSONObject()
        // type is a non-null Int and is always present, while room_id and action can be dropped.
        js.put("room_id", room_id)
        js.put("action", action)
        js.put("type", type)
        return liveService.startRandomPk(js)
    }

    fun requestPK(room_id: Long?, fangzhu: Long?): Observable<PKRequstTimeJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        // The fangzhu argument goes out under the key room_owner_id.
        js.put("room_owner_id", fangzhu)
        return liveService.requestPK(js)
    }

    fun updateOkSetting(accept_pk: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        // accept_pk is dropped when null, which leaves an empty body.
        js.put("accept_pk", accept_pk)
        return liveService.updateOkSetting(js)
    }

    fun invitePk(target_mid: Int, action: Int, type: Int): Observable<EmptyJson> {
        val js = JSONObject()
        // Takes target_mid as an Int, unlike the Long mids used elsewhere, and all three fields
        // are always sent.
        js.put("target_mid", target_mid)
        js.put("action", action)
        js.put("type", type)
        return liveService.invitePk(js)
    }

    fun reportPKInvite(invite_id: Int, action: Int): Observable<RoomPKReportJson> {
        val js = JSONObject()
        // Both values are non-null Ints.
        js.put("invite_id", invite_id)
        js.put("action", action)
        return liveService.reportPKInvite(js)
    }

    fun pkRankInfo(room_id: Long): Observable<PKRankJson> {
        val js = JSONObject()
        js.put("room_id", room_id)
        // The role is decided from RoomInstance at call time, not passed in by the caller.
        if (RoomInstance.getInstance().isFangzhu()) {// 房主 role 为 0，其他为 1
            js.put("role", 0)
        } else {
            js.put("role", 1)
        }
        return liveService.pkRankInfo(js)
    }

    fun pkRankReward(): Observable<PKStageGiftJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.pkRankReward(js)
    }

    fun pkReplyAd(apply_mid: Int, room_id: Int, action: Int): Observable<PKReplyAdJson> {
        val js = JSONObject()
        // room_id is an Int here rather than a Long, and all three keys are always sent.
        js.put("apply_mid", apply_mid)
        js.put("room_id", room_id)
        js.put("action", action)
        return liveService.pkReplyAd(js)
    }

    fun pkBoost(room_id: Long?, pk_id: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        // Both ids are dropped when null.
        js.put("room_id", room_id)
        js.put("pk_id", pk_id)
        return liveService.pkBoost(js)
    }

    fun pkRank(room_id: Long?, type: Int?, offset: Int?): Observable<PkRankDataJson> {
        val js = JSONObject()
        // offset is a nullable Int here, while PkRich_rank takes a Long offset.
        js.put("room_id", room_id)
        js.put("type", type)
        js.put("offset", offset)
        return liveService.pkRank(js)
    }

    fun pkReward(pk_id: Long?): Observable<PkRewardDataJson> {
        val js = JSONObject()
        // Only pk_id is sent.
        js.put("pk_id", pk_id)
        return liveService.pkReward(js)
    }

    fun pkPrivilegeTab(room_id: Long?): Observable<PkPrivilegeDataJson> {
        val js = JSONObject()
        // Only the room id is sent.
        js.put("room_id", room_id)
        return liveService.pkPrivilegeTab(js)
    }

    fun PkRich_rank(room_id: Long?, offset: Long?): Observable<PkVipRankDataJson> {
        val js = JSONObject()
        // Pages by a Long offset, which is dropped when null.
        js.put("room_id", room_id)
        js.put("offset", offset)
        return liveService.PkRich_rank(js)
    }
    // endregion


    // region 周周卡
    fun weeksCardInfo(): Observable<WeeksCardInfoJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.weeksCardInfo(js)
    }

    fun weeksCardSignIn(sign_day: Long?): Observable<WeeksCardSignJson> {
        val js = JSONObject()
        // sign_day is dropped if null, leaving an empty body.
        js.put("sign_day", sign_day)
        return liveService.weeksCardSignIn(js)
    }

    fun weeksCardAllowedBuy(): Observable<ShopInfomation> {
        // weeksCardAllowedBuy and firstReunionAllowedBuy send empty bodies and return
        // ShopInfomation.
        val js = JSONObject()
        return liveService.weeksCardAllowedBuy(js)
    }

    fun firstReunionAllowedBuy(): Observable<ShopInfomation> {
        val js = JSONObject()
        return liveService.firstReunionAllowedBuy(js)
    }

    fun getReunionGiftInfo(): Observable<FirstChargeInfoJson> {
        // Sends an empty body and returns FirstChargeInfoJson.
        val js = JSONObject()
        return liveService.getReunionGiftInfo(js)
    }

    /** The first-charge offer's twins of the two reunion calls above (paths follow theirs). */
    fun firstRechargeAllowedBuy(): Observable<ShopInfomation> {
        val js = JSONObject()
        return liveService.firstRechargeAllowedBuy(js)
    }

    fun getRechargeGiftInfo(): Observable<FirstChargeInfoJson> {
        val js = JSONObject()
        return liveService.getRechargeGiftInfo(js)
    }
    // endregion


    /**
     * 获取要扫描的app列表
     */
    fun liveGetAppDetect(): Observable<AppDetectList> {
        // Sends an empty body; the reply lists the apps that liveReportAppDetect later reports on.
        val js = JSONObject()
        return liveService.liveGetAppDetect(js)
    }

    /**
     * 上报app状态
     */
    fun liveReportAppDetect(datas: List<RecordAppStatus>): Observable<EmptyJson> {
        // Collapses the list into a map from app to whether appStatus equals 1, so any other
        // status counts as false. If an app appears twice, the last entry wins: [(x,1),(x,0)] ends
        // as x to false. An empty list sends an empty map.
        val data = HashMap<String?, Boolean>()
        datas.forEach {
            data[it.app] = it.appStatus == 1
        }

        val js = JSONObject()
        js.put("data", data)

        return liveService.liveReportAppDetect(js)
    }

    /**
     * PK升级状态分享
     */
    fun pkShareResult(
        room_id: Long?,
        pk_id: Long?,
        before_pk_level: Int?,
        after_pk_level: Int?,
        win_streak: Int?,
        mvp_mid: Long?
    ): Observable<PkRoomShareResultJson> {
        // All six fields are nullable and each is dropped when null.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("pk_id", pk_id)
        js.put("before_pk_level", before_pk_level)
        js.put("after_pk_level", after_pk_level)
        js.put("win_streak", win_streak)
        js.put("mvp_mid", mvp_mid)
        return liveService.pkShareResult(js)
    }

    fun getRoomTypes(): Observable<RoomTypesJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.getRoomTypes(js)
    }

    // region 双人房相关
    fun doubleRoomAccept(match_id: Long?): Observable<MvpAcceptJson> {
        // Only match_id is sent.
        val js = JSONObject()
        js.put("match_id", match_id)
        return liveService.doubleRoomAccept(js)
    }

    fun liveDoubleRoomList(action: Int?, limit: Int?): Observable<RoomListJson> {
        val js = JSONObject()
        // Same shape as liveUserFeedList, sent to a different endpoint.
        js.put("action", action)
        js.put("limit", limit)
        return liveService.liveDoubleRoomList(js)
    }

    fun liveDoubleRoomMatch(action: Int?): Observable<EmptyJson> {
        val js = JSONObject()
        // A null action sends an empty body.
        js.put("action", action)
        return liveService.liveDoubleRoomMatch(js)
    }

    fun liveDoubleRoomConfig(): Observable<MatchDataJson> {
        // Returns MatchDataJson, the same type as getBeckoningConfig.
        val js = JSONObject()
        return liveService.liveDoubleRoomConfig(js)
    }
    // region 停留时长
    fun stayTimeSustain(config_stay_time: Int): Observable<EmptyJson> {
        val js = JSONObject()
        // config_stay_time is a non-null Int and is always sent.
        js.put("config_stay_time", config_stay_time)
        return liveService.stayTimeSustain(js)
    }
    // endregion

    // endregion

    fun ludoPromptFrequency(room_id: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        // Only the room id is sent.
        js.put("room_id", room_id)
        return liveService.ludoPromptFrequency(js)

    }

    fun rejectTypeApply(room_id: Long?, mid: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        // Names the room and the mid whose request is rejected.
        js.put("room_id", room_id)
        js.put("mid", mid)
        return liveService.rejectTypeApply(js)
    }

    fun applyChangeType(room_id: Long?): Observable<EmptyJson> {
        val js = JSONObject()
        // Only the room id is sent.
        js.put("room_id", room_id)
        return liveService.applyChangeType(js)
    }

    fun getRecommendOnQuitV3(room_id: Long?, type: Int): Observable<BaseDataJson3<RoomJson>> {
        val js = JSONObject()
        // type is always present, and the result is wrapped in BaseDataJson3.
        js.put("room_id", room_id)
        js.put("type", type)
        return liveService.getRecommendOnQuitV3(js)
    }

    fun saveStrategyLetter(strategy_letter: String?, kind: Long?,dur:Long?): Observable<StrategyLetterJson> {
        val js = JSONObject()
        // Each of the three fields is dropped when null.
        js.put("strategy_letter", strategy_letter)
        js.put("kind", kind)
        js.put("dur", dur)
        return liveService.saveStrategyLetter(js)
    }

    /**
     * 获取个人的勋章（头衔）列表
     */
    fun getUserTitleMedals(mid: Long?, all: Boolean?): Observable<UserTitleDataJson> {
        val js = JSONObject()
        // all is a nullable Boolean, so null omits it rather than sending false.
        js.put("mid", mid)
        js.put("all", all)
        return liveService.getUserTitleMedals(js)
    }

    fun getDiceQuestion(kind: Long?, msg_id: Long? = null, id: Long? = null): Observable<GameQuestionJson> {
        val js = JSONObject()
        // msg_id is put even when null and is then dropped, and id has an explicit guard, so both
        // end up absent when null.
        js.put("kind", kind)
        js.put("msg_id", msg_id)
        if (id != null) js.put("id", id)
        return liveService.getDiceQuestion(js)
    }

    fun joinDice(msg_id: Long? = null, t_mid: Long? = null, from_mid: Long? = null, kind: Long?): Observable<EmptyJson> {
        // kind comes last and has no default, so callers usually name it, as the two-argument
        // overload below does; msg_id and from_mid then stay null and are omitted.
        val js = JSONObject()
        js.put("msg_id", msg_id)
        js.put("t_mid", t_mid)
        js.put("from_mid", from_mid)
        js.put("kind", kind)
        return liveService.joinDice(js)
    }

    /** The form naming the dice's receiver and kind (the room input's invitation). */
    fun joinDice(toMid: Long?, type: Long?): Observable<EmptyJson> = joinDice(t_mid = toMid, kind = type)

    fun ariSetting(kind: Long? = null, value: Long? = null, cover_id: Long? = null): Observable<EmptyJson> {
        // Every field has a null default, so a call with no arguments sends an empty body.
        val js = JSONObject()
        js.put("value", value)
        js.put("kind", kind)
        js.put("cover_id", cover_id)
        return liveService.ariSetting(js)
    }

    fun mysterySwitch(kind: Long? = null): Observable<EmptyJson> {
        val js = JSONObject()
        // kind defaults to null, giving an empty body.
        js.put("kind", kind)
        return liveService.mysterySwitch(js)
    }

    fun submitWhatsApp(number: String, from: Int): Observable<EmptyJson> {
        val js = JSONObject()
        // Both fields are non-null and always sent.
        js.put("number", number)
        js.put("from", from)
        return liveService.submitWhatsApp(js)
    }

    fun commonWord(action: Long, msg: String? = null, id: Long? = null, typ: Int? = null): Observable<QuickMsgListJson> {
        val js = JSONObject()
        // action is always present, while msg, id and typ appear only when non-null.
        js.put("action", action)
        js.put("msg", msg)
        js.put("id", id)
        js.put("typ", typ)
        return liveService.commonWord(js)
    }

    fun readNotificationRedDot(): Observable<EmptyJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.readNotificationRedDot(js)
    }

    fun liveRoomHomepage(from: Int?): Observable<AllHomePagerJson> {
        val js = JSONObject()
        // from is dropped when null.
        js.put("from", from)
        return liveService.liveRoomHomepage(js)

    }

    /**
     * 根据房间类型获取对应房间
     */
    fun liveRoomGetCorrespondingRoom(type: Int): Observable<HomePagerJson> {
        val js = JSONObject()
        // type is a non-null Int and is always sent.
        js.put("type", type)

        return liveService.liveRoomGetCorrespondingRoom(js)
    }

    fun partyActivityHandle(apply_id: String?, status: Int?): Observable<JSONObject> {
        val js = JSONObject()
        // The reply is typed as a raw JSONObject, so callers read its fields by name.
        js.put("apply_id", apply_id)
        js.put("status", status)
        return liveService.partyActivityHandle(js)
    }

    /**
     * 获取广播话题
     */
    fun getBroadcastTopic(room_id: Long?): Observable<BroadCastListJson> {
        val js = JSONObject()
        // Only the room id is sent.
        js.put("room_id", room_id)
        return liveService.getBroadcastTopic(js)
    }

    /**
     * 获取围观者头像
     */
    fun getOnlookersAvatar(room_id: Long?): Observable<BroadCastAvatarJson> {
        val js = JSONObject()
        // Only the room id is sent.
        js.put("room_id", room_id)
        return liveService.getOnlookersAvatar(js)
    }

    /**
     * 发布广播题目
     */
    fun publishBroadcast(action: Int?, room_id: Long?, topic_id: Int?, desc: String?): Observable<EmptyJson> {
        // All four fields are nullable and each is dropped when null.
        val js = JSONObject()
        js.put("action", action)
        js.put("room_id", room_id)
        js.put("topic_id", topic_id)
        js.put("desc", desc)
        return liveService.publishBroadcast(js)
    }

    /**
     * 财富等级设置
     */
    fun setWealthSetting(kind: Int?, value: Int?): Observable<EmptyJson> {
        // kind and value are each dropped when null.
        val js = JSONObject()
        js.put("kind", kind)
        js.put("value", value)
        return liveService.setWealthSetting(js)
    }

    /**
     * 聊天权益接口
     */
    fun getChatPrivilege(): Observable<ChatPrivilegeJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.getChatPrivilege(js)
    }

    /**
     * 商品预览
     */
    fun getStoreProductPreview(id: Long?, type: Int?, from: String?): Observable<StoreProductPreviewJson> {
        // Each of the three fields is dropped when null.
        val js = JSONObject()
        js.put("id", id)
        js.put("type", type)
        js.put("from", from)

        return liveService.getStoreProductPreview(js)
    }

    /**
     * getPrivilegeCustomContent
     */
    fun getPrivilegeCustomContent(type: Long?): Observable<PrivilegeCustomContentJson> {
        // Only type is sent.
        val js = JSONObject()
        js.put("type", type)
        return liveService.getPrivilegeCustomContent(js)
    }

    fun getTabRemindStatus(): Observable<TabRemindStatusJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.getTabRemindStatus(js)
    }


    /**
     * sendBusCard
     */
    fun sendBusCard(room_id: Long? = null,to_mid:Long? = null): Observable<MrtSendCardJson> {
        // Both arguments default to null, so a bare call sends an empty body.
        val js = JSONObject()
        js.put("room_id", room_id)
        js.put("to_mid", to_mid)
        return liveService.sendBusCard(js)
    }

    fun mrtSettings(): Observable<ChatQuickReplayJson> {
        val js = JSONObject()
        // The body is a fixed kind with no caller input.
        js.put("kind", 3)
        return liveService.mrtSettings(js)
    }

    fun mrtGetUserStatus(mid: Long? = null): Observable<MrtGetUserStatusJson> {
        // Wraps a single mid into the mids array. JSONArray.put accepts null, so a null mid still
        // yields a one-element array holding null rather than an empty one.
        val js = JSONObject()
        val arr = JSONArray()
        arr.put(mid)
        js.put("mids", arr)
        return liveService.mrtGetUserStatus(js)
    }

    /**
     * beforeLeaveGame
     */
    fun beforeLeaveGame(): Observable<BeforeLeaveGameJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.beforeLeaveGame(js)
    }

    fun chatUnionSessions(): Observable<MissionChatUnionMidDataJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.chatUnionSessions(js)
    }

    fun unionReceptionMatchAnchor(tab_id: Int): Observable<EmptyJson> {
        val js = JSONObject()
        // tab_id is a non-null Int and is always sent.
        js.put("tab_id", tab_id)
        return liveService.unionReceptionMatchAnchor(js)
    }

    /**
     * 日志上报
     */
    fun deviceLogCallback(task_id: Long, objectKey: String): Observable<EmptyJson> {
        val js = JSONObject()
        // The single object key is sent as a one-entry files list next to task_id.
        js.put("task_id", task_id)
        js.put("files", arrayListOf(objectKey))
        return liveService.deviceLogCallback(js)
    }

    //找回流失用户活动
    fun lostUserRecall(): Observable<LostUserRecallJson> {
        // Sends an empty body.
        val js = JSONObject()
        return liveService.lostUserRecall(js)
    }

    // 关系卡广场页面,privilegeStoreList
    fun privilegeStoreList(
        from: String?,
        offset: String?,
        target_mid: Long? = null,
        tab_name: String = "relation_card"
    ): Observable<RelationCardsDataJson> {
        // tab_name is a non-null String that defaults to relation_card, so it is always present.
        // target_mid is dropped when left at its null default.
        val js = JSONObject()
        js.put("from", from)
        js.put("offset", offset)
        js.put("target_mid", target_mid)
        js.put("tab_name", tab_name)
        return liveService.privilegeStoreList(js)
    }
}
