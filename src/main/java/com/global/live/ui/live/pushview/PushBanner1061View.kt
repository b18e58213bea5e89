/*
 * Fills the shared banner views from a 1061 push and shows it; show() keeps it for animation_time
 * ms, or 3000 ms when that is null, zero or negative.
 */
package com.global.live.ui.live.pushview

import android.content.Context
import com.global.base.ext.glideLoad
import com.global.base.json.live.LivePush1061Json

/** The style-1061 room push banner. */
class PushBanner1061View(context: Context) : PushBannerBaseView(context) {

    fun setData(json: LivePush1061Json) {
        ivBg.glideLoad(json.bg_url)
        avatarView.setAvatar(json.left_avatar)
        tvTitle.text = json.first_text
        tvContent.text = json.second_text
        ivIcon.glideLoad(json.right_icon)
        show(json.scheme, json.animation_time)
    }
}
