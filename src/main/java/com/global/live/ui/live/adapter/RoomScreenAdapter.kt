/*
 * Adapter for MsgJson messages whose holders inflate the layout resource passed in. Neither the
 * holder's bind nor onBindViewHolder touches the views, so rows show the inflated layout as is.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.ViewGroup
import com.global.live.R
import com.global.live.base.adapter.BaseAdapter
import com.global.live.base.adapter.BaseViewHolder
import com.global.base.json.live.MsgJson

class RoomScreenAdapter(context: Context):BaseAdapter<MsgJson>(context) {
    class RoomScreenHolder(parent: ViewGroup, layout:Int):BaseViewHolder<MsgJson>(parent, layout){
        override fun bind(item: MsgJson?, position: Int) {

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return RoomScreenHolder(parent, R.layout.activity_main)
    }
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

    }
}
