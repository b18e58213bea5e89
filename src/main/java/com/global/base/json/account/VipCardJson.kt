/*
 * Holds the VIP card payload, with every field nullable and defaulting to null, so any key missing
 * from the JSON leaves its property null.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipCardJson(
    var is_exp: Boolean? = null,   //是否体验卡
    var cur_level: LevelJson? = null,//当前等级
    var next_level: LevelJson? = null,//下一级
    var is_retention: Boolean? = null,
    var retention_time: String? = null,
    var exp_text: String? = null,
    var exp_text_args: List<String>? = null,
    var top: String? = null,
    var benefits: List<String>? = null,
    var task_countdown: Long? = null,
    var card_image: String? = null,   //vip标签背景
    var button_colour: List<String>? = null,
    var vip_word_colour: List<String>? = null,
    var background_image: String? = null,   //vip背景
    var special_effects: String? = null,//特效
    var progress_bar_colour: String? = null,
    var task_msg: String? = null,
    val task_remind_msg: String? = null,
    val reward_icon: String? = null,
    val jump_url: String? = null
)
