/*
 * Mutable data holder whose property names match the snake_case keys of a JSON object, with some
 * fields holding other JSON model types.
 */
package com.global.base.json.live


import com.global.live.ui.live.net.json.BannerItemJson
import com.global.live.ui.live.net.json.RocketJson
import com.global.live.ui.live.net.json.ActivityEnterJson
/**
 * The first six parameters have no default and must be passed on construction, and
 * user_mission_acti is the only non-nullable one. The rest default to null, except
 * is_right_pack_popup and is_first_recharge_pop, which default to false.
 */
data class BannerDataJson (
    var banners1: BannerItemJson?,
    var banners4: BannerItemJson?,
    var first_pay_img: String?,
    var global_banners: BannerItemJson?,
    var user_mission_acti: Int,
    var user_mission_com_nums: Int?,
    var rocket_info: RocketJson? = null,
    var user_mission: ActivityEnterJson? = null,
    var user_luck_play: Boolean? = null,
    var user_luck_play_url: String? = null,
    var user_luck_play_scheme: String? = null,
    var is_right_pack_popup: Boolean? = false,
    var is_first_recharge_pop: Boolean? = false,
    var new_user_act: ActivityEnterJson? = null,
    var super_atm: SuperAtmBannerJson? = null,
    var user_lp_list: ArrayList<UserLpItemJson>? = null,
    var play_guide: Int? = null,
    var big_widget_list: List<LiveRoomBigWidgetJson>? = null
)
