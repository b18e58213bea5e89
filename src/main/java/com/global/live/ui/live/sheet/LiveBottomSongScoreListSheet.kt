/*
 * Shows two rows, red team then blue team, each with a label and a score, through the base sheet's
 * showRows. The first values come from the room detail's current_user_score at construction.
 * dataChange later replaces them with the pushed pair's total_score, and a missing value shows as
 * 0.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.base.json.live.PkSongMsgJson
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance

/** The song PK's scores: each team's total for the pair now singing, updated by the score pushes. */
class LiveBottomSongScoreListSheet(activity: Activity) :
    LiveBottomSongBaseSheet(activity, R.id.id_song_pk_score_list_sheet, R.string.ss_song_score_list, false) {

    init {
        val info = RoomInstance.instance.roomDetailJson?.pk_song_info
        showScores(info?.red_team_info?.current_user_score, info?.blue_team_info?.current_user_score)
    }

    fun dataChange(msg: PkSongMsgJson) {
        // A push with no current_pair shows both teams as 0.
        showScores(msg.current_pair?.red_info?.total_score, msg.current_pair?.blue_info?.total_score)
    }

    private fun showScores(red: Long?, blue: Long?) {
        showRows(listOf(
            context.getString(R.string.ss_song_score, context.getString(R.string.ss_song_red), (red ?: 0L).toString()),
            context.getString(R.string.ss_song_score, context.getString(R.string.ss_song_blue), (blue ?: 0L).toString()),
        ))
    }
}
