/*
 * Holds one live-room message as a single flat record: a type code, sender and target members,
 * text, and many optional payloads (gifts, PK-room events, bullets, goods, emoji, rich text, links
 * and local-only data). Instances are built either by Moshi from JSON or in code through the
 * no-argument constructor. All fields are mutable, so a message can be filled in or changed after
 * it is built. The numeric fields `number` and `extra` start at -1, while the other plain int
 * fields start at 0.
 */
package com.global.base.json.live

import com.global.base.json.gift.GoodsInfoMsgJson
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.RecvGiftPushJson
import com.global.live.ui.live.net.json.PkRoomResJson
import com.global.live.ui.live.net.json.PkRoomBombJson
import com.global.live.ui.live.net.json.PkRoomDrinksJson
import com.global.live.ui.live.net.json.PkFristBloodMesJson
import com.global.live.ui.live.net.json.PkFristBloodJson
import com.global.live.ui.live.net.json.PkRoomMedicalBoxResJson
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time, and each JSON key matches its property
 * name exactly, so both snake_case and camelCase keys appear. Five parameters have no default:
 * member, to_member, giftMsgJson, prize_name and activity. Kotlin callers must pass them, which
 * the secondary constructor does by position. Its twelve arguments fill type through user_type in
 * order, so the 8th value, null, goes to giftMsgJson. The fields `ext` and `msgObject` are typed
 * Any?, so Moshi decodes them as plain maps, lists, strings, numbers or booleans rather than typed
 * objects.
 */
@JsonClass(generateAdapter = true)
data class MsgJson(
    var type: Int = 0,
    var member: MemberJson?,
    var to_member: MemberJson?,
    var msg: String? = null,
    var msg_map: LanguageJson? = null,
    var ct: Long = 0,
    var pos: Int = 0,
    var giftMsgJson: GiftMsgJson?,
    var cnt: Int = 0,
    var prize_name: String?,
    var activity: String?,
    var user_type: Int = 0,
    var url: String? = null,
    var kind: Int? = null,
    var number: Int = -1,
    var extra: Int = -1,
    var img: String? = null,
    var img_w: Int? = null,
    var img_h: Int? = null,
    var ext: Any? = null,
    var recvGiftPushData: RecvGiftPushJson? = null,
    var pushMsgJson: PushMsgJson? = null,
    var at_member: MemberJson? = null,
    var follow_member: MemberJson? = null,
    var close_status: Int? = 0,
    var name_map: LanguageJson? = null,
    var group_id: Long? = null,
    var thumbUrl: String? = null,
    var jump_url: String? = null,
    //PK房间MSG=======================
    var pkRoomResJson: PkRoomResJson? = null,
    var pkRoomBombJson: PkRoomBombJson? = null,
    var pkRoomDrinksJson: PkRoomDrinksJson? = null,
    var pkFristBloodMesJson: PkFristBloodMesJson? = null, //首杀
    var pkFristBloodJson: PkFristBloodJson? = null,
    var pkRoomMedicalBoxResJson: PkRoomMedicalBoxResJson? = null,
    //PK房间MSG=======================
    var from: String? = null,   //内容来源
    var updateRoomTypeJson: UpdateRoomTypeJson? = null,
    var onlookers_type: Int? = null,
    var liveBroadCastBulletMesJson: LiveBroadCastBulletMesJson? = null,
    var liveBlindCardGiftBulletMesJson: LiveBlindCardGiftBulletMesJson? = null,
    var liveReplaceSendFreeGiftJson: LiveReplaceSendNoCostGiftJson? = null,
    var highlight_msg: String? = null,
    var room_id: Long? = null,
    var source: String? = null,
    var room_info_msg: RoomInfoMsgJson? = null,
    var live_count: Int? = null,
    var goodsInfoMsgJson: GoodsInfoMsgJson? = null,
    var color: ArrayList<String>? = null,
    var is_star_user: Boolean? = null,
    var icon: String? = null,
    var emoji: EmojiJson? = null,
    var ari_mid: Long? = null,
    var popup_priority: ProductSheetConfigJson? = null,
    var show_free_button_mids: ArrayList<Long>? = null,
    var free_gift_id: Long? = null,
    var huntTreasurePendantMsgJson: HuntTreasurePendantMsgJson? = null,
    var free_gift_icon: String? = null,
    var scheme_type: Int? = null,
    var uid: Long? = null,
    var mp_music_room_available: Boolean? = null,
    var gift_name: LanguageJson? = null,
    var worth: Int? = null,
    var dmk_type: Int? = null,
    var show_pos: Int? = null,
    var rich_text: Map<String, List<LiveRoomBottomPassageJson>>? = null,
    var msg_type: Int? = null,
    var is_new_user: Boolean? = null,
    var union_id: Long? = null,
    var is_system: Boolean? = null,
    var image: String? = null,
    var content: String? = null,
    var link_url: String? = null,
    var id: Long? = null,
    var msgObject: Any? = null,
    var show_mids: ArrayList<Long>? = null,
    var commonMsgJson: CommonMsgJson? = null,
    var localMsgJson: LocalMsgJson? = null,
    var activity_id: Long? = null,
    var localShowEventReport: Boolean = false,
    var v_v_scheme: String? = null
) {
    /**
     * No-argument constructor for building a message in code: the fields without defaults become
     * null, the rest keep their defaults, such as number and extra at -1.
     */
    constructor() : this(0, null, null, null, null, System.currentTimeMillis(), 0, null, 0, null, null, 0)

    /** Whether this message is shown in the greedy room's bullet stream. */
    var greedy_room_available: Boolean? = null

    /**
     * The init block runs after every constructor, so any ct passed in, including one decoded from
     * JSON, is replaced by this object's creation time.
     */
    init {
        // 无论传入什么值，ct 都取对象创建时刻
        ct = System.currentTimeMillis()
    }
}
