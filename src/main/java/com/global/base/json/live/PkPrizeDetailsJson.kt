package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Push 2052: the rewards of the room's PK, shown by PkPrizeDetailsSheet; link opens the full rules. */
@JsonClass(generateAdapter = true)
class PkPrizeDetailsJson(
    var title: String? = null,
    var content: String? = null,
    var prize_list: ArrayList<PrizeJson>? = null,
    var link: String? = null,
) {
    @JsonClass(generateAdapter = true)
    class PrizeJson(
        var icon: String? = null,
        var name: String? = null,
        var count: Int? = null,
    )
}
