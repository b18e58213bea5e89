/*
 * Moshi-mapped model with one optional ci_balance value, null when its key is absent.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSilverBalanceJson(
    val ci_balance: Long? = null
)
