/*
 * Describes one product item; every field is optional and defaults to null when absent.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSilverProductItemJson(
    // 产品ID
    val id: Long? = null,
    // CI数量
    val ci_amount: Long? = null,
    // 金币价格
    val coins_price: Long? = null,
)
