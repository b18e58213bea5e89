/*
 * Describes a room banner notice, where icon, localized plain and highlighted text, colors and
 * jump target are all optional and default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson

@JsonClass(generateAdapter = true)
data class RoomGroupChatNotifyJson(
    //banner图标
    val icon: String? = null,
    //banner文案
    val msg_map: LanguageJson? = null,
    //banner高亮文案
    val highlight_msg_map: LanguageJson? = null,
    //背景色
    val bg_color: String? = null,
    //文字色
    val text_color: String? = null,
    //跳转连接
    val jump_url: String? = null
)
