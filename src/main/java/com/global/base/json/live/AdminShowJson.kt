/*
 * Holds two optional reward lists from JSON; each defaults to null when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminShowJson(
    val admin_reward_list: List<GalaRewardItemJson>? = null,
    val high_quality_data: List<GalaRewardItemJson>? = null,
) {
}
