package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The running game-score round: st/et are shown as given, countdown in seconds, role 3 may not end it early. */
@JsonClass(generateAdapter = true)
data class GetGameScoreRoundInfo(
    var total_num_coin: Long? = null,
    var round_id: Long? = null,
    var st: String? = null,
    var et: String? = null,
    var countdown: Long? = null,
    var role: Int? = null,
    var game_types: List<GameType?>? = null,
)
