package com.global.base.home.sheet

import android.app.Activity
import android.widget.TextView
import com.global.base.R
import com.global.base.json.game.NewSeasonInfoJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The ludo ranking season the user is in (or the one just ended): its number, and an OK that
 * closes the sheet and goes on with what the caller set in setCallback.
 */
class LudoStageSheet(
    activity: Activity,
    val newSeasonInfoJson: NewSeasonInfoJson,
    val season: Long
) : BaseCenterSheet(activity) {
    private var callback: (() -> Unit)? = null

    override fun getLayoutResId(): Int? = R.layout.sheet_ludo_rank_stage

    init {
        findViewById<TextView>(R.id.tv_title).text = "S$season"
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }

    /** What runs after the user confirms the season sheet. */
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
