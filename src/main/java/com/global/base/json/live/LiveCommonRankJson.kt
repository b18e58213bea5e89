/*
 * Moshi data class with a CommonRankSt list, a separate self entry, numeric and boolean fields and
 * a RoomJson, all nullable and null by default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCommonRankJson(
        var list: List<CommonRankSt>? = null,

        var self: CommonRankSt? = null,

        var countdown: Long? = null,

        var limit: Int? = null,

        var more: Boolean? = null,

        var offset: Int? = null,

        var last_champion_room_info: RoomJson? = null
)
