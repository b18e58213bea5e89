package com.global.live.ui.chat

import android.view.View
import com.global.live.ui.user.UserDetails2Activity

/** A tap on a member's avatar in a chat: opens that member's page. */
class MemberAction(val sessionType: Int, val mid: Long, val from: Int, val name: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        UserDetails2Activity.open(v.context, mid, from)
    }
}
