/*
 * Builds JSON request bodies for the live-room backend and hands them to LiveService, an interface
 * that HttpEngine2.createAPI turns into a client. Every public method creates a new org.json
 * JSONObject and copies arguments into it under snake_case keys. Some add fixed values such as
 * sdk_type 1, read the current room from RoomInstance, or reshape a list before sending. Each then
 * returns the Observable from the matching LiveService method untouched. Nullable values passed to
 * JSONObject.put vanish from the body when null, because org.json removes a key whose value is
 * null. Apart from the lazily created service, no state is shared, so calls may come in any order.
 */
package com.global.live.ui.live.net.api

import com.global.live.json.AppDetectList
import com.global.live.json.BaseDataJson
import com.global.live.json.BaseDataJson3
import com.global.live.json.EmptyJson
import com.global.live.json.RecAttListJson
import com.global.live.json.account.MemberJson
import com.global.live.ui.date.RecordAppStatus
import com.global.live.ui.live.RoomInstance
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
import com.global.live.ui.live.net.json.LiveTagJson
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
import com.global.live.ui.live.utils.OpenRoomUtils
import com.solvevio.json.GSON
import com.solvevio.network.HttpEngine2
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable

/**
 * Each instance holds one LiveService: the by-lazy delegate calls HttpEngine2.createAPI on first
 * use and reuses the result afterwards. Kotlin's default synchronized lazy makes concurrent first
 * calls agree on a single service. No method subscribes, picks a thread, maps the response or
 * catches errors, so the returned rx Observable and its error path belong entirely to the caller.
 */
class LiveApi {
    // 直播间API接口调用
    private val liveService by lazy { HttpEngine2.createAPI(LiveService::class.java) }


    /**
     * Takes no arguments; the body always carries only the fixed sdk_type value 1, and the service
     * parses the reply into LiveConfigJson.
     */
    fun roomConfig(
    ): Observable<LiveConfigJson> {
        val jsonObject = JSONObject()
        // sdk_type is hard-coded here rather than taken from the caller, the same value
        // roomStartConfig, roomDetail, roomList, liveMyRoomList and roomCreate send.
        jsonObject.put("sdk_type", 1)
        return liveService.roomConfig(jsonObject)
    }

    /**
     * Same body as roomConfig, a lone sdk_type 1, sent to a different service call whose reply is
     * typed LiveStartConfigJson.
     */
    fun roomStartConfig(
    ): Observable<LiveStartConfigJson> {
        val jsonObject = JSONObject()
        jsonObject.put("sdk_type", 1)
        return liveService.roomStartConfig(jsonObject)
    }

    /**
     * Sends a partial room update: only the fields the caller supplies are written, so a null
     * argument leaves that setting out of the request instead of clearing it. type is a non-null
     * Int and is always present.
     */
    fun roomUpdate(
        room_id: Long?,
        title: String?,
        cover_id: Long?,
        theme_list: ArrayList<Int>?,
        bg_cover_id: Long?,
        bg_cover: String?,
        ticket: Long?,
        type: Int
    ): Observable<String> {
        val jsonObject = JSONObject()
        // room_id is nullable; org.json drops the key when it is null, so the body then lacks a
        // room id entirely.
        jsonObject.put("room_id", room_id)
        // Each let block writes its key only for a non-null value, so passing title = "x" and
        // everything else null yields a body with room_id, title and type only.
        title?.let { jsonObject.put("title", it) }
        cover_id?.let { jsonObject.put("cover_id", it) }
        // theme_list is put as the Kotlin ArrayList object itself, not converted to a JSONArray
        // first.
        theme_list?.let { jsonObject.put("theme_list", it) }
        // The two background fields are written as a pair only when at least one is non-null;
        // within the pair, a null member is still dropped by org.json, so bg_cover_id = 7 with
        // bg_cover = null sends just bg_cover_id 7.
        if (bg_cover_id != null || bg_cover != null) {
            jsonObject.put("bg_cover_id", bg_cover_id)
            jsonObject.put("bg_cover", bg_cover)
        }
        ticket?.let { jsonObject.put("ticket", it) }
        // type is written last and unconditionally, whatever the other arguments were.
        jsonObject.put("type", type)
        return liveService.roomUpdate(jsonObject)
    }

    /**
     * Takes no room argument; the room comes from the shared RoomInstance singleton at the moment
     * of the call, so it must already hold the room the caller means.
     */
    fun functionList(
    ): Observable<LiveToolListJson> {
        val jsonObject = JSONObject()
        // Reads RoomInstance.instance.roomId now, not when the Observable is subscribed, so a room
        // switch between building and subscribing does not change the id sent.
        jsonObject.put("room_id", RoomInstance.instance.roomId)
        return liveService.functionList(jsonObject)
    }

    /**
     * Mirrors functionList: the only field is the room id taken from RoomInstance.instance at call
     * time, and the reply is parsed as LiveBenefitJson.
     */
    fun benefitList(
    ): Observable<LiveBenefitJson> {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", RoomInstance.instance.roomId)
        return liveService.benefitList(jsonObject)
    }

    /**
     * source is non-null and always sent; room_id is omitted when null. The reply comes back as a
     * raw JSONObject, so the caller reads fields by name.
     */
    fun roomStart(
        room_id: Long?,
        source: String
    ): Observable<JSONObject> {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("source", source)
        return liveService.roomStart(jsonObject)
    }

    /**
     * source defaults to null; together with the isNullOrEmpty check below, both null and "" leave
     * the key out, while room_id and sdk_type 1 are always attempted.
     */
    fun roomDetail(room_id: Long?, source: String? = null): Observable<RoomDetailJson> {
        val jsonObject = JSONObject()
        jsonObject.put("sdk_type", 1)
        jsonObject.put("room_id", room_id)
        // 来源
        if (!source.isNullOrEmpty()) {
            // Reached only for a non-empty string, so roomDetail(5, "") and roomDetail(5) build
            // the same body.
            jsonObject.put("source", source)
        }
        return liveService.roomDetail(jsonObject)
    }

    /**
     * room_id defaults to null, and calling roomStop() with no argument sends a body with no keys
     * at all.
     */
    fun roomStop(room_id: Long? = null): Observable<RoomStopJson> {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        return liveService.roomStop(jsonObject)
    }

    /**
     * Pages a room list: offset and direction come from the caller and are dropped when null, as
     * are tab_id and kind_id; theme_id and sdk_type are fixed.
     */
    fun roomList(offset: String?, direction: String?,tab_id:Int?,kind_id:Int?): Observable<RoomListJson> {
        val jsonObject = JSONObject()
        jsonObject.put("offset", offset)
        jsonObject.put("direction", direction)
        // theme_id is always 0 here and cannot be set by the caller; liveMyRoomList sends the same
        // fixed value.
        jsonObject.put("theme_id", 0)
        jsonObject.put("sdk_type", 1)
        jsonObject.put("tab_id", tab_id)
        jsonObject.put("kind_id", kind_id)
        return liveService.roomList(jsonObject)
    }

    /**
     * 我的直播列表
     */
    fun liveMyRoomList(offset: String?): Observable<RoomListJson> {
        // Like roomList but without direction, tab_id or kind_id; only offset varies, and a null
        // offset leaves the key out.
        val jsonObject = JSONObject()
        jsonObject.put("offset", offset)
        jsonObject.put("theme_id", 0)
        jsonObject.put("sdk_type", 1)
        return liveService.liveMyRoomList(jsonObject)
    }

    /**
     * Both ids are nullable and each is omitted independently when null; the reply shares the
     * GiftUserJson type with giftList and imStranger.
     */
    fun liveUserInfo(target_mid: Long?, room_id: Long?): Observable<GiftUserJson> {
        val jsonObject = JSONObject()
        jsonObject.put("target_mid", target_mid)
        jsonObject.put("room_id", room_id)
        return liveService.liveUserInfo(jsonObject)
    }

    /**
     * 申请上麦
     * */
    fun roomMiclist(
        offset: String, from: String, source: String, room_id: Long?, sid: Long?
    ): Observable<RoomMicListJson> {
        // offset, from and source are non-null Strings and always sent, while room_id and sid drop
        // out when null.
        val jsonObject = JSONObject()
        jsonObject.put("offset", offset)
        jsonObject.put("source", source)
        jsonObject.put("room_id", room_id)
        jsonObject.put("from", from)
        jsonObject.put("sid", sid)
        return liveService.roomMiclist(jsonObject)
    }

    /**
     * 上麦
     */
    fun roomApplyMic(
        action: String, room_id: Long?
    ): Observable<String> {
        // action is required and always present; room_id is omitted when null. The reply is a raw
        // String.
        val jsonObject = JSONObject()
        jsonObject.put("action", action)
        jsonObject.put("room_id", room_id)

        return liveService.roomApplyMic(
            jsonObject
        )
    }

    /**
     * 同意上麦
     * */
    fun roomUpdateMic(
        target_mid: Long, action: String, room_id: Long, pos: Int
    ): Observable<RoomMicDataJson> {
        // Every parameter is non-null, so all four keys always reach the body and the reply is
        // parsed as RoomMicDataJson.
        val jsonObject = JSONObject()
        jsonObject.put("target_mid", target_mid)
        jsonObject.put("action", action)
        jsonObject.put("room_id", room_id)
        jsonObject.put("pos", pos)

        return liveService.roomUpdateMic(
            jsonObject
        )
    }

    /**
     * 点击上麦
     * */
    fun roomUpMic(
        room_id: Long,
        pos: Int
    ): Observable<String> {
        // Both arguments are non-null primitives, so room_id and pos are always sent; the reply is
        // a raw String.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("pos", pos)
        return liveService.roomUpMic(
            jsonObject
        )
    }

    /**
     * 下麦
     * */
    fun roomDownMic(
        target_mid: Long, source: String, room_id: Long, pos: Int
    ): Observable<String> {
        // All four fields are non-null and always present; the same key set as roomChangeVoice
        // minus close_status.
        val jsonObject = JSONObject();
        jsonObject.put("target_mid", target_mid)
        jsonObject.put("source", source)
        jsonObject.put("room_id", room_id)
        jsonObject.put("pos", pos)
        return liveService.roomDownMic(
            jsonObject
        )
    }

    /**
     * 更换麦位的关麦
     * */
    fun roomChangeVoice(
        target_mid: Long?, source: String, room_id: Long?, pos: Int, close_status: Int
    ): Observable<String> {
        // target_mid and room_id are nullable and can drop out, but pos and close_status are Ints
        // and always written.
        val jsonObject = JSONObject()
        jsonObject.put("target_mid", target_mid)
        jsonObject.put("source", source)
        jsonObject.put("room_id", room_id)
        jsonObject.put("pos", pos)
        jsonObject.put("close_status", close_status)
        return liveService.roomChangeVoice(
            jsonObject
        )
    }


    /**
     * from defaults to null and is then omitted; pk_status defaults to 0 and, being a non-null
     * Int, is always written, so giftList(1, 2) sends target_mid 1, room_id 2 and pk_status 0.
     */
    fun giftList(
        target_mid: Long?,
        room_id: Long?,
        from: String? = null,
        pk_status: Int = 0
    ): Observable<GiftUserJson> {
        val jsonObject = JSONObject()
        jsonObject.put("target_mid", target_mid)
        jsonObject.put("room_id", room_id)
        jsonObject.put("from", from)
        jsonObject.put("pk_status", pk_status)
        return liveService.giftList(
            jsonObject
        )
    }


    /**
     * 发送礼物
     * */
    fun sendGift(
        to_mids: JSONArray?,
        room_id: Long?,
        gift_id: Long,
        cnt: Int,
        is_bag: Int,
        is_all: Boolean,
        from: String? = null,
        source: String? = null,
        bag_first: Boolean? = null
    ): Observable<SendGiftResult> {
        // gift_id, cnt and is_bag are non-null and always sent, and is_all goes out as a JSON
        // boolean rather than an Int. to_mids, room_id, from, source and bag_first are each
        // dropped when null, so bag_first is sent only when the caller chooses true or false.
        val jsonObject = JSONObject()
        jsonObject.put("to_mids", to_mids)
        jsonObject.put("room_id", room_id)
        jsonObject.put("gift_id", gift_id)
        jsonObject.put("cnt", cnt)
        jsonObject.put("is_bag", is_bag)
        jsonObject.put("is_all", is_all)
        jsonObject.put("from", from)
        jsonObject.put("source", source)
        jsonObject.put("bag_first", bag_first)
        return liveService.sendGift(
            jsonObject
        )
    }


    /**
     * Joins a room; the reply is parsed as JoinRoomJson, unlike liveJoin2 which returns
     * RoomDetailJson for the same fields.
     */
    fun liveJoin(
        room_id: Long?,
        from: String?,
        password: String? = null
    ): Observable<JoinRoomJson> {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        // 来源
        if (!from.isNullOrEmpty()) {
            // isNullOrEmpty means an empty from string is treated like null and never sent.
            jsonObject.put("from", from)
        }
        // A password of "" is skipped just like null, so a room password cannot be sent as an
        // empty string through this method.
        if (!password.isNullOrEmpty()) {
            jsonObject.put("password", password)
        }
        return liveService.liveJoin(
            jsonObject
        )
    }

    /**
     * Builds the same body as liveJoin plus an optional ext, but goes to a different service call
     * and returns RoomDetailJson.
     */
    fun liveJoin2(
        room_id: Long?,
        from: String?,
        password: String? = null,
        ext: String? = null
    ): Observable<RoomDetailJson> {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        // 来源
        if (!from.isNullOrEmpty()) {
            jsonObject.put("from", from)
        }
        if (!password.isNullOrEmpty()) {
            jsonObject.put("password", password)
        }
        // ext is put without a check; org.json drops it when null, so only a non-null ext, even
        // "", reaches the body.
        jsonObject.put("ext", ext)
        return liveService.liveJoin2(
            jsonObject
        )
    }

    /**
     * Single nullable room_id; a null id produces an empty body, and the reply is QuitJson.
     */
    fun liveQuit(
        room_id: Long?
    ): Observable<QuitJson> {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        return liveService.liveQuit(
            jsonObject
        )
    }

    /**
     * Sends only room_id and gets back a full RoomDetailJson, the same type roomDetail, roomCreate
     * and liveJoin2 return.
     */
    fun roomUserHeartBeat(
        room_id: Long?
    ): Observable<RoomDetailJson> {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        return liveService.roomUserHeartBeat(
            jsonObject
        )
    }


    /**
     * Sends an empty JSON object; there are no parameters to add.
     */
    fun getEmojiList(): Observable<EmojiDataJson> {
        val jsonObject = JSONObject()
        return liveService.getEmojiList(
            jsonObject
        )
    }


    /**
     * 强制上麦
     * */
    fun liveForceUpMic(
        room_id: Long?,
        pos: Int?,
        source: String? = null,
        follow_mid: Long?
    ): Observable<EmptyJson> {
        // pos is Int? and is dropped when null, like room_id.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("pos", pos)
        // 来源
        if (null != source) {
            // Uses a plain null check, not isNullOrEmpty, so an empty source string is still sent
            // here, unlike in liveJoin.
            jsonObject.put("source", source)
        }
        // The key is the OpenRoomUtils.FOLLOW_MID constant rather than a literal, so renaming that
        // constant changes this request; a null follow_mid leaves the key out.
        jsonObject.put(OpenRoomUtils.FOLLOW_MID, follow_mid)
        return liveService.liveForceUpMic(
            jsonObject
        )
    }

    /**
     * 换麦
     * */
    fun liveChangeMic(
        room_id: Long?,
        pos: Int?
    ): Observable<EmptyJson> {
        // Sends room_id and target pos; either one drops out when null, and the reply is
        // EmptyJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("pos", pos)
        return liveService.liveChangeMic(
            jsonObject
        )
    }

    /**
     * 邀请上麦
     * */
    fun liveInviteMic(
        room_id: Long?,
        target_mid: Long?
    ): Observable<EmptyJson> {
        // Same two keys as liveInviteMicMsg and inviteOpenMic; only the service call differs.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("target_mid", target_mid)
        return liveService.liveInviteMic(
            jsonObject
        )
    }

    /**
     *邀请上麦群发通知
     */
    fun liveInviteMicMsg(room_id: Long?, target_mid: Long?): Observable<EmptyJson> {
        // Identical body to liveInviteMic; the two methods differ only in which LiveService call
        // receives it.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("target_mid", target_mid)
        return liveService.liveInviteMicMsg(jsonObject)
    }

    /**
     * 更新房间公告
     * */
    fun liveUpdateAnnouncements(
        room_id: Long?,
        title: String?,
        content: String?
    ): Observable<EmptyJson> {
        // title and content are both nullable and dropped independently, so passing only content
        // sends room_id and content.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("title", title)
        jsonObject.put("content", content)
        return liveService.liveUpdateAnnouncements(
            jsonObject
        )
    }


    /**
     * 房间在线用户
     * */
    fun liveOnlineUserList(
        room_id: Long?,
        offset: String?
    ): Observable<RoomOnlineDataJson> {
        // Pages online users by an opaque offset string; a null offset leaves the key out.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("offset", offset)
        return liveService.liveOnlineUserList(
            jsonObject
        )
    }

    /**
     * 主播已收礼物
     * */
    fun liveGiftReceived(
        target_mid: Long?
    ): Observable<GiftDataGiftsJson> {
        // Only target_mid is sent, with no room id, and the reply is GiftDataGiftsJson.
        val jsonObject = JSONObject()
        jsonObject.put("target_mid", target_mid)
        return liveService.liveGiftReceived(
            jsonObject
        )
    }

    /**
     * No parameters; the body is an empty object and the reply is RoomGuideJson.
     */
    fun liveGiftGuide(): Observable<RoomGuideJson> {
        val jsonObject = JSONObject()
        return liveService.liveGiftGuide(
            jsonObject
        )
    }


    /**
     * 充值盒子商品列表
     * */
    fun liveProductList(): Observable<EmptyJson> {
        // Sends an empty object; the reply is typed EmptyJson, so any product data in the response
        // is not mapped by this signature.
        val jsonObject = JSONObject()
        return liveService.liveProductList(
            jsonObject
        )
    }

    /**
     * 充值盒子创建订单
     * */
    fun liveCreateOrder(product: String, pay_type: String, from: String?): Observable<OrderJson> {
        // product and pay_type are non-null and always sent; from is dropped when null. The reply
        // is OrderJson.
        val jsonObject = JSONObject()
        jsonObject.put("product", product)
        jsonObject.put("pay_type", pay_type)
        jsonObject.put("from", from)
        return liveService.liveCreateOrder(
            jsonObject
        )
    }


    /**
     * 充值盒子订单确认
     * */
    fun liveOrderConfirm(
        order_id: String?,
        out_order_id: String?,
        pay_type: String?,
        purchase_token: String?,
        productId: String?
    ): Observable<StatusJson> {
        // Sends the same five order fields as liveOrderVerify; the key productId is camelCase,
        // unlike the snake_case keys around it, and must stay so spelled.
        val jsonObject = JSONObject()
        jsonObject.put("order_id", order_id)
        jsonObject.put("out_order_id", out_order_id)
        jsonObject.put("pay_type", pay_type)
        jsonObject.put("purchase_token", purchase_token)
        jsonObject.put("productId", productId)
        return liveService.liveOrderConfirm(
            jsonObject
        )
    }


    /**
     * 充值盒子订单验证
     * */
    fun liveOrderVerify(
        order_id: String?,
        out_order_id: String?,
        pay_type: String?,
        purchase_token: String?,
        productId: String?
    ): Observable<VerifyJson> {
        // Same body as liveOrderConfirm, each field dropped when null, sent to a different service
        // call that returns VerifyJson.
        val jsonObject = JSONObject()
        jsonObject.put("order_id", order_id)
        jsonObject.put("out_order_id", out_order_id)
        jsonObject.put("pay_type", pay_type)
        jsonObject.put("purchase_token", purchase_token)
        jsonObject.put("productId", productId)
        return liveService.liveOrderVerify(
            jsonObject
        )
    }


    /**
     * 获取可秘密坐上麦的用户列表
     * */
    fun secretCandidates(
        room_id: Long?
    ): Observable<RoomMic> {
        // Single nullable room_id; the candidate list comes back typed RoomMic.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        return liveService.secretCandidates(
            jsonObject
        )
    }


    /**
     * 秘密坐上邀请
     * */
    fun secretInvite(
        room_id: Long?,
        boss_mid: Long?,
        play_girl_mid: Long?
    ): Observable<EmptyJson> {
        // All three ids are nullable and each is omitted on null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("boss_mid", boss_mid)
        jsonObject.put("play_girl_mid", play_girl_mid)
        return liveService.secretInvite(
            jsonObject
        )
    }

    /**
     * 秘密坐上邀请回复
     * */
    fun secretReply(
        room_id: Long?,
        secret_id: Long?,
        reply: Int
    ): Observable<EmptyJson> {
        // reply is a non-null Int and always sent; room_id and secret_id drop out when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("secret_id", secret_id)
        jsonObject.put("reply", reply)
        return liveService.secretReply(
            jsonObject
        )
    }


    /**
     * livePushSys
     * */
    fun livePushSys(
        last_id: String
    ): Observable<NotifyDataJson> {
        // last_id is non-null and always sent, so the caller must pass a string even for the first
        // page.
        val jsonObject = JSONObject()
        jsonObject.put("last_id", last_id)
        return liveService.livePushSys(
            jsonObject
        )
    }


    /**
     * liveDmkHistory
     * */
    fun liveDmkHistory(
        room_id: Long?
    ): Observable<DmkDataJson> {
        // Only room_id is sent; a null id gives an empty body.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        return liveService.liveDmkHistory(
            jsonObject
        )
    }

    /**
     * 麦管理, 禁麦与取消禁麦
     * */
    fun liveBlockMic(
        room_id: Long?,
        pos: Int?,
        action: String
    ): Observable<EmptyJson> {
        // action is required and always present, while room_id and pos drop out when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("pos", pos)
        jsonObject.put("action", action)
        return liveService.liveBlockMic(
            jsonObject
        )
    }


    /**
     * 背景换装列表
     * */
    fun liveBgCoverList(
        room_id: Long?,
        offset: String?,
        kind: Int?
    ): Observable<BgCoverListJson> {
        // kind is Int? and, like room_id and offset, is omitted when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("offset", offset)
        jsonObject.put("kind", kind)
        return liveService.liveBgCoverList(
            jsonObject
        )
    }



    /**
     * 房间推荐瀑布流列表
     * */
    fun liveBannerList(
        room_id: Long?
    ): Observable<BannerDataJson> {
        // Single nullable room_id; the reply is BannerDataJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        return liveService.liveBannerList(
            jsonObject
        )
    }

    /**
     * 礼物背包列表
     * */
    fun liveBackPack(
        room_id: Long?
    ): Observable<BackPackListJson> {
        // Single nullable room_id; the reply is BackPackListJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        return liveService.liveBackPack(
            jsonObject
        )
    }

    /**
     * 读取红点提示
     * */
    fun readDotMsg(): Observable<EmptyJson> {
        // No parameters and an empty body; the reply carries no data, typed EmptyJson.
        val jsonObject = JSONObject()
        return liveService.readDotMsg(
            jsonObject
        )
    }

    /**
     * 新首充主界面
     * */
    fun liveNewCharge(): Observable<FirstChargeDataJson> {
        // Empty body; liveNewChargeV2 sends the same empty body to a different call with the same
        // FirstChargeDataJson result type.
        val jsonObject = JSONObject()
        return liveService.liveNewCharge(
            jsonObject
        )
    }

    /**
     * 新首充主界面 2
     * */
    fun liveNewChargeV2(): Observable<FirstChargeDataJson> {
        // Same empty body and result type as liveNewCharge, routed to the V2 service method.
        val jsonObject = JSONObject()
        return liveService.liveNewChargeV2(
            jsonObject
        )
    }

    /**
     * 换装更新
     * */
    fun liveUpdateWear(
        room_id: Long?,
        privilege_id: Long?,
        action: String?
    ): Observable<String> {
        // All three fields are nullable; a null action means the key is absent, so the server gets
        // only room_id and privilege_id.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("privilege_id", privilege_id)
        jsonObject.put("action", action)
        return liveService.liveUpdateWear(
            jsonObject
        )
    }

    /**
     * 商城列表
     * */
    fun liveShopList(
        from: String?,
        tab_name: String?,
        offset: String?
    ): Observable<ShopDataJson> {
        // from, tab_name and offset are each omitted when null, and the reply is ShopDataJson.
        val jsonObject = JSONObject()
        jsonObject.put("from", from)
        jsonObject.put("tab_name", tab_name)
        jsonObject.put("offset", offset)
        return liveService.liveShopList(
            jsonObject
        )
    }

    /**
     * 商城补货
     * */
    fun liveShopUrge(
        tab_name: String?
    ): Observable<String> {
        // Only tab_name is sent; null yields an empty body. The reply is a raw String.
        val jsonObject = JSONObject()
        jsonObject.put("tab_name", tab_name)
        return liveService.liveShopUrge(
            jsonObject
        )
    }

    /**
     * 兑换道具
     * */
    fun liveEquipBuy(
        privilege_id: Long?,
        currency_type: Int? = null
    ): Observable<StatusJson> {
        // currency_type defaults to null and is then absent, so liveEquipBuy(9) sends only
        // privilege_id 9.
        val jsonObject = JSONObject()
        jsonObject.put("privilege_id", privilege_id)
        jsonObject.put("currency_type", currency_type)
        return liveService.liveEquipBuy(
            jsonObject
        )
    }


    /**
     *禁言接口
     */

    fun liveShutUp(
        target_mid: Long?, action: String, room_id: Long?, type: Int = 2
    ): Observable<EmptyJson> {
        // type defaults to 2 and is always written; action is required, while target_mid and
        // room_id drop out when null.
        val jsonObject = JSONObject()
        jsonObject.put("target_mid", target_mid)
        jsonObject.put("action", action)
        jsonObject.put("room_id", room_id)
        jsonObject.put("type", type)
        return liveService.liveShutUp(
            jsonObject
        )
    }


    /**
     * 从标签进入直播间,搜索信息
     * */
    fun liveSearch(
        id: String?
    ): Observable<SearchDataJson> {
        // Sends the id string under the key id; a null id gives an empty body.
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        return liveService.liveSearch(
            jsonObject
        )
    }


    /**
     * 弹幕游戏
     * */
    fun liveDmkGame(
        room_id: Long?,
        type: Int
    ): Observable<String> {
        // type is a non-null Int and always sent; room_id can drop out.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", room_id)
        jsonObject.put("type", type)
        return liveService.liveDmkGame(
            jsonObject
        )
    }

    /**
     * 创建直播间
     * */
    fun roomCreate(
        title: String, cover_id: Long? = null,
        bg_cover_id: Long? = null,
        theme_list: List<LiveTagJson>? = null,
        room_type:Int? = null,
        game_tag:String? = null
    ): Observable<RoomDetailJson> {
        // sdk_type 1 and title are always present; the other fields drop out when null, so
        // roomCreate("t") sends sdk_type and title plus whatever theme_list conversion yields.
        val jsonObject = JSONObject()
        jsonObject.put("sdk_type", 1)
        jsonObject.put("title", title)
        jsonObject.put("bg_cover_id", bg_cover_id)
        jsonObject.put("cover_id", cover_id)
        // theme_list is serialized with the GSON helper and parsed back into an array, so the body
        // holds a parsed array, not a list of LiveTagJson objects.
        jsonObject.put("theme_list", GSON.parseArray(GSON.toJSONString(theme_list)))
        jsonObject.put("room_type", room_type)
        jsonObject.put("game_tag", game_tag)
        return liveService.roomCreate(
            jsonObject
        )
    }




    /**
     * 查看被禁言的列表
     */
    fun shutUpList(room_id: Long?,offset:String?):Observable<BaseDataJson3<MemberJson>>{
        // Pages muted members by offset; the result is a BaseDataJson3 wrapper around MemberJson
        // items.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("offset",offset)
        return liveService.shutUpList(jsonObject)
    }

    /**清屏*/
    fun liveDmkClear(room_id:Long?):Observable<String>{
        // Sends only room_id; the reply is a raw String.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveDmkClear(jsonObject)

    }

    /**
     * 数据收集
     */
    fun liveMiscEvaluate(array: JSONArray?):Observable<String>{
        // The caller's array is stored under the key reason; passing null yields an empty body.
        val jsonObject = JSONObject()
        jsonObject.put("reason",array)
        return liveService.liveMiscEvaluate(jsonObject)
    }

    /**查询推送设置*/
    fun liveMiscGetPushSetting():Observable<PushSettingJson>{
        // No parameters; returns the current settings as PushSettingJson.
        val jsonObject = JSONObject()
        return liveService.liveMiscGetPushSetting(jsonObject)

    }


    /**更新推送设置*/
    fun liveMiscUpdatePushSetting(friend_msg_push:Int,live_reminder_push:Int,show_preview_text:Int,app_inside_push:Int):Observable<String>{
        // All four flags are non-null Ints and always sent together, so the caller must supply
        // every value even when changing only one.
        val jsonObject = JSONObject()
        jsonObject.put("friend_msg_push",friend_msg_push)
        jsonObject.put("live_reminder_push",live_reminder_push)
        jsonObject.put("show_preview_text",show_preview_text)
        jsonObject.put("app_inside_push",app_inside_push)
        return liveService.liveMiscUpdatePushSetting(jsonObject)


    }

    /**
     * 贡献榜单
     */
    fun liveContributionList(room_id:Long?,offset: String?,type: Int):Observable<RankItemDataJson>{
        // type is non-null and always present; room_id and offset drop out when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("offset",offset)
        jsonObject.put("type",type)
        return liveService.liveContributionList(jsonObject)
    }


    /**
     * 开启飞机场
     * @param room_id 房间id
     */
    fun liveTurntableStart(room_id: Long?):Observable<TurntableStartJson>{
        // Single nullable room_id; returns TurntableStartJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveTurntableStart(jsonObject)
    }

    /**
     * 加入飞机场
     * @param room_id 房间id
     */
    fun liveTurntableJoin(room_id: Long?):Observable<TurntableJoinJson>{
        // Single nullable room_id; returns TurntableJoinJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveTurntableJoin(jsonObject)
    }



    /**
     * 飞机场信息
     * @param room_id 房间id
     */
    fun liveTurntableInfo(room_id: Long?):Observable<TurntableInfoJson>{
        // Single nullable room_id; returns the same TurntableInfoJson type as liveTurntableCreate.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveTurntableInfo(jsonObject)
    }

    /**
     * 创建飞机场
     */
    fun liveTurntableCreate(room_id: Long?, ticket:Int,max_user:Int,mode:Int):Observable<TurntableInfoJson>{
        // ticket, max_user and mode are non-null Ints and always sent; only room_id can drop out.
        // The reply reuses TurntableInfoJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("ticket",ticket)
        jsonObject.put("max_user",max_user)
        jsonObject.put("mode",mode)
        return liveService.liveTurntableCreate(jsonObject)
    }


    /**
     * 开奖
     */
    fun liveTurntableStop(room_id:Long?):Observable<EmptyJson>{
        // Single nullable room_id; the reply carries no data.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveTurntableStop(jsonObject)

    }

    /**
     * 群成员列表
     * @param room_id 房间id
     * @param offset  数据偏移量
     */
    fun liveGroupMemberList(room_id: Long?, offset: String?):Observable<GroupMemberDataJson>{
        // Both fields are nullable and dropped independently; null offset asks without a paging
        // cursor.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("offset",offset)
        return liveService.liveGroupMemberList(jsonObject)
    }


    /**
     * 加入群组
     */
    fun liveJoinGroup(from:String?,room_id: Long?,source:String?,ticket:Long? = null):Observable<JoinGroupJson>{
        // from, room_id and source are put directly and vanish when null.
        val jsonObject = JSONObject()
        jsonObject.put("from",from)
        jsonObject.put("room_id",room_id)
        jsonObject.put("source",source)
        // ticket defaults to null and is skipped here, so the key appears only when a value is
        // given.
        if (ticket != null) {
            jsonObject.put("ticket",ticket)
        }
        return liveService.liveJoinGroup(jsonObject)

    }

    /**
     * 退出群组
     */
    fun liveQuitGroup(room_id: Long?):Observable<EmptyJson>{
        // Single nullable room_id; the reply carries no data.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveQuitGroup(jsonObject)

    }

    /**
     * 踢人
     */
    fun liveKickGroup(room_id: Long?,target_mid: Long?):Observable<EmptyJson>{
        // room_id and target_mid, each dropped when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("target_mid",target_mid)
        return liveService.liveKickGroup(jsonObject)

    }

    /**
     *取消群管
     *@param role 0:取消管理员，1:设置为管理员
     */
    fun liveUpdateGroupManager(room_id: Long?,target_mid: Long?,role:Int):Observable<EmptyJson>{
        // role is a non-null Int and always sent, per the documented 0 and 1 values.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("target_mid",target_mid)
        jsonObject.put("role",role)
        return liveService.liveUpdateGroupManager(jsonObject)

    }

    /**
     *欢迎某人
     */
    fun liveNewUserWelcome(wel_mid: Long?,room_id: Long?):Observable<EmptyJson>{
        // Note the key is wel_mid, not target_mid; both ids drop out when null.
        val jsonObject = JSONObject()
        jsonObject.put("wel_mid",wel_mid)
        jsonObject.put("room_id",room_id)
        return liveService.liveNewUserWelcome(jsonObject)

    }

    /**
     *修改记分牌状态
     */
    fun updateScoreboardStatus(room_id: Long?, status: Int?):Observable<EmptyJson>{
        // status is Int? and is omitted when null, like room_id.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("status",status)
        return liveService.updateScoreboardStatus(jsonObject)

    }



    /**
     * 新人推荐请求
     */
    fun liveNewRec():Observable<RecAttListJson>{
        // No parameters; returns RecAttListJson.
        val jsonObject = JSONObject()
        return liveService.liveNewRec(jsonObject)
    }

    /**
     * 新人关闭新人送关注
     */

    fun liveNewRecClose():Observable<EmptyJson>{
        // No parameters; empty body and empty reply.
        val jsonObject = JSONObject()
        return liveService.liveNewRecClose(jsonObject)
    }


    /**
     * 用户正在参加的群聊列表
     * @param offset 数据偏移量
     * @param target_mid 用户id
     */
    fun joinRoomList(offset: String?,target_mid: Long?):Observable<JoinRoomListDataJson>{
        // Both fields are nullable; a null target_mid leaves the key out.
        val jsonObject= JSONObject()
        jsonObject.put("offset",offset)
        jsonObject.put("target_mid",target_mid)
        return liveService.joinRoomList(jsonObject)
    }

    /**
     * 任务活动
     */
    fun liveMissionActi():Observable<MissionActiJson>{
        // No parameters; returns MissionActiJson.
        val jsonObject= JSONObject()
        return liveService.liveMissionActi(jsonObject)

    }

    /**
     * 任务领取
     */
    fun liveMissionReward():Observable<EmptyJson>{
        // No parameters; same empty-body shape as liveMissionSecondReward but a different service
        // call.
        val jsonObject= JSONObject()
        return liveService.liveMissionReward(jsonObject)
    }

    /**
     * 任务领取
     */
    fun liveMissionSecondReward():Observable<EmptyJson>{
        // Empty body, routed to the second reward call.
        val jsonObject= JSONObject()
        return liveService.liveMissionSecondReward(jsonObject)
    }


    /**
     * 邀请用户加入群聊
     * @param room_id 房间id
     * @param target_mid 用户id
     */
    fun inviteJoinGroup(room_id: Long?,target_mid: Long?):Observable<EmptyJson>{
        // Same key pair as liveInviteMic, sent to the group invite call.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("target_mid",target_mid)
        return liveService.inviteJoinGroup(jsonObject)
    }

    /**
     * 礼物一键关注
     * @param uids 用户id
     * @param from 来源
     */
    fun liveAddAtts(uids:JSONArray,from:String):Observable<EmptyJson>{
        // Both arguments are non-null and always sent; uids goes in as the given JSONArray.
        val jsonObject= JSONObject()
        jsonObject.put("uids",uids)
        jsonObject.put("from",from)
        return liveService.liveAddAtts(jsonObject)
    }

    /**
     * 修改直播间的密码
     * @param room_id 房间id
     * @param password 密码
     */
    fun updatePassword(room_id: Long?,password:String?):Observable<EmptyJson>{
        // password is nullable; null leaves the key out, and the reply is EmptyJson.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("password",password)
        return liveService.updatePassword(jsonObject)
    }

    /**
     * 访问者特殊设置
     * @param room_id 房间id
     * @param up_mic_status 0:关，1:开启
     */
    fun updateVisitorSetting(room_id: Long?,up_mic_status:Int?):Observable<EmptyJson>{
        // up_mic_status is Int? and dropped when null.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("up_mic_status",up_mic_status)
        return liveService.updateVisitorSetting(jsonObject)
    }

    /**
     * 分享房间
     * @param room_id 房间id
     */
    fun shareRoom(room_id: Long?):Observable<EmptyJson>{
        // Single nullable room_id; the reply carries no data.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.shareRoom(jsonObject)
    }

    /**
     * 升级消息已读
     * @param room_id 房间id
     */

    fun liveReadUpgradeMsg(room_id: Long?):Observable<EmptyJson>{
        // Single nullable room_id; the reply carries no data.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveReadUpgradeMsg(jsonObject)
    }


    //获取红包首页信息
    fun liveRedHomePage(room_id: Long?):Observable<RedHomeJson>{
        // Single nullable room_id; returns RedHomeJson.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveRedHomePage(jsonObject)
    }

    /**
     * 发送红包
     */
    fun liveSendRedPacket(room_id: Long?,coins:Int,quantity:Int,type:Int):Observable<StatusJson>{
        // coins, quantity and type are non-null Ints and always sent; only room_id can drop out.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("coins",coins)
        jsonObject.put("quantity",quantity)
        jsonObject.put("type",type)
        return liveService.liveSendRedPacket(jsonObject)
    }

    /**
     * 领取红包
     */
    fun liveRecvRedPacket(room_id: Long?,rid:Long?):Observable<RecvRedJson>{
        // room_id and rid, each omitted when null; returns RecvRedJson.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("rid",rid)
        return liveService.liveRecvRedPacket(jsonObject)

    }

    /**
     * 红包列表
     */

    fun liveRedPacketList(room_id: Long?, red_packet_id: Long? = 0L):Observable<RedPacketListJson>{
        // red_packet_id defaults to 0L, and the check below decides whether it is sent.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        // null counts as 0, and only positive ids are written: red_packet_id 42 is sent, while 0,
        // null or -1 leave the key out.
        if ((red_packet_id ?: 0L) > 0) {
            jsonObject.put("red_packet_id",red_packet_id)
        }
        return liveService.liveRedPacketList(jsonObject)
    }

    /**
     * 红包信息
     */
    fun liveRedPacketInfo(room_id: Long?, rid:Long?, offset: String?):Observable<RedPacketInfoJson>{
        // All three fields are nullable and dropped independently.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("rid",rid)
        jsonObject.put("offset",offset)
        return liveService.liveRedPacketInfo(jsonObject)
    }

    /**
     * 发送图片弹幕
     */
    fun liveSendImgDmk(room_id: Long?, img_id:Long?, img_w:Int?, img_h:Int?):Observable<EmptyJson>{
        // All four values are nullable; a null img_w or img_h simply leaves that dimension out.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("img_id",img_id)
        jsonObject.put("img_w",img_w)
        jsonObject.put("img_h",img_h)
        return liveService.liveSendImgDmk(jsonObject)
    }

    /**
     * 发送文字飞屏弹幕
     */
    fun liveFlyDmk(room_id: Long?, content:String?, at_mid:Long?):Observable<FlyDmkJson>{
        // content is put directly and drops out when null.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("content",content)
        // null maps to 0 and fails the check, so at_mid goes out only when positive; at_mid 0 and
        // null give the same body.
        if ((at_mid ?: 0L) > 0 ) {
            jsonObject.put("at_mid",at_mid)
        }
        return liveService.liveFlyDmk(jsonObject)
    }

    /**
     * 贵族数据
     */
    fun liveAristocracyInfo():Observable<AristocracyInfoJson>{
        // No parameters; returns AristocracyInfoJson.
        val jsonObject= JSONObject()
        return liveService.liveAristocracyInfo(jsonObject)
    }


    /**
     *赠送handshake同心结送同心结文字。
     */
    fun relationSendRelation(relation_id:Long?, to_mid: Long?):Observable<RelationSendJson>{
        // Both ids are nullable; returns RelationSendJson, the type several relation calls share.
        val jsonObject= JSONObject()
        jsonObject.put("relation_id",relation_id)
        jsonObject.put("to_mid",to_mid)
        return liveService.relationSendRelation(jsonObject)
    }

    /**
     *赠送handshake同心结送同心结文字。
     */
    fun privilegeEquipSend(privilege_id:Long?, to_mid: Long?, from:String? ,currency_type:Int?):Observable<RelationSendJson>{
        // Writes privilege_id, to_mid and from, each dropped when null, and returns the same
        // RelationSendJson type as relationSendRelation.
        val jsonObject= JSONObject()
        jsonObject.put("privilege_id",privilege_id)
        jsonObject.put("to_mid",to_mid)
        jsonObject.put("from",from)
        return liveService.privilegeEquipSend(jsonObject)
    }


    /**
     * 处理同心请求
     */
    fun handleRelation(apply_id: String?, status:Int?,msgid:Long?,session_id:Long?,type:Int?):Observable<RelationHandleJson>{
        // All five values are nullable and each is omitted on null, so a partial call sends only
        // the given fields.
        val jsonObject= JSONObject()
        jsonObject.put("apply_id",apply_id)
        jsonObject.put("status",status)
        jsonObject.put("msgid",msgid)
        jsonObject.put("session_id",session_id)
        jsonObject.put("type",type)

        return liveService.handleRelation(jsonObject)
    }

    /**
     * 获取同心卡列表
     */
    fun privilegeStoreList(from:String?, offset: String?,target_mid: Long? = null,tab_name:String = "relation_card"):Observable<RelationCardsDataJson>{
        // tab_name defaults to "relation_card" and is always sent unless a caller passes another
        // value; target_mid defaults to null and is then absent.
        val jsonObject= JSONObject()
        jsonObject.put("from",from)
        jsonObject.put("offset",offset)
        jsonObject.put("target_mid",target_mid)
        jsonObject.put("tab_name",tab_name)
        return liveService.privilegeStoreList(jsonObject)
    }

    /**
     *确认是否去报名新活动
     */
    fun liveSubActivity(aid:Long?, kind:Int?):Observable<EmptyJson>{
        // aid and kind are both nullable and dropped independently.
        val jsonObject= JSONObject()
        jsonObject.put("aid",aid)
        jsonObject.put("kind",kind)
        return liveService.liveSubActivity(jsonObject)
    }


    /**
     *同心通知
     */
    fun liveRelationInRoom(room_id:Long?):Observable<RelationMemberJson>{
        // Single nullable room_id; returns RelationMemberJson.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.liveRelationInRoom(jsonObject)
    }

    /**
     *同心结分发上限增加
     */
    fun incRelationCntLimit():Observable<RelationSendJson>{
        // No parameters; returns RelationSendJson.
        val jsonObject= JSONObject()
        return liveService.incRelationCntLimit(jsonObject)
    }

    /**
     *解除同心结
     */
    fun breakupRelation(target_mid:Long):Observable<RelationSendJson>{
        // target_mid is a non-null Long and always sent.
        val jsonObject= JSONObject()
        jsonObject.put("target_mid",target_mid)
        return liveService.breakupRelation(jsonObject)
    }

    /**
     *同心结重建
     */
    fun rebuildRelation(target_mid:Long):Observable<RelationSendJson>{
        // Same single required key as breakupRelation, sent to the rebuild call.
        val jsonObject= JSONObject()
        jsonObject.put("target_mid",target_mid)
        return liveService.rebuildRelation(jsonObject)
    }

    /**
     *直播间私聊同心结
     */
    fun relationshipHelper(type:Int?,target_mid:Long?):Observable<EmptyJson>{
        // type and target_mid are both nullable and dropped independently.
        val jsonObject= JSONObject()
        jsonObject.put("type",type)
        jsonObject.put("target_mid",target_mid)
        return liveService.relationshipHelper(jsonObject)
    }

    /**
     *表情包聚合
     */
    fun  liveSendEmojis(url:String?,type:Int?,room_id:Long?,emoji_id:Int?):Observable<StatusJson>{
        // All four fields are nullable; url and emoji_id can each be left out.
        val jsonObject= JSONObject()
        jsonObject.put("url",url)
        jsonObject.put("type",type)
        jsonObject.put("room_id",room_id)
        jsonObject.put("emoji_id",emoji_id)
        return liveService.liveSendEmojis(jsonObject)
    }

    /**
     *地理房:房间购买切换
     *@param kind 地理房 2，情绪房1 3徽章房
     */
    fun roomBuyLock(kind:Int?):Observable<JoinGroupJson>{
        // Only kind is sent; null gives an empty body. Returns JoinGroupJson.
        val jsonObject= JSONObject()
        jsonObject.put("kind",kind)
        return liveService.roomBuyLock(jsonObject)
    }

    /**
     * 购买单张背景图
     *@param  gid 购买所需的背景图的gid
     *@param room_id 房间的id
     */
    fun buyCustomBgCover(gid: Long?, room_id: Long?):Observable<JoinGroupJson>{
        // gid and room_id, each omitted when null; shares JoinGroupJson with roomBuyLock.
        val jsonObject= JSONObject()
        jsonObject.put("gid",gid)
        jsonObject.put("room_id",room_id)
        return liveService.buyCustomBgCover(jsonObject)
    }


    /**
    *功能：直播启动页
    * **/
    fun liveSplash():Observable<SplashDataJson>{
        // No parameters; returns SplashDataJson.
        val jsonObject =JSONObject()
        return liveService.liveSplash(jsonObject)
    }


    /**
     * 获取贵族配置
     */
    fun liveGuizuConfig():Observable<GuizuConfigDataJson>{
        // No parameters; returns GuizuConfigDataJson.
        val jsonObject =JSONObject()
        return liveService.liveGuizuConfig(jsonObject)
    }


    /**
     * 购买图片
     */
    fun liveBuyImg(id:Int?):Observable<StatusJson>{
        // Only id is sent; null yields an empty body.
        val jsonObject =JSONObject()
        jsonObject.put("id",id)
        return liveService.liveBuyImg(jsonObject)
    }


    /**
     * 弹出首冲的时机
     */
    fun liveEnableShowFirstPay(rule:Int?):Observable<StatusJson>{
        // Only rule is sent; null yields an empty body.
        val jsonObject =JSONObject()
        jsonObject.put("rule",rule)
        return liveService.liveEnableShowFirstPay(jsonObject)
    }


    /**
     * No parameters; returns ReturnGiftDataJson.
     */
    fun getReturnGiftList(): Observable<ReturnGiftDataJson> {
        val jsonObject = JSONObject();
        return liveService.getReturnGiftList(jsonObject)

    }


    /**
     * 发送文字消息
     */
    fun liveSendText(msg:String?, room_id: Long?, at_mid:Long?):Observable<EmptyJson>{
        // msg and room_id are put directly and vanish when null.
        val jsonObject =JSONObject()
        jsonObject.put("msg",msg)
        jsonObject.put("room_id",room_id)
        // Same positive-only rule as liveFlyDmk: at_mid 0 or null leaves the key out.
        if ((at_mid ?: 0L) > 0 ) {
            jsonObject.put("at_mid",at_mid)
        }
        return liveService.liveSendText(jsonObject)
    }


    /**
     * 开关届控制
     */
    fun misScwitchCtl(switch_name:String, value:Int, room_id: Long? = null, mid: Long? = null):Observable<EmptyJson>{
        // switch_name and value are required and always sent.
        val jsonObject =JSONObject()
        jsonObject.put("switch_name",switch_name)
        jsonObject.put("value",value)
        // room_id and mid default to null and each is written only when present, so
        // misScwitchCtl("a", 1) sends two keys.
        room_id?.let { jsonObject.put("room_id",room_id) }
        mid?.let{ jsonObject.put("mid",mid) }
        return liveService.misScwitchCtl(jsonObject)
    }

    /**
     * 特权详情预览
     */
    fun privilegePreview(privilege_id:Long?, target_mid:Long?):Observable<PrivilegeDetailDataJson>{
        // Both ids are nullable and each is omitted on null.
        val jsonObject =JSONObject()
        jsonObject.put("privilege_id",privilege_id)
        jsonObject.put("target_mid",target_mid)
        return liveService.privilegePreview(jsonObject)
    }


    /**
     * 获取可操作勋章
     */
    fun privilegMedalHomepage():Observable<MedalHomepageJson>{
        // No parameters; returns MedalHomepageJson.
        val jsonObject =JSONObject()
        return liveService.privilegMedalHomepage(jsonObject)
    }

    /**
     * 特权详情页
     */
    fun privilegDetail(task_id:Long?):Observable<BaseDataJson3<PrivilegeDetailJson>>{
        // Only task_id is sent; the result is wrapped in BaseDataJson3 around PrivilegeDetailJson.
        val jsonObject =JSONObject()
        jsonObject.put("task_id",task_id)
        return liveService.privilegDetail(jsonObject)
    }

    /**
     * 请求观众私聊打开麦克风的权限
     * @param room_id
     * @param target_mid
     */
    fun inviteOpenMic(room_id: Long?, target_mid: Long?):Observable<EmptyJson>{
        // room_id and target_mid, each dropped when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("target_mid",target_mid)
        return liveService.inviteOpenMic(jsonObject)
    }

    /**
     * 任务提示
     */
    fun liveChatMission(to_mid: Long?, is_first_toast: Boolean?):Observable<ChatTaskDataJson>{
        // is_first_toast is Boolean? and goes out as a JSON boolean, or not at all when null.
        val jsonObject = JSONObject()
        jsonObject.put("to_mid",to_mid)
        jsonObject.put("is_first_toast",is_first_toast)
        return liveService.liveChatMission(jsonObject)

    }
    /**
     * 任务弹层
     @param to_mid 接客照片主
     * */
    fun liveTaskEnter(to_mid: Long?):Observable<ChatTaskEnterJson>{
        // Only to_mid is sent; null yields an empty body.
        val jsonObject = JSONObject()
        jsonObject.put("to_mid",to_mid)
        return liveService.liveTaskEnter(jsonObject)

    }

    /**
     * 任务推送
     */
    fun liveTaskReward(to_mid: Long?,mission_id: Int?):Observable<RewardJson>{
        // to_mid and mission_id are both nullable and dropped independently.
        val jsonObject = JSONObject()
        jsonObject.put("to_mid",to_mid)
        jsonObject.put("mission_id",mission_id)
        return liveService.liveTaskReward(jsonObject)
    }

    /**
     * 任务mids检查
     * */
    fun liveTaskMids():Observable<TaskMidJson>{
        // No parameters; returns TaskMidJson, the same type as beckoningMids.
        val jsonObject = JSONObject()
        return liveService.liveTaskMids(jsonObject)

    }

    /**
     * 是否有新手任务
     */
    fun liveMissionSessionV2():Observable<MissionMidDataJson>{
        // No parameters; returns MissionMidDataJson.
        val jsonObject = JSONObject()
        return liveService.liveMissionSessionV2(jsonObject)
    }

    /**
     * 获取AB配置
     */

    fun liveAB():Observable<ABJson>{
        // No parameters; returns ABJson.
        val jsonObject = JSONObject()
        return liveService.liveAB(jsonObject)
    }

    /**
     * 创建日志
     * @param room_id 房间id
     * @param content 文字内容
     */
    fun liveBroadcastCreate(content:String?,room_id:Long?):Observable<BroadCastCreateJson>{
        // content and room_id are both nullable and dropped independently.
        val jsonObject = JSONObject()
        jsonObject.put("content",content)
        jsonObject.put("room_id",room_id)
        return liveService.liveBroadcastCreate(jsonObject)
    }


    /***
     * 获取广播日志
     * @param room_id 房间id
     * @param action 草稿 0 已发布:1
     */
    fun liveGetBroadcast(action:Int?,room_id:Long?):Observable<BroadCastCreateJson>{
        // action and room_id, each dropped when null; returns the same BroadCastCreateJson as
        // liveBroadcastCreate.
        val jsonObject = JSONObject()
        jsonObject.put("action",action)
        jsonObject.put("room_id",room_id)
        return liveService.liveGetBroadcast(jsonObject)
    }

    /**
     * 日志列表
     */
    fun liveUserFeedList(action: Int?,limit: Int?):Observable<RoomListJson>{
        // action and limit are Int? and each is omitted when null.
        val jsonObject = JSONObject()
        jsonObject.put("action",action)
        jsonObject.put("limit",limit)
        return liveService.liveUserFeedList(jsonObject)
    }

    /**
     * 退房推荐
     */
    fun recommendOnQuit(room_id: Long?):Observable<RecommendOnQuitJson>{
        // Single nullable room_id; returns RecommendOnQuitJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.recommendOnQuit(jsonObject)
    }
    /**
     * 获取常用语
     */
    fun quickMsgList(contact_mid:Long?):Observable<QuickMsgListJson>{
        // Only contact_mid is sent; null yields an empty body.
        val jsonObject = JSONObject()
        jsonObject.put("contact_mid",contact_mid)
        return liveService.quickMsgList(jsonObject)
    }
    /**
     * 获取心情筛子
     */
    fun weatherglass(target_mid:Long?):Observable<WeatherglassJson>{
        // Only target_mid is sent; returns WeatherglassJson.
        val jsonObject =JSONObject()
        jsonObject.put("target_mid",target_mid)
        return liveService.weatherglass(jsonObject)

    }
    /**
     * 清除心形骰子的红点
     */
    fun readRedDot(target_mid:Long?):Observable<EmptyJson>{
        // target_mid is nullable, but type is always sent.
        val jsonObject =JSONObject()
        jsonObject.put("target_mid",target_mid)
        // type is fixed at 1; callers cannot choose another value through this method.
        jsonObject.put("type",1)
        return liveService.readRedDot(jsonObject)
    }

    /**
     * 获取火箭详情
     */
    fun rocketDetail(room_id:Long?):Observable<RocketDetailJson>{
        // Single nullable room_id; returns RocketDetailJson.
        val jsonObject =JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.rocketDetail(jsonObject)
    }

    /**
     * 领取火箭奖励
     */
    fun rocketAward(room_id:Long?):Observable<RocketAwardJson>{
        // Single nullable room_id; returns RocketAwardJson.
        val jsonObject =JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.rocketAward(jsonObject)
    }

    /**
     * 私聊进入房间推荐
     */
    fun chatTabRecList(source:String):Observable<RoomListJson>{
        // source is non-null and always sent; the reply is a RoomListJson like the other room list
        // calls.
        val jsonObject= JSONObject()
        jsonObject.put("source",source)
        return liveService.chatTabRecList(jsonObject)
    }

    /**
     * chatbox血名单任务分配请求
     * *
     */
    fun getBeckoningConfig():Observable<MatchDataJson>{
        // No parameters; returns MatchDataJson, shared with liveDoubleRoomConfig.
        val jsonObject= JSONObject()
        return liveService.getBeckoningConfig(jsonObject)

    }

    /**
     * chatbox血名单队列入队
     */
    fun startBeckoning():Observable<StatusJson>{
        // No parameters; returns StatusJson.
        val jsonObject = JSONObject()
        return liveService.startBeckoning(jsonObject)

    }
    /***
     * chatbox血名单队列出队
     */
    fun beckoningMids():Observable<TaskMidJson>{
        // No parameters; returns TaskMidJson.
        val jsonObject = JSONObject()
        return liveService.beckoningMids(jsonObject)

    }

    /**
     * chatbox血名单助力请求
     */

    fun beckoningHelper(to_mid:Long):Observable<IconJson>{
        // to_mid is a non-null Long and always sent; returns IconJson.
        val jsonObject =JSONObject()
        jsonObject.put("to_mid",to_mid)
        return liveService.beckoningHelper(jsonObject)

    }
    /**
     * chatbox观众退出血名单请求
     * @param cancel_time long 观众取消血名单倒计时
     */

    fun stopBeckoning(cancel_time:Long):Observable<EmptyJson>{
        // cancel_time is a non-null Long and always sent.
        val jsonObject= JSONObject()
        jsonObject.put("cancel_time",cancel_time)
        return liveService.stopBeckoning(jsonObject)

    }

    /**
     * pk队列
     */
    fun pkUserList(room_id: Long?, pk_id: Long?, team: Int):Observable<PkMemberDataJson>{
        // team is a non-null Int and always written; room_id and pk_id drop out when null.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("pk_id",pk_id)
        jsonObject.put("team",team)
        return liveService.pkUserList(jsonObject)
    }

    /**
     * pk开始
     */
    fun pkStartPk(room_id: Long?, duration: Long?):Observable<EmptyJson>{
        // duration is Long? and, like room_id, is omitted when null.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("duration",duration)
        return liveService.pkStartPk(jsonObject)
    }


    /**
     * 获取陌生人信息
     */
    fun imStranger(to_mid:Long?):Observable<GiftUserJson>{
        // The service method is named ImStranger with a capital letter; this wrapper sends only
        // to_mid.
        val jsonObject= JSONObject()
        jsonObject.put("to_mid",to_mid)
        return liveService.ImStranger(jsonObject)
    }

    /**
     * 同心Chat Room 开关
     * @param key 更新的key
     * @param value 1:开启  2：关闭
     */
    fun liveMicSetUserSwitcher(key:String?,value: Any):Observable<EmptyJson>{
        // value is typed Any and goes through JSONObject.put(String, Object), so org.json throws
        // JSONException for a non-finite Double such as NaN.
        val jsonObject= JSONObject()
        jsonObject.put("key",key)
        jsonObject.put("value",value)
        return liveService.liveMicSetUserSwitcher(jsonObject)
    }

    /**
     * 问题列表
     */
    fun getQuestionList(offset: Int?): Observable<BaseDataJson<QuestionJson>> {
        // offset is an Int? here, not a string cursor as in most list calls; null leaves it out.
        val jsonObject= JSONObject()
        jsonObject.put("offset",offset)
        return liveService.getQuestionList(jsonObject)
    }

    /**
     * 摇色子的规则
     * @param other_mid 对方id
     */
    fun shakeDiceRule(other_mid:Long?): Observable<RulesDataJson> {
        // Only other_mid is sent; returns RulesDataJson, as diceGameInfo does.
        val jsonObject= JSONObject()
        jsonObject.put("other_mid",other_mid)
        return liveService.shakeDiceRule(jsonObject)
    }

    /**
     * 邀请摇色子PK
     */
    fun inviteDiceGame(other_mid:Long?): Observable<EmptyJson>{
        // Only other_mid is sent; the reply carries no data.
        val jsonObject = JSONObject()
        jsonObject.put("other_mid",other_mid)
        return liveService.inviteDiceGame(jsonObject)
    }

    /**
     * 接受摇色子pk
     */
    fun acceptDiceGame(other_mid:Long?, game_id:Long?): Observable<EmptyJson>{
        // other_mid and game_id are both nullable and dropped independently.
        val jsonObject = JSONObject()
        jsonObject.put("other_mid",other_mid)
        jsonObject.put("game_id",game_id)
        return liveService.acceptDiceGame(jsonObject)
    }

    /**
     * 色子pk信息
     */
    fun diceGameInfo(game_id:Long?): Observable<RulesDataJson>{
        // Only game_id is sent; returns RulesDataJson.
        val jsonObject =JSONObject()
        jsonObject.put("game_id",game_id)
        return liveService.diceGameInfo(jsonObject)
    }

    /**
     * pk列表
     */
    fun getInvitePkList(room_id:Long?):Observable<RoomPKListJson>{
        // Single nullable room_id; returns RoomPKListJson.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.getInvitePkList(jsonObject)
    }

    /**
     * 向房主请求pk
     */
    fun requestPK(room_id: Long?,fangzhu:Long?): Observable<PKRequstTimeJson> {
        // Sends the fangzhu argument under the key room_owner_id; both ids drop out when null.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("room_owner_id",fangzhu)
        return liveService.requestPK(jsonObject)
    }

    /**
     * 更新接受pk设置
     */
    fun updateOkSetting(accept_pk: Long?):Observable<EmptyJson>{
        // accept_pk is Long? and omitted when null, which leaves an empty body.
        val jsonObject= JSONObject()
        jsonObject.put("accept_pk",accept_pk)
        return liveService.updateOkSetting(jsonObject)
    }



    /**
     * 发起random pk
     *@param action 发起pk 11
     *@param type 邀请的类型 1--邀请channel tab  2--邀请同心档  3--邀请qc_tab 4--邀请排序推荐
     */
    fun startRandomPk(room_id:Long?,action:Int?,type:Int):Observable<EmptyJson>{
        // type is non-null and always sent; room_id and action are nullable and can drop out.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("action",action)
        jsonObject.put("type",type)
        return liveService.startRandomPk(jsonObject)

    }

    /**
     * 邀请共同pk
     * @param type 邀请的类型 默认为0
     */

    fun invitePk(target_mid:Int,action:Int,type:Int):Observable<EmptyJson>{
        // target_mid here is an Int, not a Long; all three values are non-null and always sent.
        val jsonObject =JSONObject()
        jsonObject.put("target_mid",target_mid)
        jsonObject.put("action",action)
        jsonObject.put("type",type)
        return liveService.invitePk(jsonObject)
    }

    /***
     * 邀请情况上报——pk
     * @param invite_id 同一次邀请事件的邀请ID 必填
     * @param action  -1 用户同意 必填 -2 用户拒绝 非必填 -3 用户超时 非必填 -4 用户点击关闭 可能存在多次上报 -5 用户主动退出 -6 用户主动退出 -7 用户发生断网
     */
    fun reportPKInvite(invite_id: Int, action: Int):Observable<RoomPKReportJson>{
        // Both invite_id and action are non-null Ints and always present.
        val jsonObject =JSONObject()
        jsonObject.put("invite_id",invite_id)
        jsonObject.put("action",action)
        return liveService.reportPKInvite(jsonObject)
    }

    /**
     *获取详细排名
     */
    fun pkRankInfo(room_id: Long): Observable<PKRankJson> {
        // room_id is non-null, and the role value is chosen from RoomInstance at call time.
        val jsonObject =JSONObject()
        jsonObject.put("room_id",room_id)
        // When RoomInstance.instance.isFangzhu() is true, role 0 is sent; otherwise role 1. So the
        // same room_id yields different bodies depending on the shared room state.
        if (RoomInstance.instance.isFangzhu()) {
            jsonObject.put("role",0)
        }else{
            jsonObject.put("role",1)
        }
        return liveService.pkRankInfo(jsonObject)

    }


    /**
     *领取等级礼物
     */
    fun pkRankReward():Observable<PKStageGiftJson>{
        // No parameters; returns PKStageGiftJson.
        val jsonObject= JSONObject()
        return liveService.pkRankReward(jsonObject)
    }

    /***
     * 回复pk邀请
     * @param apply_mid 主播id 必填
     * @param room_id 房间id 必填
     * @param action -1 同意  -2 拒绝 -3 超时  -4 点击关闭-5 退出 -6 直播关闭--未开直播 -7 取消直播--关注列表/私信? -8 
     */
    fun pkReplyAd(apply_mid: Int, room_id: Int, action: Int):Observable<PKReplyAdJson>{
        // apply_mid, room_id and action are non-null Ints and always sent; room_id is an Int here,
        // not a Long.
        val jsonObject= JSONObject()
        jsonObject.put("apply_mid",apply_mid)
        jsonObject.put("room_id",room_id)
        jsonObject.put("action",action)
        return liveService.pkReplyAd(jsonObject)
    }

    /**
     * pk助力
     * @param room_id 房间id 必填
     * @param pk_id pk_id 必填
     */
    fun pkBoost(room_id: Long?,pk_id:Long?):Observable<EmptyJson>{
        // room_id and pk_id, each dropped when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("pk_id",pk_id)
        return liveService.pkBoost(jsonObject)
    }

    /**
     * pk 排行榜
     * @param room_id 房间id
     * @param type 热度--0/排位--1
     */
    fun pkRank(room_id: Long?, type:Int?, offset:Int?):Observable<PkRankDataJson>{
        // type and offset are Int?, and all three keys drop out independently when null.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("type",type)
        jsonObject.put("offset",offset)
        return liveService.pkRank(jsonObject)
    }


    /**
     * Only pk_id is sent; returns PkRewardDataJson.
     */
    fun pkReward(pk_id: Long?):Observable<PkRewardDataJson>{
        val jsonObject= JSONObject()
        jsonObject.put("pk_id",pk_id)
        return liveService.pkReward(jsonObject)
    }

    /**
     * pk 特权
     * @param room_id 房间id
     */
    fun pkPrivilegeTab(room_id: Long?):Observable<PkPrivilegeDataJson>{
        // Single nullable room_id; returns PkPrivilegeDataJson.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        return liveService.pkPrivilegeTab(jsonObject)
    }

    /**
     * 获取富豪排行榜
     * @param room_id 房间id
     * @param offset 偏移量
     */
    fun PkRich_rank(room_id:Long?,offset:Long?):Observable<PkVipRankDataJson>{
        // offset is a Long? here; both keys drop out when null.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("offset",offset)
        return liveService.PkRich_rank(jsonObject)
    }

    /**
     * 获取广告位 Banner
     */
    fun cornerBannerList():Observable<CornerBannerListJson>{
        // No parameters; returns CornerBannerListJson.
        val jsonObject= JSONObject()
        return liveService.cornerBannerList(jsonObject)
    }

    /**
     * 一周卡信息展示
     */
    fun weeksCardInfo():Observable<WeeksCardInfoJson>{
        // No parameters; returns WeeksCardInfoJson.
        val jsonObject= JSONObject()
        return liveService.weeksCardInfo(jsonObject)
    }

    /**
     * 签到
     */
    fun weeksCardSignIn(sign_day:Long?):Observable<WeeksCardSignJson>{
        // Only sign_day is sent; null yields an empty body.
        val jsonObject= JSONObject()
        jsonObject.put("sign_day",sign_day)
        return liveService.weeksCardSignIn(jsonObject)
    }

    /**
     * 一周卡是否可购买
     */
    fun weeksCardAllowedBuy():Observable<ShopInfomation>{
        // No parameters; returns ShopInfomation, the same type as firstRechargeAllowedBuy.
        val jsonObject= JSONObject()
        return liveService.weeksCardAllowedBuy(jsonObject)

    }


    /**
     * 首充礼获取
     */
    fun firstRechargeAllowedBuy():Observable<ShopInfomation>{
        // Empty body, same result type as weeksCardAllowedBuy.
        val jsonObject= JSONObject()
        return liveService.firstRechargeAllowedBuy(jsonObject)

    }
    /**
     * 首充礼获取
     */
    fun getRechargeGiftInfo():Observable<FirstChargeInfoJson>{
        // Empty body; returns FirstChargeInfoJson, shared with getRechargeCountDown.
        val jsonObject= JSONObject()
        return liveService.getRechargeGiftInfo(jsonObject)

    }

    /**
     * 礼包商品倒计时
     */
    fun getRechargeCountDown():Observable<FirstChargeInfoJson>{
        // Empty body and the same FirstChargeInfoJson result as getRechargeGiftInfo.
        val jsonObject= JSONObject()
        return liveService.getRechargeCountDown(jsonObject)
    }


    /**
     * 网络检测
     */
    fun netCheck():Observable<NetCheckJson>{
        // No parameters; returns NetCheckJson.
        val jsonObject= JSONObject()
        return liveService.netCheck(jsonObject)
    }


    /**
     * 获取 app 检测列表
     */
    fun liveGetAppDetect(): Observable<AppDetectList> {
        // No parameters; returns the AppDetectList that liveReportAppDetect later answers.
        val jsonObject = JSONObject()
        return liveService.liveGetAppDetect(jsonObject)
    }


    /**
     * 上报检测结果
     */
    fun liveReportAppDetect(datas : MutableList<RecordAppStatus>): Observable<EmptyJson> {
        // Collapses the records into a map from app name to a Boolean, so the body holds one flag
        // per app rather than the RecordAppStatus objects.
        val status = HashMap<String, Boolean>()
        // An empty list gives an empty map, which is still sent under data.
        datas.forEach {
            // Records whose app is null are skipped by returning from this lambda iteration only,
            // not from the method.
            val key = it.app ?: return@forEach
            // Only appStatus 1 becomes true; any other value becomes false. If the same app
            // appears twice, the later record wins, so statuses 1 then 0 end as false.
            status[key] = it.appStatus == 1
        }
        // The map is put as a HashMap object under the key data, not converted to a JSONObject
        // first.
        val jsonObject = JSONObject();
        jsonObject.put("data",status)
        return liveService.liveReportAppDetect(jsonObject)
    }


    /**
     * pk结束分享
     */
    fun pkShareResult(room_id:Long?,pk_id:Long?,before_pk_level:Int?,after_pk_level:Int?,win_streak:Int?,mvp_mid:Long?):Observable<PkRoomShareResultJson>{
        // All six fields are nullable and each is omitted when null, so a missing mvp_mid simply
        // leaves that key out.
        val jsonObject= JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("pk_id",pk_id)
        jsonObject.put("before_pk_level",before_pk_level)
        jsonObject.put("after_pk_level",after_pk_level)
        jsonObject.put("win_streak",win_streak)
        jsonObject.put("mvp_mid",mvp_mid)
        return liveService.pkShareResult(jsonObject)
    }

    /**
     * 直播间分类
     */
    fun updateRoomType(room_id:Long?,room_type: Int?,game_tag:String? = null):Observable<EmptyJson>{
        // game_tag defaults to null and is then absent; room_id and room_type drop out the same
        // way.
        val jsonObject = JSONObject()
        jsonObject.put("room_id",room_id)
        jsonObject.put("room_type",room_type)
        jsonObject.put("game_tag",game_tag)

        return liveService.updateRoomType(jsonObject)
    }

    /**
     * No parameters; returns RoomTypesJson.
     */
    fun getRoomTypes():Observable<RoomTypesJson>{
        val jsonObject = JSONObject()
        return liveService.getRoomTypes(jsonObject)
    }

    /**
     * Only match_id is sent; returns MvpAcceptJson.
     */
    fun doubleRoomAccept(match_id: Long?): Observable<MvpAcceptJson> {
        val jsonObject = JSONObject()
        jsonObject.put("match_id",match_id)
        return liveService.doubleRoomAccept(jsonObject)
    }


    /**
     * 双人房列表
     */
    fun liveDoubleRoomList(action : Int?, limit : Int?):Observable<RoomListJson>{
        // action and limit are Int? and dropped independently; the reply is a RoomListJson.
        val jsonObject = JSONObject()
        jsonObject.put("action",action)
        jsonObject.put("limit",limit)
        return liveService.liveDoubleRoomList(jsonObject)
    }


    /**
     * 双人房匹配
     */
    fun liveDoubleRoomMatch(action: Int?):Observable<EmptyJson>{
        // Only action is sent; null yields an empty body.
        val jsonObject = JSONObject()
        jsonObject.put("action",action)
        return liveService.liveDoubleRoomMatch(jsonObject)
    }

    /**
     * 双人房匹配 配置
     */
    fun liveDoubleRoomConfig():Observable<MatchDataJson>{
        // No parameters; returns MatchDataJson like getBeckoningConfig.
        val jsonObject = JSONObject()
        return liveService.liveDoubleRoomConfig(jsonObject)
    }



}
