/*
 * After the transfer-success message is sent, posts a chat refresh event on the default EventBus
 * for the member's user id, using 0 when member is null. Send failures do nothing.
 */
package com.global.live.ui.webview

import com.global.base.json.live.MrtTransferCoinsSuccessJson
import com.global.live.push.event.ChatRefreshEvent
import com.global.live.ui.chat.OnSendMessageListener

import org.greenrobot.eventbus.EventBus

internal class TransferRefreshSendListener(private val resultData: MrtTransferCoinsSuccessJson) : OnSendMessageListener {
    override fun onSendSuccess() {
        EventBus.getDefault().post(ChatRefreshEvent(resultData.member?.user_id ?: 0L))
    }

    override fun onSendFailed() {}
}
