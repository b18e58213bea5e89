// Stand-in: this program holds no group chat screen or group chat API, so opening a group only says so.
package com.global.live.ui.chat

import android.content.Context
import com.global.live.analytics.liveEvent
import com.global.live.utils.ToastUtil
import com.global.resource.R

/** Opens a chat group (the openGroup link): group [groupId], [type] the link's operationtType. */
object GroupUtils {

    @JvmStatic
    fun openGroup(context: Context, groupId: Long, from: String?, type: Int) {
        liveEvent("click", "open_group", hashMapOf<String, Any?>("group_id" to groupId, "from" to from, "type" to type))
        ToastUtil.showLENGTH_SHORT(R.string.group_chat_unavailable)
    }
}
