package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A pk gold coin boost: the privilege it reminds about and the seconds left.
 */
@JsonClass(generateAdapter = true)
data class PkCoinBoostJson(
    var privilege_id: Long? = null,
    var count_down: Int? = null,
    var toast: String? = null,
)
