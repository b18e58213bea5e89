package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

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
    var from: String? = null   //内容来源
) {
    /**
     * No-argument constructor for building a message in code: the fields without defaults become
     * null, the rest keep their defaults, such as number and extra at -1.
     */
    constructor() : this(0, null, null, null, null, System.currentTimeMillis(), 0, null, 0, null, null, 0)

    /**
     * The init block runs after every constructor, so any ct passed in, including one decoded from
     * JSON, is replaced by this object's creation time.
     */
    init {
        // 无论传入什么值，ct 都取对象创建时刻
        ct = System.currentTimeMillis()
    }
}
