package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Game-score state of a room (RoomService.getGameScore). round_info is null while no round runs;
 * list is the ranking and own the caller's own row. The first slot (null in RoomInstance's
 * result push) is named from its use by the create sheet: the game types to choose from.
 */
@JsonClass(generateAdapter = true)
data class GameScore(
    var game_types: ArrayList<GameType?>? = null,
    var round_info: GetGameScoreRoundInfo? = null,
    var own: RdsRankInfo? = null,
    var list: List<RdsRankInfo?>? = null,
)
