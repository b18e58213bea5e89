/*
 * Shows each worn medal as an icon: every row uses item_medal_wear and loads the medal's icon into
 * iv_medal, with one view type for all rows.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.base.json.account.MedalJson
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R

/** The medals a user wears, as icons in a row (the room user card). */
class MedalWearAdapter(context: Context) : HeaderAdapter<MedalJson?>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MedalJson?> =
        object : BaseViewHolder<MedalJson?>(parent, R.layout.item_medal_wear) {
            override fun bind(item: MedalJson?, position: Int) {
                // A null medal passes a null icon to glideLoad, so the row still binds without an
                // image.
                itemView.findViewById<ImageView>(R.id.iv_medal).glideLoad(item?.icon)
            }
        }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MedalJson?>?, position: Int) {
        // Rows bind straight from mDataList by position.
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int = 0
}
