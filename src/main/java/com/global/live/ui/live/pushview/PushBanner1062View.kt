/*
 * Fills the shared banner from a 1062 push and starts it through show().
 */
package com.global.live.ui.live.pushview

import android.content.Context
import com.global.base.ext.glideLoad
import com.global.base.json.live.PushBannerStyle1062Bean

/** The style-1062 room push banner. */
class PushBanner1062View(context: Context) : PushBannerBaseView(context) {

    fun animPush(bean: PushBannerStyle1062Bean) {
        // The big background wins; the small one is used only when big is null.
        ivBg.glideLoad(bean.bg_big_url ?: bean.bg_small_url)
        avatarView.setAvatar(bean.left_icon)
        tvTitle.text = bean.first_text
        tvContent.text = bean.badge_member?.name
        ivIcon.glideLoad(bean.right_icon)
        show(bean.scheme, bean.animation_time)
    }
}
