/*
 * Holds the data for one tool function entry in a live room: display text and images, a type code,
 * nested rocket, circle, chest and close-toast details, and various flags and timing values. Every
 * field is nullable.
 */
package com.global.base.json.live

import java.util.ArrayList
import com.global.live.ui.live.net.json.RocketJson

/**
 * offline_time is the only field without a default, so every constructor call must pass it, even
 * if only as null. The generated equals and copy use every field, including the mutable var ones.
 */
data class   LiveToolFunctionJson(
    var name: String? = null,
    var origin_name: String? = null,
    var icon: String? = null,
    var url: String? = null,
    var type: Int? = null,
    var rocket_info: RocketJson? = null,
    var circle_info: CircleInfoJson? = null,
    var from: String? = null,
    var red: Boolean? = null,
    var close_toast_flag: Boolean? = null,
    var close_toast_info: CloseToastInfoJson? = null,
    var isPlayList: Boolean? = null,
    var index: Int? = null,
    // 专属宝箱
    var vip_box_info: VipBoxInfo? = null,
    var is_bs_game: Boolean? = null,
    var bg_colors: ArrayList<String>? = null,
    var game_type: Int? = null,
    var red_id: String? = null,
    var local_show_red: Boolean? = null,
    var tab_icon: String? = null,
    var tab_bg: String? = null,

    val role: Int? = null,
    val anchor_create_time: String? = null,
    val channel: Int? = null,
    val gid: Int? = null,
    val show_countdown: Boolean? = null,
    val offline_time: Long?,
    var show_loading: Boolean? = null,
    var show_stay: Boolean? = null,
)
