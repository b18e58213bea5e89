package com.global.live.ui.live.view

import com.global.base.json.live.GeneralPushJson
import com.global.base.json.live.LivePush1061Json

/**
 * Maps a general push (1032) that asks for the new look (is_new_ui) onto the 1061 banner, so one
 * banner view shows both. The result is marked isOldSrc.
 */
object PushMapManager {

    @JvmStatic
    fun push1032MapTo1061(push: GeneralPushJson): LivePush1061Json {
        return LivePush1061Json(
            bg_url = push.ribbon_bg,
            left_avatar = push.avatar_list?.firstOrNull(),
            left_frame = push.avatar_bg_list?.firstOrNull(),
            animation_time = push.show_time,
            first_text = push.topic_mes,
            first_text_colors = push.gradual_color,
            second_text = push.center_mes ?: push.detail_mes,
            right_icon = push.gift_icon,
            right_icon_top_text = push.gift_top_mes,
            right_icon_bg_url = push.gift_bg,
            right_icon_bottom_text = push.gift_right_mes,
            right_icon_bottom_icon = push.gift_left_icon,
            scheme = push.jump_scheme,
            isOldSrc = true,
            activity_id = push.activity_id
        )
    }
}
