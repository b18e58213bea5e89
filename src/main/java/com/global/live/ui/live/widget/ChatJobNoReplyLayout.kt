package com.global.live.ui.live.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.MissionChatUnionMidDataJson
import com.global.live.ui.chat.NoReplyActivity
import com.global.live.ui.live.ext.dp

/**
 * The chat list's header row for the members not yet replied to: how many there are; a tap opens
 * them in NoReplyActivity as messages of [type].
 */
class ChatJobNoReplyLayout(context: Context, private val type: Int) : LinearLayout(context) {

    private val tvCount = TextView(context)
    private var noReplyMids: ArrayList<Long>? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = 12.dp.toInt()
        setPadding(padding, padding, padding, padding)
        tvCount.setTextColor(Color.parseColor("#FF222222"))
        tvCount.textSize = 14f
        addView(tvCount)
        visibility = GONE
        setOnClickListener { NoReplyActivity.open(context, noReplyMids, type) }
    }

    fun setItemData(data: MissionChatUnionMidDataJson) {
        noReplyMids = data.no_reply_mids
        val count = data.no_reply_mids?.size ?: 0
        tvCount.text = count.toString()
        visibility = if (count > 0) VISIBLE else GONE
    }
}
