package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.KtvSingerUpOrDownJson
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown in a KTV room when a singer goes down a rank (push 2034, type 2): the rank's icon (the
 * previous one until the new one is known) and the text. It closes itself after SHOW_MS.
 */
class KtvRoomSingerDownSheet(activity: Activity, val data: KtvSingerUpOrDownJson?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_singer_up_anim

    init {
        findViewById<ImageView>(R.id.iv_icon).glideLoad(data?.icon ?: data?.previous_icon)
        findViewById<TextView>(R.id.tv_text).text = data?.text
        postDelayed({ if (isAdded) dismiss() }, SHOW_MS)
    }

    companion object {
        const val SHOW_MS = 3000L
    }
}
