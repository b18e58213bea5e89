package com.global.live.ui.live.mic.sheet

import android.app.Activity
import android.widget.TextView
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import org.json.JSONObject

/**
 * Shown in a KTV room when another user asks to swap seats (push 2031): the push's text, or a
 * plain line when it has none, and a button that closes the sheet.
 */
class RequestASeatSwapSheet(activity: Activity, val data: String?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_request_a_seat_swap

    init {
        val text = runCatching { JSONObject(data ?: "").optString("text") }.getOrNull()
        findViewById<TextView>(R.id.tv_text).text =
            if (text.isNullOrEmpty()) activity.getString(R.string.seat_swap_default_text) else text
        findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
    }
}
