/*
 * The adapter only builds and binds rows. Each holder reads one MemberJson and routes its two taps
 * outward: the button goes to the onFollow given in the constructor, and the row goes to whatever
 * setOnItemClick stored. The owner of onFollow updates the item and redraws, since the holder
 * keeps no state of its own.
 */
package com.global.live.ui.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.view.AvatarView

/**
 * A list of members (followers, followings, friends): avatar, name and a follow button that calls
 * [onFollow]; [hideFollow] leaves the button out. A tap on a row goes to the item-click handler.
 */
class FollowersAdapter(
    context: Context?,
    private val onFollow: (MemberJson) -> Unit,
    private val hideFollow: Boolean
) : HeaderAdapter<MemberJson>(context) {

    /**
     * This is null until setOnItemClick is called, and a row tap then does nothing.
     */
    private var onItemClick: ((MemberJson, Int) -> Unit)? = null

    fun setOnItemClick(onItemClick: ((MemberJson, Int) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberJson> =
        MemberHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_follower, parent, false))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private inner class MemberHolder(view: View) : BaseViewHolder<MemberJson>(view) {
        private val avatarView: AvatarView = view.findViewById(R.id.avatar_view)
        private val tvName: TextView = view.findViewById(R.id.tv_name)
        private val tvFollow: TextView = view.findViewById(R.id.tv_follow)

        override fun bind(item: MemberJson?, position: Int) {
            // A null item is skipped, and the row keeps its views as they were.
            item ?: return
            avatarView.setAvatar(item)
            tvName.text = item.name
            // A positive atted means the member is followed already.
            tvFollow.visibility = if (hideFollow) View.GONE else View.VISIBLE
            tvFollow.setText(if ((item.atted ?: 0) > 0) com.global.resource.R.string.Following else com.global.resource.R.string.Follow)
            tvFollow.setOnClickListener { onFollow(item) }
            // position is captured when the row is bound, so the handler gets the position from
            // that bind.
            itemView.setOnClickListener { onItemClick?.invoke(item, position) }
        }
    }
}
