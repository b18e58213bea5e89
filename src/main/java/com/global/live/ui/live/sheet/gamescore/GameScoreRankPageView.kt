/*
 * Ranking page for a game-score round, with a button that opens the record screen. setData passes
 * the whole GameScore to GameScoreRankView, formats the total coin count and feeds the countdown
 * timer. After layout, it shrinks the total text if it wraps.
 */
package com.global.live.ui.live.sheet.gamescore

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.json.live.GameScore
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.ProtoTextView
import com.global.live.widget.fillet.FilletTextView

class GameScoreRankPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_score_ranking_page_layout, this, true)

        findViewById<FilletTextView>(R.id.tv_detail).setOnClickListener {
            RoomInstance.instance.jumpToGameScoreRecordActivity(context, "rank viewdetails")
        }
    }

    fun setData(gameScore: GameScore) {
        findViewById<GameScoreRankView>(R.id.rank_view).setData(gameScore)

        val totalTips = StringProtoUtil.getString("md5_b798aff231aa79b51b726ff66ef6cc4a")
        // A null round_info or total is passed to String.format as a null argument.
        findViewById<ProtoTextView>(R.id.tv_total).text = String.format(totalTips, gameScore.round_info?.total_num_coin?.toString())
        // Posted because lineCount is only known once the text has been laid out; before that it
        // reads 0. The size is never set back, so a later shorter total stays at 13sp.
        findViewById<ProtoTextView>(R.id.tv_total).post {
            if(findViewById<ProtoTextView>(R.id.tv_total).lineCount >= 2) {
                findViewById<ProtoTextView>(R.id.tv_total).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }
        }

        // With a null countdown the timer is not updated and keeps its previous state.
        gameScore.round_info?.countdown?.let { countdown ->
            findViewById<TimeCountDownView>(R.id.time_count_down).setData(countdown)
        }
    }

}
