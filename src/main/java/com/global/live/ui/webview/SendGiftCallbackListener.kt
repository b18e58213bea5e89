/*
 * Answers a web page's gift request: when the gift sheet reports a successful send, it replies
 * through the bridge callback with JSON status 1, and the gift, count and content are not
 * forwarded.
 */
package com.global.live.ui.webview

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.base.json.live.GiftJson
import com.global.live.ui.gift.LiveGiftSheet

import org.json.JSONObject

class SendGiftCallbackListener (private val function: CallBackFunction?) : LiveGiftSheet.OnSendGiftSuccess {
    override fun onSendSuccess(gift: GiftJson, cnt: Int, content: String) {
        val jsonObject = JSONObject()
        jsonObject.put("status", 1)
        function!!.onCallBack(jsonObject.toString())
    }
}
