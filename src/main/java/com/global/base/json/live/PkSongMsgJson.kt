package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A song-pk push: the stage reached, the pair now singing with each side's total score, and the
 * member who got a vote.
 */
@JsonClass(generateAdapter = true)
data class PkSongMsgJson(
    var stage: Int? = null,
    var be_vote_mid: Long? = null,
    var current_pair: PairJson? = null,
) {
    @JsonClass(generateAdapter = true)
    data class PairJson(
        var blue_info: SideJson? = null,
        var red_info: SideJson? = null,
    )

    @JsonClass(generateAdapter = true)
    data class SideJson(
        var total_score: Long? = null,
    )
}
