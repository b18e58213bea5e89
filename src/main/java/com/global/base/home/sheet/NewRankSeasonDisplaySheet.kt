package com.global.base.home.sheet

import android.app.Activity
import android.widget.TextView
import com.global.base.R
import com.global.base.json.game.NewSeasonInfoJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/** A new ludo ranking season is opening: its number, and a Go that closes the sheet and tells the lister. */
class NewRankSeasonDisplaySheet(
    activity: Activity,
    val season: NewSeasonInfoJson.SeasonJson
) : BaseCenterSheet(activity) {

    interface GoLister {
        fun goClick()
    }

    private var lister: GoLister? = null

    override fun getLayoutResId(): Int? = R.layout.sheet_new_rank_season_display

    init {
        findViewById<TextView>(R.id.tv_title).text = "S${season.season_num ?: 0}"
        findViewById<TextView>(R.id.tv_go).setOnClickListener {
            dismiss()
            lister?.goClick()
        }
    }

    fun setLister(lister: GoLister?) {
        this.lister = lister
    }
}
