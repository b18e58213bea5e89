/*
 * Binds each RoomJson to a row of cover, title and member count. setFrom stores the source tag
 * that every tap hands to OpenRoomUtils.openRoom along with the room id.
 */
package com.global.live.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.OpenRoomUtils
import com.global.resource.R

/**
 * The rooms of a home tab's kind (kind_id) as rows: cover, title and member count; a tap enters
 * the room, tagged with the tab's from ("tab_kind").
 */
class RoomAdapter(context: Context, var kind_id: Int? = null) : HeaderAdapter<RoomJson>(context) {

    /**
     * Empty rather than null, so openRoom never receives a null tag; the listener reads this field
     * at tap time, so a later setFrom also applies to rows already bound.
     */
    private var from: String = ""

    fun setFrom(from: String?) {
        // Null is turned into an empty string.
        this.from = from ?: ""
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RoomJson> =
        RoomHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rooms_list_row, parent, false))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private inner class RoomHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        private val ivCover: ImageView = view.findViewById(R.id.iv_cover)
        private val tvTitle: TextView = view.findViewById(R.id.tv_title)
        private val tvCount: TextView = view.findViewById(R.id.tv_count)

        override fun bind(item: RoomJson?, position: Int) {
            // With a null item nothing is set, so the row keeps whatever it showed when it was
            // last bound.
            item ?: return
            GlideLoader.loadImg(ivCover, item.cover)
            tvTitle.text = item.title
            // The raw number is shown, e.g. 1200 appears as 1200.
            tvCount.text = item.member_cnt.toString()
            itemView.setOnClickListener { OpenRoomUtils.openRoom(itemView.context, item.room_id, from) }
        }
    }
}
