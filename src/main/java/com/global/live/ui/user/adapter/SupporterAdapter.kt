/*
 * Shows each supporter from the HeaderAdapter list with avatar, name and total gift cost, using
 * the item_supporter layout. The child views are looked up once per holder. Each bind sets a click
 * listener that passes the clicked row and its entry to onItemClick.
 */
package com.global.live.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.account.SendGiftUserInfoJson
import com.global.live.ui.live.view.AvatarView
import com.global.live.utils.NumberUtils

/**
 * The members who sent a user the most in gifts: avatar, name and the total they gave. A tap hands
 * the row's view and its entry to [onItemClick].
 */
class SupporterAdapter(
    context: Context?,
    private val onItemClick: (View, SendGiftUserInfoJson) -> Unit
) : HeaderAdapter<SendGiftUserInfoJson>(context) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SendGiftUserInfoJson> =
        SupporterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_supporter, parent, false))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<SendGiftUserInfoJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private inner class SupporterHolder(view: View) : BaseViewHolder<SendGiftUserInfoJson>(view) {
        /**
         * The lookups run once when the holder is made, not on every bind.
         */
        private val avatarView: AvatarView = view.findViewById(R.id.avatar_view)
        private val tvName: TextView = view.findViewById(R.id.tv_name)
        private val tvCost: TextView = view.findViewById(R.id.tv_cost)

        override fun bind(item: SendGiftUserInfoJson?, position: Int) {
            // A null entry returns before anything is set.
            item ?: return
            avatarView.setAvatar(item.member)
            tvName.text = item.member?.name
            // A null sum is shown as the formatted value of 0.
            tvCost.text = NumberUtils.getOneStepStr(item.gift_sum_cost ?: 0L)
            // it is the row view that was clicked, handed over together with the entry bound to
            // it.
            itemView.setOnClickListener { onItemClick(it, item) }
        }
    }
}
