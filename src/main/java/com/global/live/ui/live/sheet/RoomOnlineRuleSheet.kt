package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.live.room.R
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The online list's ranking rules, shown over the online list at the height it is given (the
 * list sheet's own height), so the two sheets line up.
 */
class RoomOnlineRuleSheet(activity: Activity, height: Int) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_room_online_rule

    init {
        if (height > 0) mSheetDialog?.layoutParams?.height = height
        findViewById<TextView>(R.id.tv_rule).text =
            context.getString(R.string.OnlineList_Rule_RankDescription) + "\n\n" +
                context.getString(R.string.OnlineList_Rule_RankDescription1)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { dismiss() }
    }
}
