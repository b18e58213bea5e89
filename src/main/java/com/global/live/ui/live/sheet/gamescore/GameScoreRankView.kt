/*
 * Renders a round's ranking list, the viewer's own rank row and a label with the round's game
 * types. setData switches between the empty state and the list, then shows and styles the own row
 * or hides it. Finally it joins the type texts into the period-game label. The list is rebuilt
 * with a fresh RankAdapter on every call.
 */
package com.global.live.ui.live.sheet.gamescore

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.GameScore
import com.global.base.json.live.RdsRankInfo
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.widget.ProtoTextView

class GameScoreRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_score_ranking_layout, this, true)
    }

    fun setData(gameScore: GameScore) {
        // A null or empty list shows ll_empty and hides rv_rank; only a non-empty list reaches
        // setRankData.
        if (gameScore.list.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_rank).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_rank).visibility = View.VISIBLE
            setRankData(gameScore.list)
        }

        // Hidden here when own is null; otherwise setOwnData makes it visible, so every call sets
        // the row's visibility.
        if (gameScore.own == null) {
            findViewById<GameScoreRankItemView>(R.id.rank_item_view).visibility = View.GONE
        }
        gameScore.own?.let { setOwnData(it) }

        // 类型
        val typeBuilder = StringBuilder()
        // For types A, B and C the label becomes "*" plus the period-game string formatted with
        // "A,B,C"; null or empty texts add no comma.
        val gameTypes = gameScore.round_info?.game_types
        gameTypes?.forEach { typeInfo ->
            typeInfo?.text?.takeIf { it.isNotEmpty() }?.let { type ->
                if (typeBuilder.isNotEmpty()) {
                    typeBuilder.append(",")
                }
                typeBuilder.append(type)
            }

        }
        val gameLabelTips = context.getString(com.global.resource.R.string.Hiyagame_gamescore_writer_periodgame, typeBuilder.toString())
        findViewById<ProtoTextView>(R.id.tv_games).text = "*$gameLabelTips"
        findViewById<ProtoTextView>(R.id.tv_games).movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun setOwnData(rank: RdsRankInfo) {
        findViewById<GameScoreRankItemView>(R.id.rank_item_view).visibility = View.VISIBLE
        findViewById<GameScoreRankItemView>(R.id.rank_item_view).setData(rank)
        // Styles the own row with fixed colours and a 6dp value converted to pixels.
        findViewById<GameScoreRankItemView>(R.id.rank_item_view).setGradientColor("#DBCAF8", "#F4F0FC", UIUtils.dpToPx(6f).toFloat(), "#252525")
    }

    private fun setRankData(data: List<RdsRankInfo?>?) {
        // A new adapter on each call discards the previous rows instead of appending to them.
        val adapter = RankAdapter(context)
        findViewById<RecyclerView>(R.id.rv_rank).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_rank).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (data != null) {
            // Null entries are dropped; the adapter is notified once after all rows are added. A
            // null list leaves it empty.
            data.forEach {
                if (it != null) {
                    adapter.getRankData().add(it)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

}
