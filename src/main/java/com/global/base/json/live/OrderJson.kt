/*
 * Holds a nullable Google Pay code together with its order id.
 */
package com.global.base.json.live

data class OrderJson (
        var googlepay_code:String?,
        var order_id:String?
)
