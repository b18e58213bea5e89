package com.global.live.ui.live.net.json

data class PayDataJson(
    var orderId: String? = null,
    var googleOrderId: String? = null,
    var token: String? = null,
    var sku: String? = null,
    var isNeedVerify: Boolean? = false
) {

    // Equality is decided by the order id alone
    override fun equals(other: Any?): Boolean {
        val o: PayDataJson = other as PayDataJson
        // Two instances whose orderId is null compare equal.
        return this.orderId == o.orderId
    }
}
