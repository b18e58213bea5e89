package com.global.live.ui.chat

import android.view.View
import com.global.live.api.push.URLStruct

/**
 * A long press on a member's avatar in a chat. A private session has no one to mention, so it
 * leaves the press to the view.
 */
class MemberLongAction(val sessionType: Int, val mid: Long?, val avatarUrls: URLStruct?, val name: String?) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = false
}
