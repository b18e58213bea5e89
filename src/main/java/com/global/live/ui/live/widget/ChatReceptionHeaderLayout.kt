package com.global.live.ui.live.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.ui.live.ext.dp
import com.global.live.ui.live.net.json.MissionMidDataJson

/**
 * The chat list's reception header for a chat-job user: how many members wait to be received and
 * the first one's task message; [hideTabs] drops the filter row (the reception guide shows the
 * header alone).
 */
class ChatReceptionHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvCount = TextView(context)
    private val tvMsg = TextView(context)
    private val llTab = LinearLayout(context)

    init {
        orientation = VERTICAL
        val padding = 12.dp.toInt()
        setPadding(padding, padding, padding, padding)
        tvCount.setTextColor(Color.parseColor("#FF222222"))
        tvCount.textSize = 16f
        tvCount.gravity = Gravity.CENTER_VERTICAL
        tvMsg.setTextColor(Color.parseColor("#FF888888"))
        tvMsg.textSize = 12f
        addView(tvCount)
        addView(tvMsg)
        addView(llTab)
    }

    fun hideTabs() {
        llTab.visibility = GONE
    }

    fun setData(data: MissionMidDataJson?) {
        val mids = data?.mids
        tvCount.text = (mids?.size ?: 0).toString()
        tvMsg.text = mids?.firstOrNull()?.show_msg
    }
}
