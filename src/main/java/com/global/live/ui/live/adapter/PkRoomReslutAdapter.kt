/*
 * Lists the members of a finished video PK with the shared rank rows of bindRankRow, the same
 * layout PkWealthAdapter uses, under one view type.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.ViewGroup
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.ui.live.net.json.PkRoomMemberJson

/** The contribution rank of a finished video PK (VideoPkResultSheet), rows as in PkWealthAdapter. */
class PkRoomReslutAdapter(context: Context) : HeaderAdapter<PkRoomMemberJson>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PkRoomMemberJson> =
        object : BaseViewHolder<PkRoomMemberJson>(parent, R.layout.item_pk_rank_member) {
            override fun bind(item: PkRoomMemberJson?, position: Int) {
                // Coins always show here. The shown rank is the member's own rank, or position + 1
                // when it has none, so position 0 reads 1.
                bindRankRow(itemView, item, position, showCoin = true)
            }
        }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<PkRoomMemberJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int = 0
}
