package com.global.live.ui.live.pushview

import android.content.Context
import com.global.base.json.live.PushBannerStyle1055Bean

/** The style-1055 push banner (the super lucky bag): a tap opens its url, which is empty in that room. */
class PushBanner1055View(context: Context) : PushBannerBaseView(context) {

    fun animPush1055(bean: PushBannerStyle1055Bean) {
        avatarView.setAvatar(com.global.resource.R.drawable.ic_live_extend_luckybag_super)
        show(bean.url, null)
    }
}
