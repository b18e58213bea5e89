package com.global.live.utils

import android.content.Context
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.json.account.MemberJson

/** Reports a tap on a user's profile page: what was tapped, whose page, and whether it was the dress-up view. */
object UserDetailsStat {

    @JvmStatic
    fun stat(action: String, memberJson: MemberJson?, isDress: Boolean?, context: Context?) {
        context ?: return
        val mid = memberJson?.id ?: 0L
        liveEvent(
            context, "click", "user_detail",
            hashMapOf(
                "action" to action,
                "mid" to mid,
                "is_self" to AccountManager.getInstance().isSelf(mid),
                "is_dress" to (isDress == true)
            )
        )
    }
}
