package com.global.live.ui.group.sheet

import android.content.Context
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.OnSendMessageListener

/**
 * One page of the general share sheet: the user's chats; Send sends the share's external link
 * (GeneralShareSheet's loaded share data) to that member as a text message.
 */
class GeneralSharePageView(context: Context) : ShareGroupLayout(context) {

    override fun shareTo(uid: Long, done: () -> Unit) {
        val link = GeneralShareSheet.INSTANCE?.mData?.external_url ?: return
        ChatProxy.sendMessage(context, uid, link, ChatActivity.TYPE_TEXT, object : OnSendMessageListener {
            override fun onSendSuccess() = done()
        })
    }
}
