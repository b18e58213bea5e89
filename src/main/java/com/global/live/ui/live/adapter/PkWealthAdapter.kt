package com.global.live.ui.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.ui.live.net.json.PkRoomMemberJson
import com.global.live.ui.live.view.AvatarView

/**
 * One PK contribution rank (PkWealthRankView): place, avatar, name and score of each member;
 * [setType] 0 is the wealth rank, whose scores are coins. Tapping a row opens the member.
 */
class PkWealthAdapter(context: Context) : HeaderAdapter<PkRoomMemberJson>(context) {
    private var type = 0

    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PkRoomMemberJson> =
        RankHolder(parent)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<PkRoomMemberJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int = 0

    inner class RankHolder(parent: ViewGroup) : BaseViewHolder<PkRoomMemberJson>(parent, R.layout.item_pk_rank_member) {
        override fun bind(item: PkRoomMemberJson?, position: Int) {
            bindRankRow(itemView, item, position, showCoin = type == 0)
        }
    }
}

/** Fills an item_pk_rank_member row; the rank is the member's own, else its place in the list. */
internal fun bindRankRow(itemView: View, item: PkRoomMemberJson?, position: Int, showCoin: Boolean) {
    itemView.findViewById<TextView>(R.id.tv_rank).text = (item?.rank ?: (position + 1)).toString()
    itemView.findViewById<AvatarView>(R.id.avatar_view).setAvatar(item?.avatar)
    itemView.findViewById<TextView>(R.id.tv_name).text = item?.name
    itemView.findViewById<TextView>(R.id.tv_score).text = (item?.score ?: 0L).toString()
    itemView.findViewById<ImageView>(R.id.iv_coin).visibility = if (showCoin) View.VISIBLE else View.GONE
    itemView.setOnClickListener { item?.mid?.let { HiyaBase.openUserActivity(itemView.context, it, 8) } }
}
