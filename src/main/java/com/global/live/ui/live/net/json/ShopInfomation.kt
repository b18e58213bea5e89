/*
 * Wraps one optional product_id, null by default, so a no-argument instance can be built.
 */
package com.global.live.ui.live.net.json

data class ShopInfomation(
        var product_id:String?=null

)
