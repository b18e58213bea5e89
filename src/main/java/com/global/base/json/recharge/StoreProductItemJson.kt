/*
 * Moshi-mapped store product with id, product_id, coins, amount and currency, each null when its
 * key is absent.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductItemJson(
    val id: Long? = null,
    val product_id: String? = null,
    val coins: Long? = null,
    val amount: Long? = null,
    val currency: String? = null
)
