package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any JSON key that is absent leaves that property null.
 */
@JsonClass(generateAdapter = true)
data class LiveRoomBigWidgetJson(
    var type: Int? = null,//int
    var icon: String? = null,//string 图标
    var sub_icon: String? = null,//string 徽标
    var jump_url: String? = null,//string 跳转地址
    var red_dot: Int? = null,//int 红点
    var text: String? = null,//string 按钮文字
    var widget_bubble: WidgetBubbleJson? = null, //气泡组件
    var content: String? = null, //文本
    var is_show: Boolean? = null, //显示控制
    val log_content: LongContentJson? = null
)
