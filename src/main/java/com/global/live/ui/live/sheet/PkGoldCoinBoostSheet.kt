package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.TextView
import com.global.base.json.live.PkCoinBoostJson
import com.global.live.room.R
import com.global.live.ui.live.sheet.gamescore.TimeCountDownView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * A PK privilege card in use and the time it has left: type 1 is the gold coin boost card, 2 the
 * card that clears a losing streak (the privilege_type of /live/pk/coins_ginger_remind_msg).
 */
class PkGoldCoinBoostSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_pk_gold_coin_boost

    init {
        findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
    }

    fun setData(data: PkCoinBoostJson?, type: Int) {
        findViewById<TextView>(R.id.tv_title).setText(if (type == 2) R.string.rs_pk_clear_streak else R.string.rs_pk_coin_boost)
        findViewById<TimeCountDownView>(R.id.tv_count_down).setData((data?.count_down ?: 0).toLong())
    }
}
