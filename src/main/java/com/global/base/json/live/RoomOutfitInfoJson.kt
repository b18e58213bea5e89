/*
 * Holds one room outfit entry parsed from JSON. Every server field is nullable with a null
 * default, so a missing key stays null, while isChecked defaults to false when the key is absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time. The snake_case property names therefore
 * match the JSON keys exactly, so renaming a property changes the key it reads.
 */
@JsonClass(generateAdapter = true)
data class RoomOutfitInfoJson(
    var id: Long? = null,
    var name: String? = null,
    var image_url: String? = null,
    var image_type: Int? = null,
    var outfit_resource: String? = null,//文件地址
    var frame_cover_bg: String? = null,//红包封面
    var outfit_type: Int? = null,
    var outfit_type_msg: String? = null,
    var time_msg: String? = null,//生效时间
    var tag: List<String>? = null,
    var in_use: Boolean? = null,
    var unlock: Boolean? = null,
    var button_msg: String? = null,//购买按钮文字
    var countdown: Long? = null,// 时间倒计时
    var url: String? = null,// 跳转
    var card_skin_single: String? = null,//房间角色皮肤单人形象
    var card_skin_double: String? = null,//房间角色皮肤双人形象
    var customText: String? = null,//自定义文字颜色
    var isChecked: Boolean = false
)
