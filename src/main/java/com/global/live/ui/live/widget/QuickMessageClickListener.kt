/*
 * Handles a pick in the quick-message sheet by passing the message text to the input view's send
 * listener, then logging a send event with the message's source and id.
 */
package com.global.live.ui.live.widget

import android.content.Context
import com.global.live.ui.live.net.json.QuickMsgJson
import com.global.live.analytics.liveEvent
import com.global.live.ui.dress.sheet.PrivateQuickMesSheet

/**
 * Sends the picked quick message and reports the "send"/"quick_word" event.
 */
class QuickMessageClickListener(private val inputChatView: InputChatView, private val context: Context) :
    PrivateQuickMesSheet.ItemClickLister {

    override fun click(itemText: QuickMsgJson) {
        // If no listener is set, nothing is sent, but the event below is still logged; a null msg
        // is sent as an empty string.
        inputChatView.listener?.apply {
            onSend(itemText.msg ?: "", null)
        }
        val map = HashMap<String, Any?>()
        map["from"] = 0
        map["message_o_user"] = inputChatView.to_memberId
        map["corpus_from"] = itemText.typ
        map["corpus_id"] = itemText.id
        map["text"] = itemText.msg ?: ""
        context.liveEvent("send", "quick_word", map)

    }
}
