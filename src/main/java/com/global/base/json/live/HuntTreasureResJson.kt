/*
 * Mutable holder for a treasure-hunt result: stone counts, rank, dig progress, link, activity type
 * and icon links, each nullable with a null default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Moshi builds this adapter from the property names, so renaming one changes its JSON key.
 */
@JsonClass(generateAdapter = true)
data class HuntTreasureResJson(
    /**
     *总的石头数
     */
    var total_hunt_stone: Long? = null,

    /**
     *当前榜单
     */
    var cur_rank: Long? = null,

    /**
     *挖掘的进度
     */
    var cur_rate: Long? = null,

    /**
     *当前挖到的石头数
     */
    var cur_stone: Long? = null,

    var url: String?=null,

    /**
     *活动类型
     */
    var activity_type: Int? = null,

    var fto_num: Int? = null,

    /**
     *FTO图标链接
     */
    var fto_icon: String? = null,
    /**
     *大礼图标链接
     */
    var banner_icon_big: String? = null,
    /**
     *小礼图标链接
     */
    var banner_icon_small: String? = null,
)
