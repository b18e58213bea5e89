/*
 * Lists RoomJson rooms in a HeaderAdapter, with each row showing the room's cover and title.
 * Tapping a row's enter text posts a ClickMyLiveEvent for that room on the default EventBus, and
 * subscribers decide what happens next.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.ClickMyLiveEvent
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.widget.WebImageView
import org.greenrobot.eventbus.EventBus

class MyLiveListAdapter(context: Context) : HeaderAdapter<RoomJson>(context){

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<RoomJson> {
        // attachToRoot is false, so the row takes its layout params from parent while the list
        // attaches the view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_live_my_list, parent, false)
        return MyRoomListHolder(view)
    }

    inner class MyRoomListHolder(val view: View):BaseViewHolder<RoomJson>(view){
        val wiv_cover: WebImageView = view.findViewById(R.id.wiv_cover)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val tv_enter: TextView = view.findViewById(R.id.tv_enter)

        var item: RoomJson? = null

        init {
            // Set once per holder, the listener reads item at click time, so a recycled holder
            // posts the room bound last; with no item it returns and posts nothing.
            tv_enter.setOnClickListener { EventBus.getDefault().post(ClickMyLiveEvent(item ?: return@setOnClickListener)) }
        }

        override fun bind(json: RoomJson?, position: Int) {
            item = json
            wiv_cover.setImageURI(json?.cover)
            tv_title.text = json?.title
        }
    }
}
