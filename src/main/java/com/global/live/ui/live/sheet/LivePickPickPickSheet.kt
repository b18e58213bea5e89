package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.base.json.live.RushPickPickPickJson
import com.global.live.room.R

/**
 * Push 2041: a rush-song singer waits for the listeners' picks (the singer's own client shows
 * nothing); [onDismiss], when given, runs as the sheet closes.
 */
class LivePickPickPickSheet(
    activity: Activity,
    data: RushPickPickPickJson?,
    onDismiss: (() -> Unit)?
) : LiveNoticeCenterSheet(activity) {

    init {
        tvTitle.setText(R.string.ss_pick_singer)
        tvContent.text = context.getString(R.string.ss_pick_singer_id, data?.singer_mid?.toString() ?: "-")
        onDismissCallback = onDismiss
    }
}
