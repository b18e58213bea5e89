package com.global.live.ui.chat

import android.content.Context
import com.global.live.push.data.XSession
import org.json.JSONObject

/** The message content as a JSON object, or the text itself when it is none. */
fun String?.getChatContent(): Any? {
    if (this == null) return null
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        this
    }
}

object ChatContentUtils {
    /** The preview line of a session: the text of its last message. */
    @JvmStatic
    fun getChatContent(context: Context, session: XSession?): CharSequence {
        val content = session?.x_last_msg_content ?: return ""
        val obj = content.getChatContent()
        return if (obj is JSONObject) obj.optString("content", obj.optString("title")) else content
    }
}
