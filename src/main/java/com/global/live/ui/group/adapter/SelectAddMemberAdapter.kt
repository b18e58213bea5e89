/*
 * Shows each picked member as an avatar only. A tap does not touch this adapter's list; it posts
 * an AddSearchMemberEvent with false to the default EventBus, so the strip changes only when
 * whoever handles that event updates the data.
 */
package com.global.live.ui.group.adapter

import android.content.Context
import android.view.ViewGroup
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.event.AddSearchMemberEvent
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.view.AvatarView
import org.greenrobot.eventbus.EventBus

/**
 * The strip of picked members above AddMemberActivity's list. A tap on an avatar drops that
 * member, through the same AddSearchMemberEvent the search screen sends.
 */
class SelectAddMemberAdapter(context: Context) : HeaderAdapter<MemberJson>(context) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberJson> =
        SelectHolder(parent)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private class SelectHolder(parent: ViewGroup) : BaseViewHolder<MemberJson>(parent, R.layout.item_select_add_member) {
        private val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)

        override fun bind(item: MemberJson?, position: Int) {
            avatarView.setAvatar(item)
            // Each bind replaces the listener, so a recycled row always posts the member it now
            // shows.
            itemView.setOnClickListener { EventBus.getDefault().post(AddSearchMemberEvent(item, false)) }
        }
    }
}
