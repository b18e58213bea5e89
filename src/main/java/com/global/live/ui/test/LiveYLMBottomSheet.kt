package com.global.live.ui.test

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.global.live.app.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.test.adapter.LiveYLMAdapter
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Test tool of the room's tool sheet (live_ynm): the current room's mic seats as the client holds
 * them, one row each: position, member (name and id), closed state and call state.
 */
class LiveYLMBottomSheet(activity: Activity) : BaseBottomSheet(activity) {

    private val adapter = LiveYLMAdapter(activity)

    override fun getLayoutResId(): Int? = R.layout.sheet_chat_quick_reply

    init {
        findViewById<TextView>(R.id.tv_quick_reply_title).setText(com.global.resource.R.string.live_ynm)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_quick_reply)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.setData(RoomInstance.getInstance().mics.map { mic ->
            "pos ${mic.pos}: ${mic.member?.name ?: "-"} (${mic.member?.id ?: 0}) close=${mic.close_status} call=${mic.on_call}"
        })
    }
}
