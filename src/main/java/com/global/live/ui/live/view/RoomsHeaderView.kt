/*
 * Header above the rooms list. It shows the user's own room in a row built by the list's own
 * adapter, plus a joined-rooms heading. Call setContainer before setRoomData: until then holder is
 * null and the own-room row is never bound.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.ui.live.activity.RoomsListAdapter
import com.global.live.ui.live.net.json.JoinRoomListDataJson
import com.global.live.ui.live.net.json.RoomJson

import kotlinx.android.synthetic.main.view_room_header.view.*

/**
 * 我的房间和加入的房间布局
 */
class RoomsHeaderView : FrameLayout {
    // Last my_room passed to setRoomData; null when the user has none.
    var roomJson: RoomJson? = null
    var holder: BaseViewHolder<RoomJson>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_room_header, this)
    }

    fun setContainer(adapter: RoomsListAdapter) {
        // View type 0 gives the own-room row the same holder and layout as the adapter's rows.
        holder = adapter.onCreateAdapterViewHolder(fl_container, 0)
        fl_container.addView(holder?.itemView)
    }

    fun setRoomData(joinRoomListDataJson: JoinRoomListDataJson) {
        val myRoom = joinRoomListDataJson.my_room
        roomJson = myRoom
        if (myRoom != null) {
            ll_header_room.visibility = View.VISIBLE
            fl_container.visibility = View.VISIBLE
            // Binds with position -1, which is never a valid adapter index.
            holder?.bind(myRoom, -1)
        } else {
            ll_header_room.visibility = View.GONE
            fl_container.visibility = View.GONE
        }
        // A null list counts as empty, so the heading shows only when at least one joined room
        // exists.
        if (joinRoomListDataJson.list.isNullOrEmpty()) {
            ll_header_join.visibility = View.GONE
        } else {
            ll_header_join.visibility = View.VISIBLE
        }
    }
}
