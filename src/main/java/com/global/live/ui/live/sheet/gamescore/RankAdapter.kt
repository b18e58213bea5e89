/*
 * Backs the ranking list with an internal list that callers fill through getRankData. That method
 * returns the live list, not a copy, so after changing it the caller must notify the adapter.
 */
package com.global.live.ui.live.sheet.gamescore

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.RdsRankInfo

/** The game-score ranking list: one GameScoreRankItemView per entry of [getRankData]. */
class RankAdapter(val context: Context) : RecyclerView.Adapter<RankAdapter.Holder>() {

    private val rankData = ArrayList<RdsRankInfo>()

    fun getRankData(): ArrayList<RdsRankInfo> = rankData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(GameScoreRankItemView(context).apply {
            // Rows are built in code, so the layout params are set here to make each row span the
            // list's width.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.rankView.setData(rankData[position])
    }

    override fun getItemCount(): Int = rankData.size

    class Holder(val rankView: GameScoreRankItemView) : RecyclerView.ViewHolder(rankView)
}
