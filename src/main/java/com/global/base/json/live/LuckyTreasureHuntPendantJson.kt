package com.global.base.json.live

import com.global.live.ui.live.net.json.LanguageJson
import com.squareup.moshi.JsonClass

/** A lucky-treasure-hunt banner: its background, the prize pool, its title (msg_map per language), date or countdown, its page, its banner type (viewType) and the avatars it shows. */
@JsonClass(generateAdapter = true)
data class LuckyTreasureHuntPendantJson(
    var back_ground: String? = null,
    var total_pool: Long? = null,
    var title: String? = null,
    var msg_map: LanguageJson? = null,
    var activity_date: String? = null,
    var count_down: Long? = null,
    var url: String? = null,
    var viewType: Int? = null,
    var avatar: List<String>? = null,
) {
    /** When this banner arrived (ms): count_down counts from here. */
    @Transient
    var updateTime: Long = System.currentTimeMillis()
}
