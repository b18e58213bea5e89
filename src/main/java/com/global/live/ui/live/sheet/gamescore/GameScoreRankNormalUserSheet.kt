package com.global.live.ui.live.sheet.gamescore

import android.app.Activity
import com.global.base.json.live.GameScore
import com.global.live.room.R
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The running game-score round as a user who does not run the room sees it: the ranking, the
 * total and the time left.
 */
class GameScoreRankNormalUserSheet(activity: Activity, gameScore: GameScore) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_game_score_rank_normal_user

    init {
        findViewById<GameScoreRankPageView>(R.id.rank_page_view).setData(gameScore)
    }
}
