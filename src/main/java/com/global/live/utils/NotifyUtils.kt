/*
 * Inserts a one-time in-app chat message asking the user to turn on push notifications, but only
 * when system notifications are off. A preference flag records that the prompt was shown, so later
 * calls return false without posting anything. The message goes out through EventBus as a
 * ChatInsertEvent, and a "push"/"permission_boot" analytics event is logged. The Boolean result
 * tells the caller whether the prompt was inserted.
 */
package com.global.live.utils

import com.global.base.json.chat.Chat
import com.global.live.api.push.URLStruct
import com.global.base.utils.TBUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.push.event.ChatInsertEvent
import com.global.resource.R
import com.solvevio.common.base.BaseApplication
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object NotifyUtils {

    fun showNotifyMsg(
        mid: Long? = 0,
        avatars: URLStruct? = null,
        name: String? = null,
    ): Boolean { //tip 提示打开推送
        if (!TBUtils.isNotificationEnabled(BaseApplication.getAppContext())
            && (AppInstances.getCommonPreference()
                .getInt("key_push_guide_follow", 0) == 0)
        ) {
            // The Chat is built locally. A null mid becomes 0, and new_ct is fixed at 10001.
            val chat = Chat()
            chat.type = 1
            chat.name = name
            chat.avatar_urls = avatars
            chat.from = mid ?: 0L
            chat.new_ct = 10001L
            // The content field holds a JSON string with a single "content" key whose value is a
            // localized string resource.
            val jsonObject = JSONObject()
            jsonObject.put(
                "content",
                BaseApplication.getAppContext()
                    .resources.getString(R.string.md5_6d3f8f0c820ec11f984a2d941dcb66ad)
            )
            chat.content = jsonObject.toString()
            val chatInsertEvent = ChatInsertEvent(chat)
            EventBus.getDefault().post(chatInsertEvent)
            // The flag is set to 1 only after the event is posted, and apply() writes it
            // asynchronously.
            AppInstances.getCommonPreference().edit()
                .putInt("key_push_guide_follow", 1).apply()
            val report = HashMap<String, Any>()
            report["from"] = "inapp_message_notify"
            liveEvent(
                "push", "permission_boot", report
            )
            return true
        }
        return false
    }
}
