/*
 * Builds JSON request bodies for live-room, gift, backpack, outfit, privilege-card and VIP-task
 * calls and hands each one to the matching method of a RoomLiveService proxy created through
 * HttpEngine2. Every public method follows the same pattern: it creates a fresh JSONObject, puts
 * the caller's arguments under fixed snake_case keys, passes the object on and returns the
 * service's result unchanged, mostly an rx Observable. In org.json, putting a null value removes
 * that key, so a nullable argument left at null is missing from the body rather than sent as JSON
 * null. The class holds no state of its own beyond the lazily created service.
 */
package com.global.live.api.live

import com.global.base.RoomEventInstance
import com.global.live.json.EmptyJson
import com.global.base.json.account.SetPwdJson
import com.global.base.json.live.ActivitySharingListJson
import com.global.base.json.live.BackPackListJson
import com.global.base.json.live.BackpackRecordsJson
import com.global.base.json.live.BlindOpenGiftJson
import com.global.base.json.live.CommonSendPrivilegeCardJson
import com.global.live.ui.live.net.json.FirstChargeInfoJson
import com.global.base.json.live.GetClientSayContentJson
import com.global.base.json.live.GetVipTaskInfoJson
import com.global.base.json.live.GetVipTaskTriggerInfoJson
import com.global.base.json.live.GifWallNamingData
import com.global.base.json.live.GiftFragmentCompositeJson
import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftLuckMemberJson
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.HalfPopupJson
import com.global.base.json.live.InfluentialUserOpenRedpacketJson
import com.global.base.json.live.MsgStatusJson
import com.global.base.json.live.RoomOutfitDotMapJson
import com.global.base.json.live.RoomOutfitJson
import com.global.base.json.live.RoomPartyGalaEndGiftJson
import com.global.base.json.live.SendGiftResult
import com.global.base.json.live.UserStarGiftRecordsJson
import com.global.base.json.live.WearRoomOutfitJson
import com.global.base.json.live.WhineListJson
import com.global.base.wallet.HiyaWalletRequestManager
import com.solvevio.network.HttpEngine2
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable
import java.util.HashMap

/**
 * Each instance has its own lazy delegate, so a second RoomLiveApi calls HttpEngine2.createAPI
 * again on its first request.
 */
class RoomLiveApi {

    /**
     * The proxy is built on first use, not at construction. Kotlin's default lazy is synchronized,
     * so concurrent first calls on one instance share a single result.
     */
    private val liveService by lazy {
        HttpEngine2.createAPI(RoomLiveService::class.java)
    }

    //直播 背包数据
    fun liveBackPack(room_id: Long?, typ: Int? = 0, is_group: Boolean? = null): Observable<BackPackListJson> {
        // typ defaults to 0 and is sent unless the caller explicitly passes null, which drops the
        // key.
        return JSONObject().apply {
            put("room_id", room_id) //房间ID
            put("typ", typ) // 背包分类
            // is_group is put only when it is true. False and null both leave the key out, so the
            // body cannot tell them apart.
            if (is_group==true){
                put("is_group",true)
            }
        }.let { liveService.liveBackPack(it) }
    }

    //红点已读
    fun readDotMsg() = JSONObject().let { liveService.readDotMsg(it) }

    /**
     * 更新穿戴
     * @param room_id 房间id
     * @param privilege_id 特权卡id
     * @param action 0-脱下，1-单房穿戴
     * @param from_mid 目标用户id
     */
    fun liveUpdateWear(room_id: Long?, privilege_id: Long?, action: String?, from_mid: Long?) =
        JSONObject().apply {
            // action is a String, so it goes out as a JSON string such as "0" or "1", not a
            // number.
            put("room_id", room_id)
            put("privilege_id", privilege_id)
            put("action", action)
            put("from_mid", from_mid)
        }.let { liveService.liveUpdateWear(it) }

    //获取礼物列表
    fun giftList(target_mid: Long?, room_id: Long?, from: String? = null
                 , pk_status: Int = 0, is_group: Boolean? = null):
            Observable<GiftUserJson> = JSONObject().apply {
        put("target_mid", target_mid) //对方ID
        put("room_id", room_id) //直播房间ID
        put("from", from) // 来源
        // pk_status is a non-null Int, so it is always in the body, as 0 when the caller omits it.
        put("pk_status", pk_status) // 0代表非pk状态 1代表单人pk 2代表团战pk'
        // Same rule as in liveBackPack: only is_group == true adds the key.
        if (is_group==true){
            put("is_group",true)
        }
    }.let {  liveService.giftList(it) }


    //直播 标签切换通知
    fun giftTabSwitch(tab_id: Int?, room_id: Long?) = JSONObject().apply {
        put("tab_id", tab_id)
        put("room_id", room_id)
    }.let {liveService.giftTabSwitch(it) }

    //直播 礼物发送,支持个人送礼和全麦送礼
    fun sendGift(to_mids: JSONArray?,
                 room_id: Long?,
                 gift_id: Long,
                 cnt: Int,
                 is_bag: Int,
                 is_all: Boolean,
                 from: String? = null,
                 source: String? = null,
                 bag_first: Boolean? = null,
                 dur_new_user_popup: Boolean? = null,
                 fid: Long? = null,
                 send_type: Int = 0,
                 ids: MutableList<Long>? = null,
                 facetime_id: Long? = null,
                 rcFrom: Int,
                 rcQuick: Boolean? = null,//rc_quick字段，默认true
                 is_group: Boolean? = null,//群礼物
                 combo_id: Long? = null): Observable<SendGiftResult> = JSONObject().apply {
        // gift_id, cnt, is_bag, is_all, send_type and rc_from are non-null primitives, so these
        // keys are present in every body built by this overload.
        put("to_mids", to_mids) //接收者id
        put("room_id", room_id) //直播间id
        put("gift_id", gift_id) //礼物id
        put("cnt", cnt) //礼物数量
        put("is_bag", is_bag) //是否背包
        put("is_all", is_all) //是否全麦
        put("from", from) //页面标识

        // These optional fields drop out of the body when null. Only the ones the caller sets
        // reach the server.
        put("source", source)
        put("bag_first", bag_first)
        put("dur_new_user_popup", dur_new_user_popup)
        put("fid", fid)
        put("send_type", send_type)
        put("ids", ids)
        put("facetime_id", facetime_id)

        put("rc_from", rcFrom)
        // A null rcQuick becomes true, so rc_quick is always sent. An explicit false is passed
        // through as false.
        if (rcQuick == null) put("rc_quick", true) else put("rc_quick", rcQuick)

        // As in giftList, is_group is only added when it is true.
        if (is_group==true){
            put("is_group",is_group)
        }
        // Only combo sends carry a combo_id. Without one the key is absent, and finishGiftCombo
        // can later close the combo with the same id.
        if (combo_id!=null){ //连击发送礼物添加参数
            put("combo_id",combo_id)
        }
        // This call is the last step inside apply, so RoomEventInstance receives this body with
        // every field already set. It runs before the request is handed to the service.
        RoomEventInstance.getInstance().addRoomEvent(this)
    }.let { liveService.sendGift(it) }

    /**
     * This overload takes a body the caller has already built. It changes that object in place
     * and, unlike the parameter overload, does not pass it to RoomEventInstance.
     */
    fun sendGift(data: JSONObject): Observable<SendGiftResult> {
        // takeIf yields null when rc_quick already exists, which skips apply. For example,
        // {"gift_id":5} becomes {"gift_id":5,"rc_quick":true}, while {"rc_quick":false} is left as
        // is.
        data.takeIf { !it.has("rc_quick") }?.apply { put("rc_quick", true) }
        return liveService.sendGift(data)
    }

    //结束连击
    fun finishGiftCombo(h_m: Long? = null, combo_id: Long? = null, room_id: Long? = null): Observable<EmptyJson> =
        JSONObject().apply {
            // All three arguments default to null, so a call with no arguments sends an empty
            // body.
            put("h_m", h_m)
            put("combo_id", combo_id)
            put("room_id", room_id)
    }.let { liveService.finishGiftCombo(it) }

    //直播 背包发送
    fun sendBackpackProperty( id: Long? = null, property_id: Long? = null,
        to_mids: MutableList<Long>? = null, cnt: Int? = null,
        room_id: Long? = null) = JSONObject().apply {
        // to_mids is a MutableList here, not the JSONArray used by sendGift. Each argument
        // defaults to null, so only the ones given are put.
        put("id", id)
        put("property_id", property_id)
        put("to_mids", to_mids)
        put("cnt", cnt)
        put("room_id", room_id)
    }.let {liveService.sendBackpackProperty(it) }



    fun influentialUserOpenRedpacket(room_id: Long? = null,
                                     from_mid: Long? = null,
                                     task_id: Long? = null,
                                     time_id: Long? = null): Observable<InfluentialUserOpenRedpacketJson> = JSONObject().apply {
        // Any of the four ids can be left at null, and its key is then omitted.
        put("room_id", room_id)
        put("from_mid", from_mid)
        put("task_id", task_id)
        put("time_id", time_id)
    }.let { liveService.influentialUserOpenRedpacket(it) }


    /**影响力用户专属用户列表
     *查询影响力用户当日抢红包列表
     *@param room_id 直播房间id
     */
    fun influentialUserRedpacketList(room_id: Long? = null) = JSONObject().apply {
        put("room_id", room_id)
    }.let { liveService.influentialUserRedpacketList(it) }


    /**
     * 直播房间幸运礼物提示
     * 参数 无
     */
    fun luckyStarList(): Observable<GiftLuckMemberJson> = JSONObject().let { liveService.luckyStarList(it) }


    /**
     * 直播间盲盒横幅
     * 参数 gift_id
     */
    fun blindBanner(gift_id: Long?) = JSONObject().apply { put("gift_id", gift_id) }
        .let {liveService.blindBanner(it) }

    /**
     * 直播间盲盒挂件
     * 参数 room_id 房间id
     */
    fun blindPendant(room_id: Long?): Observable<BlindOpenGiftJson> = JSONObject().apply {
            put("room_id", room_id)
        }.let {  liveService.blindPendant(it) }

    /**
     * 获取校园返校开宝箱最新时间
     * 参数 无
     */
    fun getReunionCountDown(): Observable<FirstChargeInfoJson> = JSONObject().let { liveService.getReunionCountDown(it) }

    /**
     * 房间内查询其他用户好友关系
     * @param room_id 房间 id
     */
    fun liveRelationInRoom(room_id: Long?)= JSONObject().apply {
        put("room_id", room_id)
    }.let {liveService.liveRelationInRoom(it) }

    /**
     * 房间内关注以及取关
     * @param room_id 房间 id
     * @param action  1=关注;2=取关
     */
    fun follow(room_id: Long?, action: Int?) = JSONObject().apply {
        put("room_id", room_id)
        put("action", action)
        // As in sendGift, the finished body goes to RoomEventInstance before the request is made.
        RoomEventInstance.getInstance().addRoomEvent(this)
    }.let { liveService.follow(it) }


    /**
     * 直播间，用户开通贵族接口
     * 请求字段 level 贵族等级
     * 请求字段 days  时长
     * 请求字段 type  1 使用现金开通；0 使用贵族特权卡开通
     */
    fun openAristocracy(giftJson: GiftJson?): Observable<MsgStatusJson> =
        JSONObject().apply {
            // A null giftJson makes level and days null, so both keys drop out. type then falls to
            // 0, because only can_send == true yields 1.
            put("level", giftJson?.ari_level)
            put("days", giftJson?.day)
            //1=时长满足要求,使用现金抵扣开通; 0=时长不满足要求 没法使用现金抵扣订单借口
            put("type", if (giftJson?.can_send == true) 1 else 0)
        }.let {
             liveService.openAristocracy(it)
        }

    /**
     * 全麦贵族
     */
    fun sendAristocracy(jsonObject: JSONObject) = liveService.sendAristocracy(jsonObject)

    /**
     * 首页房间未拆礼物列表
     * 参数 无
     */
    fun mysterySounds(): Observable<WhineListJson> = JSONObject().let { liveService.mysterySounds(it) }

    /**
     * 房间打赏礼物连送达到一定等级，触发赠送通知
     * @param from = 1直播房间顶部连击浮层
     */
    fun halfPopup(from: Int?): Observable<HalfPopupJson> =
        JSONObject().apply {
            // A null from sends an empty body.
            put("from", from)
        }.let {
            liveService.halfPopup(it)
        }


    /**
     * 关闭无门槛礼物推送
     */
    fun confirmNoCostGiftPush(): Observable<EmptyJson> = JSONObject().let { liveService.confirmNoCostGiftPush(it) }

    /**
     * 首次连击给礼物赠送用户【命名】
     * 參數: body :JSONOBJECT
     */
    fun getNamingInfo(body: JSONObject): Observable<GifWallNamingData> = liveService.getNamingInfo(body)

    /**
     * No JSON body is built here. The service method is called with no arguments, unlike every
     * other call in this class.
     */
    fun closeGameEvent() = liveService.closeGameEvent()

    /**
     * 获取背包明细流水
     * @param offset_map page页
     * @param limit  每页返回的数量
     * @param tab 0答谢记录, 1赠送记录
     */
    fun getBackpackRecords(tab: Int?, offset_map: HashMap<Int, Int>?, limit: Int? = null):
            Observable<BackpackRecordsJson> = JSONObject().apply {
            // offset_map is stored as the HashMap instance itself, not converted to a JSONObject
            // here. A null tab, offset_map or limit removes that key.
            put("tab", tab)
            put("offset_map", offset_map)
            put("limit", limit)
        }.let {
            liveService.getBackpackRecords(it)
        }


    /**
     * 背包入口红点已读
     */
    fun readBagDot(): Observable<EmptyJson> = JSONObject().let { liveService.readBagDot(it) }


    /**
     * 直播 语音 打CALL群通知
     */
    fun competitionCallFriends(room_id: Long?): Observable<EmptyJson>  = JSONObject().apply {
        // room_id is the only field. When it is null, the body is empty.
        put("room_id", room_id) }.let {  liveService.competitionCallFriends(it) }


    /**
     * 语聊房使用特权卡
     */
    fun useCompetitionPrivilegeCard(room_id: Long?, privilege_id: Long?) = JSONObject().apply {
            put("room_id", room_id)
            // Both ids are nullable, and a null one is omitted rather than sent as 0.
            put("privilege_id", privilege_id)
        }.let {liveService.useCompetitionPrivilegeCard(it)}


    /**
     * 直播 PK 发送礼物达到条件 进行通知
     */
    fun livePkCoinsGingerRemindMsg(privilege_id: Long?, privilege_type: Int?, room_id: Long?) =
        JSONObject().apply {
            put("room_id", room_id)
            put("privilege_id", privilege_id)
            // The three values are put independently. A null privilege_type is dropped even when
            // privilege_id is present.
            put("privilege_type", privilege_type) //1=增强金币卡;2=清除连败卡
        }.let { liveService.livePkCoinsGingerRemindMsg(it) }

    /**
     * originName is non-null, so origin_name is always in the body.
     */
    fun getBaiShunGameConfig(originName: String) =
        JSONObject().apply { put("origin_name", originName) }.let {  liveService.getBaiShunGameConfig(it) }

    /**
     * The body has the same shape as in getBaiShunGameConfig but goes to a different service
     * method.
     */
    fun getLingXianGameConfig(originName: String) =
        JSONObject().apply { put("origin_name", originName)
        }.let {  liveService.getLingXianGameConfig(it) }

    /**
     * channel and gid are non-null Ints, so both keys are always sent.
     */
    fun getChannelConfig(channel: Int, gid: Int) =
        JSONObject().apply {
            put("channel", channel)
            put("gid", gid)
        }.let {
            liveService.getChannelConfig(it)
        }


    /**
     * The body is always empty.
     */
    fun getGameOkeyUserStatus() = JSONObject().let {liveService.getGameOkeyUserStatus(it)}

    /**
     * 使用红包卡
     */
    fun useRedPacketCard(room_id: Long?, card_id: Long?) = JSONObject().apply {
        put("room_id", room_id)
        // card_id and room_id are both nullable. A call with both null sends {}.
        put("card_id", card_id) }.let {
         liveService.useRedPacketCard(it)
    }


    /**
     * 真人TV 展示内容
     *
     */
    fun activitySharingList(): Observable<ActivitySharingListJson> = JSONObject().let {
         liveService.activitySharingList(it)
    }


    /**
     * 点击活动图标
     * @param type  1  点击展示内容   2 点击竞猜入口
     */
    fun activitySharingClick(activity_id: Long?, room_id: Long?, type: Int?): Observable<EmptyJson> =
        JSONObject().apply {
            put("room_id", room_id)
            put("activity_id", activity_id)
            // type is put as given. A null type removes the key instead of defaulting to either
            // documented value.
            put("type", type)
        }.let {
             liveService.activitySharingClick(it)
        }


    /**
     * 获取房间装扮 列表
     */
    fun getRoomOutfitList(room_id: Long?, first_tab: Int? = null,second_tab: Int? = null)
            : Observable<RoomOutfitJson> = JSONObject().apply {
            // When first_tab and second_tab are left null they are omitted, so a call with only
            // room_id sends just that key.
            put("room_id", room_id)
            put("first_tab", first_tab)
            put("second_tab", second_tab)
        }.let {
            liveService.getRoomOutfitList(it)
        }

    /**
     * yy小红点领取
     */
    fun superAtmMissionReceiveAll(): Observable<EmptyJson> = JSONObject().let { liveService.superAtmMissionReceiveAll(it) }

    /**
     * 房间装扮
     * @param room_id 房间id
     * @param outfit_type 装扮类型 @see {@link LiveConstants.ROOM_OUTFIT_TYPE_BUBBLE}
     * @param outfit_id 装扮id , 脱下时传0
     * @param outfit_url 装扮多媒体地址
     * @param replaced_id 用于替换的装扮id。可不传
     * @param action 房间装扮动作。 {@link LiveConstants.ROOM_OUTFIT_ACTION_UN_USED} 脱下 {@link LiveConstants.ROOM_OUTFIT_ACTION_USED} 穿戴
     */
    fun wearRoomOutfit(
        outfit_type: Int?, outfit_id: Long?, outfit_url: String?,
        replaced_id: Long?, room_id: Long?, action: Int?
    ): Observable<WearRoomOutfitJson> = JSONObject().apply {
        // outfit_id is nullable, so taking an outfit off needs an explicit 0 as documented.
        // Passing null would drop the key instead. replaced_id may be null and is then left out.
        put("outfit_type", outfit_type)
        put("outfit_id", outfit_id)
        put("outfit_url", outfit_url)
        put("replaced_id", replaced_id)
        put("room_id", room_id)
        put("action", action)
    }.let { liveService.wearRoomOutfit(it) }


    /**
     * 糖果豆合成背包物品
     */
    fun compoundBackpackChip(chip_id: Long? = null, num: Int? = null, room_id: Long? = null)
            : Observable<GiftFragmentCompositeJson> = JSONObject().apply {
            // All three arguments default to null. A no-argument call sends an empty body.
            put("chip_id", chip_id)
            put("num", num)
            put("room_id", room_id)
        }.let {
            liveService.compoundBackpackChip(it)
        }


    /**
     * 直播 领取历史记录
     */
    fun getUserStarGiftRecords(
        h_m: Long? = null,
        status: Int? = null,
        offset: Int? = null,
        limit: Int? = null
    ): Observable<UserStarGiftRecordsJson> = JSONObject().apply {
        // Paging uses offset and limit here, while getBackpackRecords uses offset_map. Each null
        // value is left out.
        put("h_m", h_m)
        put("status", status)
        put("offset", offset)
        put("limit", limit)
    }.let {
        liveService.getUserStarGiftRecords(it)
    }


    /*** 获取 用 戳一下 按钮文案（Say Hi）*/
    fun getClientSayContent(to_mid: Long? = null, message_type: Int = 1053
                            , from: String? = null): Observable<GetClientSayContentJson> =
        JSONObject().apply {
            // message_type defaults to 1053 and, because it is non-null, is always sent. to_mid
            // and from drop out when null.
            put("to_mid", to_mid)
            put("message_type", message_type)
            put("from", from)
        }.let {
            liveService.getClientSayContent(it)
        }


    /**
     * 用户点击 聊天项 去语聊房的引导动作
     */
    fun superAtmTaskGuideAction(guide_kind: Int? = null, room_id: Long? = null, to_mid: Long? = null)
            : Observable<SetPwdJson> = JSONObject().apply {
            // The keys are put in a different order from the parameters. JSON object members are
            // unordered, so this does not change the request.
            put("to_mid", to_mid)
            put("guide_kind", guide_kind)
            put("room_id", room_id)
        }.let {
            liveService.superAtmTaskGuideAction(it)
        }


    ////////////////////////// VIP //////////////////////////////////


    /**
     * 统一 特权卡赠送
     *@param privilege_level  为[LEVEL_VIP]  时为VIP特权卡赠送
     *@param day  赠送天数
     *@param kind kind = 2 的情况为 指定升级
     *@param is_all  是否全站赠送
     *@param property_id 背包id
     */
    fun commonSendPrivilegeCard(
        privilege_level: String? = null,
        to_mids: JSONArray? = null,
        day: Int? = null,
        type: Int? = null,
        kind: Int? = null,
        is_all: Boolean? = null,
        property_id: Long? = null,
        cnt: Int? = null,
        from: String? = null
    ): Observable<CommonSendPrivilegeCardJson> = JSONObject().apply {
        // All nine parameters default to null, so only those given reach the body. The duration
        // key here is day, while commonUsePrivilegeCard uses days.
        put("privilege_level", privilege_level)
        put("day", day)
        put("type", type)
        put("kind", kind)
        put("property_id", property_id)
        put("to_mids", to_mids)
        put("is_all", is_all)
        put("cnt", cnt)
        put("from", from)
    }.let { liveService.commonSendPrivilegeCard(it) }

    /**
     * 统一 特权卡使用
     * privilege_level  为[LEVEL_VIP]  时为vip特权卡使用
     * @param days  选填，指定vip天数使用
     * @param kind 选填
     * @param property_id 背包id
     **/
    fun commonUsePrivilegeCard(
        privilege_level: String? = null,
        days: Int? = null,
        type: Int? = null,
        kind: Int? = null,
        property_id: Long? = null
    ): Observable<SetPwdJson> = JSONObject().apply {
        // The duration key is days here, not the day used when sending a card.
        put("privilege_level", privilege_level)
        put("days", days)
        put("type", type)
        put("kind", kind)
        put("property_id", property_id)
    }.let { liveService.commonUsePrivilegeCard(it) }


    /**
     * 获取VIP任务触发条件
     * 个人中心任务入口
     * */
    fun getVipTaskTriggerInfo(): Observable<GetVipTaskTriggerInfoJson> =
        JSONObject().let { liveService.getVipTaskTriggerInfo(it) }

    /**
     * 获取VIP任务信息
     *@param from 上报数据
     * */
    fun getVipTaskInfo(from: String? = null): Observable<GetVipTaskInfoJson> = JSONObject().apply {
        // rc_from and rc_quick are fixed here rather than taken from the caller. rc_from is always
        // HiyaWalletRequestManager.UN_JUMP_WALLET and rc_quick is always true.
        put("from", from)
        put("rc_from", HiyaWalletRequestManager.UN_JUMP_WALLET)
        put("rc_quick", true)
    }.let { liveService.getVipTaskInfo(it) }

    /** 创建vip任务单 */
    fun startVipLimitTask(level: Int? = null, pre_level: Int? = null): Observable<SetPwdJson> =
        JSONObject().apply {
            // A null level or pre_level removes its key.
            put("level", level)
            put("pre_level", pre_level)
        }.let { liveService.startVipLimitTask(it) }


    /**
     * 赠送 背包的 物品
     *@param key 背包id
     *@param to_mids 接收用户id
     *@param num 数量
     */
    fun giftUserBackpackItem(
        key: Long? = null,
        to_mids: JSONArray? = null,
        num: Int? = null
    ): Observable<CommonSendPrivilegeCardJson> = JSONObject().apply {
        // to_mids is a JSONArray, as in sendGift and commonSendPrivilegeCard. key and num drop out
        // when null.
        put("key", key)
        put("to_mids", to_mids)
        put("num", num)
    }.let { liveService.giftUserBackpackItem(it) }

    /******
     * 使用 自己背包的 的物品
     *@param key 背包ID
     */
    fun useUserBackpackItem(key: Long? = null): Observable<CommonSendPrivilegeCardJson> = JSONObject().apply {
        // key is the only field. Omitting it sends an empty body.
        put("key", key)
    }.let {
         liveService.useUserBackpackItem(it)
    }

    /**获取房间装饰含第一tab是否存在dot字段*/
    fun getRoomOutfitDotMap(room_id: Long? = null): Observable<RoomOutfitDotMapJson> =
        JSONObject().apply {
            // room_id defaults to null, which sends an empty body.
            put("room_id", room_id)
        }.let {
            liveService.getRoomOutfitDotMap(it)
        }


    /**
     * 宴会结束大礼 榜单信息
     * 查看跟自己相关的结束大礼榜单信息
     */
    fun galaCompleteNotice(gala_id: Long? = null, role: Int? = null, room_id: Long? = null)
            : Observable<RoomPartyGalaEndGiftJson> = JSONObject().apply {
            // gala_id, role and room_id are all optional. Each one is put only when it is
            // non-null.
            put("gala_id", gala_id)
            put("role", role)
            put("room_id", room_id)
        }.let {
            liveService.galaCompleteNotice(it)
        }

    /**
     * The body is always empty, as in readDotMsg and readBagDot.
     */
    fun stopSendGiftTrigger() = JSONObject().let { liveService.stopSendGiftTrigger(it) }
}
