package com.global.live.ui.chat

import android.content.Context
import com.global.base.json.chat.Chat
import com.global.live.accont.AccountManager
import com.global.live.json.account.MemberJson
import com.global.live.push.data.ChatUser
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.ChatRefreshEvent
import com.global.live.push.event.SessionUpdateEvent
import com.solvevio.json.JSON
import org.greenrobot.eventbus.EventBus

/**
 * Opens the private chat with a member and sends a message into it. A private session is kept
 * under the other member's id. No send call to the server is in the code, so a message is
 * stored in the local session.
 */
object ChatProxy {
    /** Session type of a private chat. */
    const val SESSION_TYPE_PRIVATE = 1

    @JvmStatic
    @JvmOverloads
    fun open(context: Context, member: MemberJson, from: String? = null, initText: String? = null, msgType: Int = 0) {
        ChatActivity.open(context, member.id, member.name, from, initText, msgType, null)
    }

    @JvmStatic
    fun open(context: Context, session: XSession, from: String?) {
        ChatActivity.open(context, session.x_other?.id ?: session.session_id, session.x_other?.name, from, null, 0, null)
    }

    /** other: the scheme's options as JSON (operationtType, init_text, ...). */
    @JvmStatic
    fun open(context: Context, uid: Long, from: String?, other: String?) {
        ChatActivity.open(context, uid, null, from, null, 0, other)
    }

    @JvmStatic
    @JvmOverloads
    fun sendMessage(
        context: Context, uid: Long, content: String?, type: Int, listener: OnSendMessageListener?, from: String? = null
    ) {
        if (uid <= 0 || content == null) {
            listener?.onSendFailed()
            return
        }
        try {
            val session = sessionWith(uid, null)
            val chat = Chat()
            chat.id = System.currentTimeMillis()
            chat.from = AccountManager.getInstance().id
            chat.to = uid
            chat.type = type
            chat.content = content
            chat.time = System.currentTimeMillis() / 1000
            XMessageDB.insertMessage(session, chat.id, chat.time, JSON.toJSONString(chat), false)
        } catch (e: RuntimeException) {
            listener?.onSendFailed()
            return
        }
        EventBus.getDefault().post(ChatRefreshEvent(uid))
        EventBus.getDefault().post(SessionUpdateEvent())
        listener?.onSendSuccess()
    }

    /** The stored private session with uid, or a new one. */
    @JvmStatic
    fun sessionWith(uid: Long, name: String?): XSession {
        XMessageDB.loadSession(uid)?.let { return it }
        val session = XSession()
        session.session_id = uid
        session.session_type = SESSION_TYPE_PRIVATE
        session.x_other = ChatUser().apply {
            id = uid
            this.name = name
        }
        return session
    }
}
