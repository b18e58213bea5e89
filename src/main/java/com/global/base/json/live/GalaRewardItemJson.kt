/*
 * Immutable holder of icon, num, description and is_gold, each nullable and null by default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalaRewardItemJson(
    val icon: String? = null,
    val num: Int? = null,
    val description: String? = null,
    val is_gold: Boolean? = null
)
