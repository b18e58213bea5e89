/*
 * Lists the members who liked, each in a single layout that shows an avatar taken from the item's
 * like_member field.
 */
package com.global.live.ui.voice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.VoiceLikeJson
import com.global.live.ui.live.view.AvatarView

class VoiceLikesMemberAdapter(context: Context) : HeaderAdapter<VoiceLikeJson>(
    context
) {
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<VoiceLikeJson>?, position: Int) {
        if (holder != null) {
            holder.bind(mDataList[position], position)
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<VoiceLikeJson> {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_voice_like_member, parent, false
        )
        // Every view type gets the same holder.
        return VoiceLikeMemberHolder(view)
    }

    inner class VoiceLikeMemberHolder(view: View) : BaseViewHolder<VoiceLikeJson>(view) {
        val avatar_view: AvatarView
        var mItem: VoiceLikeJson? = null

        init {
            avatar_view = view.findViewById(R.id.avatar_view)
            // The listener does nothing, but setting it makes the row clickable, so taps are
            // handled by the row.
            view.setOnClickListener { }
        }

        override fun bind(item: VoiceLikeJson?, position: Int) {
            mItem = item
            // A null item passes null to setAvatar.
            avatar_view.setAvatar(item?.like_member)
        }
    }
}
