package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The user's wealth level for a wealth-locked gift: the banner background, current and next level,
 * the experience toward it, and the medal icon of each level range (left_level <= level < right_level).
 */
@JsonClass(generateAdapter = true)
data class GiftWealthInfoJson(
    var background_url: String? = null,
    var wealth_level: Int? = null,
    var next_wealth_level: Int? = null,
    var current_exp: Long? = null,
    var max_exp: Long? = null,
    var level_list: List<LevelItem>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class LevelItem(
        var left_level: Int? = null,
        var right_level: Int? = null,
        var icon: String? = null,
    )
}
