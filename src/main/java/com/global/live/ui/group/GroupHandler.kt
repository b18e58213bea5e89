package com.global.live.ui.group

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the messages meant for web pages on to every web view that is on screen (MlWebView
 * registers itself while attached to a window).
 */
object GroupHandler {

    // Group message types of the MVP invite (ChatGroupMsgJson.type) that MvpInviteLayout shows:
    // to a user, and to the anchor with a chat countdown. Values guessed from the caller.
    const val MVP_INVITE_USER = 101
    const val MVP_INVITE_ANCHOR = 102

    interface OnWebMessageListener {
        fun webData(handlerName: String?, data: String)
        fun webMessageList(datas: List<String?>?)
        fun webMessage(data: String?)
    }

    private val onWebMessageListeners = CopyOnWriteArrayList<OnWebMessageListener?>()

    @JvmStatic
    fun registerOnWebMessageListener(listener: OnWebMessageListener?) {
        if (listener != null && !onWebMessageListeners.contains(listener)) onWebMessageListeners.add(listener)
    }

    @JvmStatic
    fun unregisterOnWebMessageListener(listener: OnWebMessageListener?) {
        onWebMessageListeners.remove(listener)
    }

    @JvmStatic
    fun getOnOnWebMessageListener(): List<OnWebMessageListener?> = onWebMessageListeners
}
