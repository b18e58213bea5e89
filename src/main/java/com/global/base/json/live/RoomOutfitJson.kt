/*
 * Holds the outfit response for a room: first and second level tab lists with their default tabs,
 * the custom background cost text and countdown, the outfit item list, a sample background image
 * and an area code.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen creates an adapter for this class like the one above; every property defaults to
 * null, so any missing key stays null, and list elements are RoomOutfitInfoJson.
 */
@JsonClass(generateAdapter = true)
data class RoomOutfitJson(
    /**
     * 错误消息
     */
    var err_msg: String? = null,
    /**
     * 一级tab列表
     */
    var first_tab_list: List<RoomOutfitTabInfoJson>?=null,
    /**
     * 二级tab列表
     */
    var second_tab_list: List<RoomOutfitTabInfoJson>? = null,
    /**
     * 默认一级tab
     */
    var default_first_tab: Int?=null,
    /**
     * 默认二级tab
     */
    var default_second_tab: Int?=null,
    /**
     * 自定义背景费用文案
     */
    var customer_bg_cost_msg: String?  = null,
    /**
     * 自定义背景剩余时间
     */
    var customer_bg_countdown: Long?=null,
    /**
     * 列表
     */
    var list: List<RoomOutfitInfoJson>?=null,

    /**
     * 房间示例背景图
     */
    var room_sample_img: String?=null,

    /**
     * 房间区域码
     */
    var room_area_code: Long?=null
)
