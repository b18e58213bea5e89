package com.global.live.ui.sheet

import android.app.Activity
import android.widget.TextView
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The room PK animation: at a PK's start ([isStart]) it announces the start, for an effect push it
 * shows the PK mark; [type] is the push's animation type. It closes itself after [SHOW_MS].
 */
class RoomPkAnimSheet(activity: Activity, val type: Int?, val isStart: Boolean) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_room_pk_anim

    init {
        findViewById<TextView>(R.id.tv_pk).setText(
            if (isStart) R.string.room_pk_anim_start else R.string.room_pk_anim_effect
        )
        postDelayed({ if (isAdded) dismiss() }, SHOW_MS)
    }

    companion object {
        const val SHOW_MS = 2000L
    }
}
