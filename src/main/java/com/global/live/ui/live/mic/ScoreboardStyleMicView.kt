/*
 * Switches a seat's scoreboard text view between a highlighted "max" style and a normal style.
 * Implementers only provide the text view. The style last applied is kept in a view tag, so
 * repeated calls with the same flag return at once.
 */
package com.global.live.ui.live.mic

import android.view.View
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView

interface ScoreboardStyleMicView {
    val scoreboardTextView: FakeBoldTextView?

    fun refreshScoreboardMaxStyle(isMax: Boolean) {
        val scoreboardView = scoreboardTextView ?: return
        // A hidden scoreboard is skipped without updating the tag, so the style is applied on the
        // first call made after it becomes visible.
        if (scoreboardView.visibility != View.VISIBLE) {
            return
        }

        // The tag is null on the first call, which never equals a Boolean, so the first visible
        // call always applies a style.
        val currentState = scoreboardView.getTag(com.global.resource.R.id.tag_scoreboard_max) as? Boolean
        if (currentState == isMax) {
            return
        }

        scoreboardView.setTag(com.global.resource.R.id.tag_scoreboard_max, isMax)

        val context = scoreboardView.context
        if (isMax) {
            scoreboardView.setBackgroundResource(com.global.resource.R.drawable.bg_live_scoreboard_max)
            scoreboardView.setTextColor(0xFFFFCA28.toInt())
            scoreboardView.compoundDrawablePadding = UIUtils.dpToPx(2f)
            scoreboardView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.global.resource.R.drawable.ic_live_scoreboard_crown,
                0,
                0,
                0
            )
        } else {
            scoreboardView.background = context.getDrawable(com.global.resource.R.drawable.iv_live_scord_board_bg)
            scoreboardView.setTextColor(0xFFFFFFFF.toInt())
            scoreboardView.compoundDrawablePadding = 0
            scoreboardView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
