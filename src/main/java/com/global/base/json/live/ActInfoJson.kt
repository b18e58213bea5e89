/*
 * Wraps the pool divide activity result, which is null when the JSON omits it.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActInfoJson(
    var pool_divide_act_res: PoolDivideActResJson? = null,
)
