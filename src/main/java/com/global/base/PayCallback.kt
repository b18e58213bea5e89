/*
 * Callback for a payment result code, with optional gift list, order id and coin count.
 */
package com.global.base

import com.global.live.ui.live.net.json.FirstChargeGiftJson
import java.util.ArrayList

interface PayCallback{

      fun onPayResult(code: Int,gift_list: ArrayList<FirstChargeGiftJson>? = null, order_id: String? = null, coin: Long? = null)
}
