/*
 * Builds a rounded vertical strip pinned to the top end corner: a row of two team logos, a score
 * line and a vote line. setData fills all three from the vote info, and the update methods let the
 * caller refresh the score, the countdown or the vote totals on their own. A tap on the strip
 * hides this view and calls onUnfoldClick; showLayout makes it visible again.
 */
package com.global.live.ui.live.width.world

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.RoomFtoVoteInfoJson
import com.global.base.json.live.WorldMatBrief
import com.global.base.json.live.WorldVoteInfo
import com.global.live.ui.live.ext.dp
import com.global.live.utils.NumberUtils

/**
 * The folded form of LiveWorldPKView: a small strip at the screen's end with both teams' logos,
 * the match score (or the kickoff countdown) and the vote totals; a tap unfolds the full view.
 */
class LiveWorldPkFoldView(context: Context, private val onUnfoldClick: () -> Unit) : FrameLayout(context) {

    private val root = LinearLayout(context)
    private val ivHome = ImageView(context)
    private val ivAway = ImageView(context)
    private val tvScore = TextView(context)
    private val tvVote = TextView(context)

    init {
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val padding = 6.dp.toInt()
        root.setPadding(padding, padding, padding, padding)
        root.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC1B2A4A"))
            cornerRadius = 10.dp
        }
        val logos = LinearLayout(context)
        val logoSize = 24.dp.toInt()
        logos.addView(ivHome, LinearLayout.LayoutParams(logoSize, logoSize))
        logos.addView(ivAway, LinearLayout.LayoutParams(logoSize, logoSize).apply { marginStart = 4.dp.toInt() })
        root.addView(logos)
        for (text in arrayOf(tvScore, tvVote)) {
            text.setTextColor(Color.WHITE)
            text.textSize = 10f
            text.gravity = Gravity.CENTER
            root.addView(text)
        }
        root.setOnClickListener {
            // The strip hides itself on a tap, and only showLayout brings it back.
            visibility = GONE
            onUnfoldClick()
        }
        // The strip sits in the top end corner; setRootTopMargin moves it down from there.
        addView(root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun setRootTopMargin(topMargin: Int) {
        (root.layoutParams as LayoutParams).topMargin = topMargin
        root.requestLayout()
    }

    /** [unstartLeftTime] is the kickoff countdown, given only before kickoff. */
    fun setData(data: RoomFtoVoteInfoJson?, unstartLeftTime: String?) {
        ivHome.glideLoad(data?.mat?.home_team?.logo)
        ivAway.glideLoad(data?.mat?.away_team?.logo)
        data?.mat?.let { updateScoreInfo(it) }
        data?.vote?.let { updatePkTotalProgress(it) }
        // Written after the score, so a given countdown takes the score line.
        if (unstartLeftTime != null) updateUnstartTimeText(unstartLeftTime)
    }

    fun showLayout() {
        visibility = VISIBLE
    }

    fun updateScoreInfo(mat: WorldMatBrief) {
        // Before kickoff (status 1) the countdown takes this line.
        if (mat.status != 1) {
            // A missing score shows as 0: home 2 and away null give "2 - 0".
            tvScore.text = "${mat.home_score ?: 0L} - ${mat.away_score ?: 0L}"
        }
    }

    fun updatePkTotalProgress(vote: WorldVoteInfo) {
        // Each total goes through NumberUtils.getOneStepStr, a missing side counting as 0, joined
        // as "home : away".
        tvVote.text = "${NumberUtils.getOneStepStr(vote.home_total_point ?: 0L)} : ${NumberUtils.getOneStepStr(vote.away_total_point ?: 0L)}"
    }

    fun updateUnstartTimeText(time: String) {
        tvScore.text = time
    }
}
