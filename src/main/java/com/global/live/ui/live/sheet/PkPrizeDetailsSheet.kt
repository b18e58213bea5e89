package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.base.HiyaBase
import com.global.base.json.live.PkPrizeDetailsJson
import com.global.live.room.R

/** Push 2052: the rewards of the room's PK; the button opens the rules' link when there is one. */
class PkPrizeDetailsSheet(activity: Activity) : LiveNoticeCenterSheet(activity) {

    private var data: PkPrizeDetailsJson? = null

    init {
        tvOk.setOnClickListener {
            data?.link?.takeIf { it.isNotEmpty() }?.let { HiyaBase.openActivityByUrl(context, it) }
            dismiss()
        }
    }

    fun setData(json: PkPrizeDetailsJson?) {
        data = json
        tvTitle.text = json?.title
        tvContent.text = json?.content
        setRows(json?.prize_list.orEmpty().map {
            context.getString(R.string.ss_prize_row, it.name ?: "", it.count ?: 1)
        })
    }
}
