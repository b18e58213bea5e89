/*
 * Holds the fields of one push message as decoded from JSON. Every property is nullable and
 * defaults to null, so keys absent from a message leave their property null instead of failing.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftMsgJson
import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * Requests a Moshi adapter for this class, with property names used as the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class PushMsgJson(
    /**
     * 消息类型
     */
    var type: Int? = null,

    /**
     * 直播间ID
     */
    var room_id: Long? = null,

    var member: MemberJson? = null,

    var win_cnt: Int? = null,

    var activity_ids: ArrayList<Long>? = null,

    /**
     * 礼物信息
     */
    var giftMsgJson: GiftMsgJson? = null,

    /**
     * 红包信息
     */
    var redPacketJson: RedPacketJson? = null,

    /**
     * 跳转链接
     */
    var url: String? = null,

    var win_content_str_map: LanguageJson? = null,

    var win_cnt_str_map: LanguageJson? = null,

    var rocketPushJson: RocketPushJson? = null,

    var desc: String? = null,
    var icon: String? = null,
    var scheme: String? = null,

    )
