package com.global.live.ui.group

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the messages meant for web pages on to every web view that is on screen (MlWebView
 * registers itself while attached to a window).
 */
object GroupHandler {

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
