package com.global.live.ui.webview

import com.global.live.ui.live.net.json.FirstChargeGiftJson

/**
 * gift_list and order_id default to null, so callers may pass only code.
 */
interface PayCallback {
    fun onPayResult(code: Int, gift_list: ArrayList<FirstChargeGiftJson>? = null, order_id: String? = null)
}
