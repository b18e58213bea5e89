/*
 * Describes a push message payload that Moshi decodes into this class, matching each snake_case
 * JSON key to the property of the same name.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills only the keys that are present. Every property is nullable and
 * defaults to null, so a missing key leaves null and readers must null-check.
 */
@JsonClass(generateAdapter = true)
data class GeneralPushJson(
    var ribbon_bg: String? = null,//气泡背景
    var avatar_bg_list: ArrayList<String>? = null, //图标边框
    var avatar_list: ArrayList<String>? = null,
    var topic_mes: String? = null,//栏目文字
    var gradual_color: ArrayList<String>? = null,//底色渐变
    var center_mes: String? = null,//中间消息
    var detail_mes: String? = null,//通知消息
    var bold_list: ArrayList<String>? = null,//需要加粗的字符串列表
    var gift_icon: String? = null,//礼物图标
    var gift_top_mes: String? = null,//礼物顶栏文字
    var gift_bg: String? = null,//礼物背景
    var gift_left_icon: String? = null,//礼物左边的图标
    var gift_right_mes: String? = null,//礼物右边的文字
    var jump_scheme: String? = null,//消息点击后的跳转路由
    var show_time: Long? = null,//显示时长
    var freq_limit: Boolean? = null,//是否限制频率
    var priority: Int? = null,//优先级
    var no_limit_mid: Long? = null,
    var no_limit_room_id: Long? = null,
    var is_new_ui: Boolean? = null,//是否新版本ui
    var activity_id: Long? = null,//活动id

)
