package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter. Every field is nullable and defaults to null, so missing JSON keys
 * decode as null. Property names are used directly as JSON keys.
 */
@JsonClass(generateAdapter = true)
data class LiveInfluenceTitleJson(
    var id: Long? = null,//影响力称号id
    var name: String? = null,//影响力称号
    var title: String? = null,//影响力称号名称
    var backpack_icon: String? = null,//背包-图标
    var medal_icon: String? = null,//腰牌-图标
    var medal_ani_webp: String? = null,//腰牌-特效动图
    var plate_left: String? = null,//胸牌左侧图标
    var plate_middle: String? = null,//胸牌中间图
    var plate_right: String? = null,//胸牌右侧图
    var plate_right_icon: String? = null,//胸牌右侧图标
    var plate_right_ani_webp: String? = null,//胸牌右侧动效
    var expire_status: Int? = null,//到期状态
    var expire_duration: Long? = null,//到期时长
    var et: Long? = null,
    var effect_area: String? = null,//特效区域
    var custom_type: Long? = null,//自定义类型
    var text_color: ArrayList<String>? = null, //文字颜色数组
)
