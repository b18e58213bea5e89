package com.global.base.home.sheet

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.R
import com.global.base.home.QuickMatchItemView
import com.global.base.json.live.HomePagerJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * More quick-match games (or the ludo modes) to choose from: one quick-match card each, under an
 * optional title. Tapping a card closes the sheet and starts that card's game.
 */
class MoreGamesSheet(
    activity: Activity,
    val games: List<HomePagerJson>,
    val title: String? = null
) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int? = R.layout.sheet_more_games

    init {
        val titleView = findViewById<TextView>(R.id.tv_title)
        if (title.isNullOrEmpty()) titleView.visibility = View.GONE else titleView.text = title
        val container = findViewById<LinearLayout>(R.id.ll_games)
        for (game in games) {
            val item = QuickMatchItemView(activity)
            item.setData(game)
            item.onClick = { dismiss() }
            container.addView(item, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
