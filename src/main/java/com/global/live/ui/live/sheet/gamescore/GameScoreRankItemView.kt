/*
 * Inflates its row layout into itself once. setData fills place, name and score from one rank
 * entry. setGradientColor can then restyle the row with a left-to-right two-color gradient and one
 * text color shared by all three fields.
 */
package com.global.live.ui.live.sheet.gamescore

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.json.live.RdsRankInfo
import com.global.base.utils.ColorUtils
import com.global.live.room.R

/** One row of the game-score ranking: place, member name and score (the own row is tinted). */
class GameScoreRankItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_score_rank_item, this, true)
    }

    fun setData(rank: RdsRankInfo) {
        // A missing rank shows a dash and a missing score shows 0. Every field is written on each
        // call, so a reused row never keeps an earlier entry's values.
        findViewById<TextView>(R.id.tv_rank).text = rank.rank?.toString() ?: "-"
        findViewById<TextView>(R.id.tv_name).text = rank.member?.name
        findViewById<TextView>(R.id.tv_score).text = (rank.score ?: 0L).toString()
    }

    fun setGradientColor(startColor: String, endColor: String, radius: Float, textColor: String) {
        // Both colors go through ColorUtils.parseColor. The radius rounds all four corners of the
        // gradient.
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ColorUtils.parseColor(startColor), ColorUtils.parseColor(endColor))
        ).apply { cornerRadius = radius }
        val color = ColorUtils.parseColor(textColor)
        findViewById<TextView>(R.id.tv_rank).setTextColor(color)
        findViewById<TextView>(R.id.tv_name).setTextColor(color)
        findViewById<TextView>(R.id.tv_score).setTextColor(color)
    }
}
