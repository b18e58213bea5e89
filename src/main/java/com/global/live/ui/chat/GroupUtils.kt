package com.global.live.ui.chat

import android.content.Context
import android.content.Intent
import com.global.live.analytics.liveEvent

/** Opens a chat group (the openGroup link): group [groupId], [type] the link's operationtType. */
object GroupUtils {

    @JvmStatic
    fun openGroup(context: Context, groupId: Long, from: String?, type: Int) {
        if (groupId <= 0) return
        liveEvent("click", "open_group", hashMapOf<String, Any?>("group_id" to groupId, "from" to from, "type" to type))
        context.startActivity(Intent(context, ChatGroupActivity::class.java).putExtra("group_id", groupId))
    }
}
