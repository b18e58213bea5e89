package com.global.live.ui.badge

import com.global.live.push.database.XMessageDB
import com.global.live.push.event.MessageCrumbEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/** The chat tab's badge: the unread messages of all stored sessions. */
object BadgeManager {
    fun getAllChatCount(scope: CoroutineScope, callback: (Int) -> Unit) {
        scope.launch {
            val count = withContext(Dispatchers.IO) {
                try {
                    XMessageDB.unreadCount()
                } catch (e: RuntimeException) {
                    0
                }
            }
            callback(count)
        }
    }

    /** Tells the badges to count again. */
    fun reload() {
        EventBus.getDefault().post(MessageCrumbEvent())
    }
}
