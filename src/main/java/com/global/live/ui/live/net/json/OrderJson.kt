/*
 * Carries an order's order_id and googlepay_code, either of which may be null.
 */
package com.global.live.ui.live.net.json

data class OrderJson(
    var googlepay_code: String?,
    var order_id: String?
)
