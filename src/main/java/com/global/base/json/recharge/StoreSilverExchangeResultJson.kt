/*
 * Holds an exchange result: an optional message, coin and ci amounts, and a status.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSilverExchangeResultJson(
    val err_msg: String? = null,
    val coins: Long? = null,
    val ci: Long? = null,
    val status: Int? = null,
)
