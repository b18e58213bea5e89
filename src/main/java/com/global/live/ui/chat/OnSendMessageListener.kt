package com.global.live.ui.chat

/** Told whether a chat message sent through [ChatProxy] went out; both default to doing nothing. */
interface OnSendMessageListener {
    fun onSendSuccess() {}

    fun onSendFailed() {}
}
