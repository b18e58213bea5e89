/*
 * Adapts the base pay callback so that implementers only write the three-argument `onPayResult`.
 * The base four-argument call is forwarded to it, and `coin` is dropped.
 */
package com.global.live.ui.webview

import com.global.live.ui.live.net.json.FirstChargeGiftJson

interface PayCallback : com.global.base.PayCallback {
    fun onPayResult(code: Int, gift_list: ArrayList<FirstChargeGiftJson>? = null, order_id: String? = null)
    /**
     * Here `coin` is ignored on purpose in the forwarding, and the other three values pass through
     * unchanged.
     */
    override fun onPayResult(code: Int, gift_list: ArrayList<FirstChargeGiftJson>?, order_id: String?, coin: Long?) = onPayResult(code, gift_list, order_id)
}
