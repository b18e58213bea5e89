/*
 * Holds the parsed payload for a live-room gift banner: a background and a large gift image, each
 * with an animation flag, a styled bottom-left label, and a middle line made of two text, number
 * and icon groups plus two incrementing numbers with their own colors, weights and icons. It also
 * carries a link and an activity id. Every field is nullable and defaults to null, so any JSON key
 * that is absent leaves its field null instead of failing the parse.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveGiftBatterGeneralBannerData(
    val type: Int? = null,
    val background: String? = null, //背景图片
    val `is_background_animate`: Boolean? = null,   //背景图片是否会动
    val big_icon: String? = null,   //礼物大图
    val `is_big_icon_animate`: Boolean? = null, //礼物大图是否会动
    val `left_bottom_bg_colors`: ArrayList<String>? = null, //左下款背景渐变色
    val `left_bottom_bg_radius_type`: Int? = null,      //左下角圆角类型
    val `left_bottom_icon`: String? = null, //左下角icon
    val `left_bottom_text`: String? = null, //左下角文案
    val `left_bottom_text_color`: String? = null,   //左下角文案颜色
    val `left_bottom_text_weight`: Int? = null, //左下角文案粗细
    val `mid_icon_1`: String? = null,//中间文案前icon1
    val `mid_icon_2`: String? = null,//中间文案后icon2
    val `mid_number_1`: Int? = null,//中间文案前数字1
    val `mid_number_1_color`: String? = null,//中间文案前数字颜色1
    val `mid_number_1_weight`: Int? = null,//中间文案前数字粗细1
    val `mid_str_1`: String? = null,//中间文案前文字1
    val `mid_number_2`: Int? = null,//中间文案后数字2
    val `mid_number_2_color`: String? = null,//中间文案后数字颜色2
    val `mid_number_2_weight`: Int? = null,//中间文案后数字粗细2
    val `mid_str_2`: String? = null,//中间文案后文字2
    val `increment_number_1`: Int? = null,//中间文案前递增数字1
    val `increment_number_1_color`: String? = null,//中间文案前递增数字颜色1
    val `increment_number_1_weight`: Int? = null,//中间文案前递增数字粗细1
    val `increment_number_2`: Int? = null,//中间文案后递增数字2
    val `increment_number_2_color`: String? = null,//中间文案后递增数字颜色2
    val `increment_number_2_weight`: Int? = null,//中间文案后递增数字粗细2
    val `increment_icon_1`: String? = null,//中间文案递增icon1
    val `is_increment_icon_1_animate`: Boolean? = null, //递增icon1是否会动
    val `increment_icon_2`: String? = null,//中间文案递增icon2
    val `is_increment_icon_2_animate`: Boolean? = null, //递增icon2是否会动
    val `link_url`: String? = null,//跳转链接
    val `activity_id`: Long? = null,
    )
