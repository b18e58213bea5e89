package com.global.live.ui.webview.data

/** purchase: the product to buy and where the purchase started. */
class JSPurchase : JSData {
    var productId: String = ""
    var from: String? = null
}
