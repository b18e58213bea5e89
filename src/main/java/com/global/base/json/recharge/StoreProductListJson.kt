/*
 * Moshi-mapped mutable pair of a coins count and an optional product list.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductListJson(
       var coins: Long? = null,
       var list: ArrayList<StoreProductItemJson>? = null
)
