package com.global.live.ui.live.sheet.gamescore

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.base.json.live.GameScore
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R

/**
 * The result of a finished game-score round for the room's manager: the round's coin total and
 * the final ranking with its games.
 */
class GameScoreManagerResultSheet(activity: Activity, gameScore: GameScore) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_game_score_manager_result

    init {
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_total).text = String.format(
            StringProtoUtil.getString("md5_b798aff231aa79b51b726ff66ef6cc4a"),
            gameScore.round_info?.total_num_coin?.toString()
        )
        findViewById<GameScoreRankView>(R.id.rank_view).setData(gameScore)
    }
}
