/*
 * A centered sheet showing the user's ludo tier icon and division, with a close button that
 * dismisses it.
 */
package com.global.base.home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.base.R
import com.global.base.json.live.HomePagerJson
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/** The user's ludo rank: the tier's icon and its division (1 to 3), as the quick-match card shows them. */
class GameRankExhibitSheet(
    activity: Activity,
    val levelInfo: HomePagerJson.LevelInfoJson
) : BaseCenterSheet(activity) {

    /**
     * The layout must hold wiv_tier, iv_division and tv_close, which init looks up.
     */
    override fun getLayoutResId(): Int? = R.layout.sheet_rank_exhibit

    init {
        findViewById<WebImageView>(R.id.wiv_tier).setImageURI(levelInfo.icon)
        val division = findViewById<ImageView>(R.id.iv_division)
        // Divisions 1 to 3 map to their grade drawables; any other value hides the division image.
        when (levelInfo.division) {
            1 -> division.setImageResource(com.global.resource.R.drawable.ic_ludo_grade_one)
            2 -> division.setImageResource(com.global.resource.R.drawable.ic_ludo_grade_two)
            3 -> division.setImageResource(com.global.resource.R.drawable.ic_ludo_grade_three)
            else -> division.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
