package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * 头图推送数据（样式 1062）
 */
@JsonClass(generateAdapter = true)
data class PushBannerStyle1062Bean(
    // 内容 | 显示的文案 | string |
    var first_text: String? = null,

    // 内容颜色 | List<string> |
    var first_text_colors: List<String>? = null,

    // 勋章 | com.global.base.json.account.MemberJson |
    var badge_member: MemberJson? = null,

    // 中间富文本 | map |
    var second_rich_text: Map<String, List<LiveRoomBottomPassageJson>>? = null,

    // 左侧图标 | image |
    var left_icon: String? = null,

    // 右侧图标 | image |
    var right_icon: String? = null,

    // 右侧图标的本地资源图片id | int |
    var right_icon_local_id: Int? = null,

    // 右侧图标类型 | int |
    var right_icon_type: Int? = null,

    // 背景图 | image |
    var bg_big_url: String? = null,

    // 背景图类型 | int |
    var bg_big_type: Int? = null,

    // 样式2 背景图 |
    var bg_small_url: String? = null,

    // 样式2 背景图类型 | int |
    var bg_small_type: Int? = null,

    // 样式2 背景的颜色渐变 | ArrayList<#XXXXXX> | #XXXXXX 颜色值 |
    var bg_small_gradient_colors: ArrayList<String>? = null,

    // 点击通用scheme | string |
    var scheme: String? = null,

    // 动效时长 | long |
    var animation_time: Long? = null,

    // 头图消失时触发的动作 | int |
    var local_origin_push_action: Int? = null,

    // 给nextAction用的json参数 | string |
    var local_scheme_other_info: String? = null,

    // 通用scheme的activity_id | long |
    var activity_id: Long? = null

)
