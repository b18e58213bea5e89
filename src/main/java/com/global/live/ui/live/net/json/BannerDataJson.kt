/*
 * Groups the banner sets, first-pay and mission values, plus optional rocket, activity and
 * lucky-wheel data.
 */
package com.global.live.ui.live.net.json

/**
 * Only the last four properties default to null, so every caller must pass the first seven.
 */
data class BannerDataJson(
    var banners1: BannerItemJson?,
    var banners4: BannerItemJson?,
    var first_pay: Int,
    var first_pay_img: String?,
    var global_banners: BannerItemJson?,
    var user_mission_acti: Int,
    var user_mission_com_nums: Int?,

    //光火信息
    var rocket_info: RocketJson? = null,

    //新手活动
    var user_mission: ActivityEnterJson? = null,

    //幸运转盘抽奖
    var user_luck_play: Boolean? = null,
    var user_luck_play_url: String? = null
)
