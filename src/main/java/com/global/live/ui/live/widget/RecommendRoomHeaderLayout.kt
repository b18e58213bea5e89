/*
 * Shows RoomJson items in a horizontal list inside a frame view. The constructor inflates a layout
 * into this frame and wires its RecyclerView to a RecommendRoomHeaderAdapter built with from.
 * Assigning data forwards the new list, null included, to that adapter.
 */
package com.global.live.ui.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.RoomJson
import com.global.live.app.R
import com.global.live.ui.live.adapter.RecommendRoomHeaderAdapter

class RecommendRoomHeaderLayout @JvmOverloads constructor(
    val from: String,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val adapter = RecommendRoomHeaderAdapter(context, from)

    var data: List<RoomJson>? = null
        set(value) {
            field = value
            adapter.setData(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_room_header, this)
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvRecommend).layoutManager = manager
        findViewById<RecyclerView>(R.id.rvRecommend).adapter = adapter
        findViewById<RecyclerView>(R.id.rvRecommend).overScrollMode = View.OVER_SCROLL_NEVER
        // Keeps the horizontal list from taking part in nested scrolling with an enclosing
        // scrolling parent.
        findViewById<RecyclerView>(R.id.rvRecommend).isNestedScrollingEnabled = false
    }
}
