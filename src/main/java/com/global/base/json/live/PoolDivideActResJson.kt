package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A prize pool share result: whether the user holds the lord seat, for how long (seconds), what it
 * yielded, the reward and the page to open.
 */
@JsonClass(generateAdapter = true)
data class PoolDivideActResJson(
    var is_lord: Boolean? = null,
    var lord_time: Int? = null,
    var sum_coins: Long? = null,
    var reward_info: RewardInfo? = null,
    var url: String? = null,
) {
    @JsonClass(generateAdapter = true)
    data class RewardInfo(
        var icon: String? = null,
        var desc: String? = null,
        var name: String? = null,
    )
}
