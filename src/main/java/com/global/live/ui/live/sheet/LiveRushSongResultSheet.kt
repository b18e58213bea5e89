package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.base.json.live.RushResultJson
import com.global.live.room.R

/** Push 2039: the end of a rush-song round, the singers in the order given with their scores. */
class LiveRushSongResultSheet(activity: Activity, result: List<RushResultJson.RushResultItem>?) :
    LiveNoticeCenterSheet(activity) {

    init {
        tvTitle.setText(R.string.ss_rush_result)
        setRows(result.orEmpty().mapIndexed { i, item ->
            context.getString(R.string.ss_rush_result_row, i + 1, item.member?.name ?: item.member?.mid?.toString() ?: "-", (item.score ?: 0L).toString())
        })
    }
}
