/*
 * Implements the send-message callbacks with empty bodies, so send success and failure have no
 * effect.
 */
package com.global.live.ui.related

import com.global.live.ui.chat.OnSendMessageListener

class VoiceLikeSendListener internal constructor() :
    OnSendMessageListener {
    override fun onSendFailed() {
    }

    override fun onSendSuccess() {
    }
}
