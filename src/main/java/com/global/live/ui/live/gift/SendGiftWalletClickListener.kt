/*
 * Click handler that opens the wallet with result.recharge_num and tags the request with a source
 * string chosen by the sheet's host activity.
 */
package com.global.live.ui.live.gift

import android.view.View
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.net.json.SendGiftResult
import com.global.live.ui.me.OpenWalletUtils

internal class SendGiftWalletClickListener(
    private val handler: SendGiftCallback,
    private val result: SendGiftResult
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only LiveRoomActivity and ChatActivity hosts get a tag; with any other context the click
        // does nothing.
        if (handler.sheet.context is LiveRoomActivity) {
            OpenWalletUtils.openWallet(handler.sheet.context, "room_gift_notenough", result.recharge_num)
        } else if (handler.sheet.context is ChatActivity) {
            OpenWalletUtils.openWallet(handler.sheet.context, "chat_gift_notenough", result.recharge_num)
        }
    }
}
