package com.global.live.ui.live.sheet.gamescore

import android.app.Activity
import com.global.base.json.live.GameScore
import com.global.live.room.R
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The running game-score round for the room's owner and managers: the round's games and times
 * with the button that ends it early (the sheet closes once it has ended), over the ranking.
 */
class GameScoreManagerSheet(activity: Activity, gameScore: GameScore) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_game_score_manager

    init {
        findViewById<GameScoreOperationView>(R.id.operation_view).apply {
            setData(gameScore)
            endSuccessCallback = { dismiss() }
        }
        findViewById<GameScoreRankPageView>(R.id.rank_page_view).setData(gameScore)
    }
}
