/*
 * Builds the header row's room cards from item_recommend_room_header. bind() sets the cover and
 * title and makes a tap open the room through OpenRoomUtils, passing the adapter's from along.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.json.live.RoomJson
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.WebImageView

/** The recommended rooms in a horizontal header row: cover and title; a tap opens the room. */
class RecommendRoomHeaderAdapter(context: Context, private val from: String) : HeaderAdapter<RoomJson>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RoomJson> =
        object : BaseViewHolder<RoomJson>(parent, R.layout.item_recommend_room_header) {
            override fun bind(item: RoomJson?, position: Int) {
                itemView.findViewById<WebImageView>(R.id.wiv_cover).setImageURI(item?.cover)
                itemView.findViewById<TextView>(R.id.tv_title).text = item?.title
                // openRoomOrVideoRoom gets from unchanged; for a null room, the tap does nothing.
                itemView.setOnClickListener { item?.let { OpenRoomUtils.openRoomOrVideoRoom(itemView.context, it, from) } }
            }
        }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }
}
