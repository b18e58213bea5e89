/*
 * Holds the payload of a room banner notice that Moshi decodes through a generated adapter; every
 * field is nullable and defaults to null, so any key may be absent from the JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson

@JsonClass(generateAdapter = true)
data class GroupRoomMsgSyncBannerJson(
    //通知类型
    var kind: Int?=null,
    //房间ID
    var room_id: Long?=null,
    //背景图
    var bg_url: String?=null,
    //语言文本
    var msg_map: LanguageJson?=null,
    var highlight_msg_map: Map<String, List<String>>?=null,
    //按钮背景 url
    var button_bg_url: String?=null,
    var button_text_map: LanguageJson?=null,
    var button_text_c: String?=null,
    //banner 持续展示时长, 单位 秒
    var duration_sec: Long?=null,
    var jump_url: String?=null,
    var icon: String?=null,
)
