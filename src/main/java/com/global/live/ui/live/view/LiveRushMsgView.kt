package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.base.json.live.MsgJson

/** One rush-room message line; the line is drawn by the room's message renderer. */
class LiveRushMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val msgView = LiveGreedyMsgView(context)

    init {
        addView(msgView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(msgJson: MsgJson) {
        msgView.setData(msgJson)
    }
}
