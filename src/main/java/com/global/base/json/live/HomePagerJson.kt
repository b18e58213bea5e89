package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * One quick-match card of the home page: its kind (model_id), title, background and where a tap
 * leads (scheme). The corresponding-room request answers with one too, giving room_id.
 */
@JsonClass(generateAdapter = true)
data class HomePagerJson(
    var model_id: Int? = null,
    var title: String? = null,
    var member_cnt: Long? = null,
    var song_name: String? = null,
    var background: String? = null,
    var effect: String? = null,
    var bg_flip_disable: Boolean? = null,
    var scheme: String? = null,
    var user_chips: Long? = null,
    var room_id: Long = 0,
    var ludo: LudoJson? = null,
    var game_common: GameCommonJson? = null,
    /** The "more" card's games, shown as quick-match cards in MoreGamesSheet. */
    var more_games: ArrayList<HomePagerJson>? = null,
) {
    /** The ludo card: its game, the user's season and rank level, and whether the new-user guide plays. */
    @JsonClass(generateAdapter = true)
    data class LudoJson(
        var game_id: Long? = null,
        var new_user_guide: Boolean? = null,
        var season: SeasonJson? = null,
        var level_info: LevelInfoJson? = null,
        /** The ludo modes to pick from, shown as quick-match cards. */
        var mode_list: ArrayList<HomePagerJson>? = null,
    )

    @JsonClass(generateAdapter = true)
    data class SeasonJson(var season_num: Int? = null)

    /** A rank level: its division (1 to 3) and tier icon. */
    @JsonClass(generateAdapter = true)
    data class LevelInfoJson(var division: Int? = null, var icon: String? = null)

    /** The game a match card starts. */
    @JsonClass(generateAdapter = true)
    data class GameCommonJson(var game_id: Long? = null, var game_tag: String? = null)
}
