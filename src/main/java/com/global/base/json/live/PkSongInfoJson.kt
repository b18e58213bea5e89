package com.global.base.json.live

import com.global.base.json.dress.DressQuickMsgJson
import com.squareup.moshi.JsonClass

/**
 * The song pk of a voice room; status 0 none, 1 choosing songs, 2 running. pk_song_map holds the
 * song choice per mic position, and the team infos the current singers' scores.
 */
@JsonClass(generateAdapter = true)
data class PkSongInfoJson(
    var status: Int? = null,
    var is_show: Boolean? = null,
    var choose_duration: Int? = null,
    var quick_words: ArrayList<DressQuickMsgJson>? = null,
    var pk_song_map: Map<Int, PkSongMapJson>? = null,
    var blue_team_info: PkSongTeamInfoJson? = null,
    var red_team_info: PkSongTeamInfoJson? = null,
) {
    @JsonClass(generateAdapter = true)
    data class PkSongTeamInfoJson(
        var current_user_score: Long? = null,
    )
}
