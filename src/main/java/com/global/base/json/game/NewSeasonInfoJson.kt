package com.global.base.json.game

import com.squareup.moshi.JsonClass

/**
 * Ludo season state (LiveService.newSeasonInfo): cur_season above 0 while a season runs,
 * last_season 0 when there is no previous one, and new_season the season about to open.
 */
@JsonClass(generateAdapter = true)
data class NewSeasonInfoJson(
    var cur_season: Long? = null,
    var last_season: Long? = null,
    var new_season: SeasonJson? = null,
) {
    @JsonClass(generateAdapter = true)
    data class SeasonJson(
        var season_num: Int? = null,
    )
}
