/*
 * Adds one PrizeAwardLayout per reward to ll_prize as the sheet is built; the receive button only
 * closes it.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.PrizePopopJson
import com.global.live.room.R
import com.global.live.ui.live.view.PrizeAwardLayout
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The rewards the user has won, one PrizeAwardLayout each; the button closes it.
 */
class PrizeAwardSheet(activity: Activity, prize: PrizePopopJson) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_prize_award

    init {
        val container = findViewById<LinearLayout>(R.id.ll_prize)
        // Rewards keep their given order, and a null list adds none, leaving the container empty.
        prize.rewards?.forEach { reward ->
            container.addView(PrizeAwardLayout(context).apply { setData(reward) })
        }
        findViewById<TextView>(R.id.tv_receive).setOnClickListener { dismiss() }
    }
}
