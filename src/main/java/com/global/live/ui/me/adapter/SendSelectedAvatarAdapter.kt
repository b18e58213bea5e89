/*
 * Shows a row of avatars for users already picked, one item_send_selected_avatar view per item.
 * Tapping an avatar passes its SelectUserItemJson to onAvatarClick; what that does is up to the
 * owner.
 */
package com.global.live.ui.me.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.global.base.json.account.SelectUserItemJson
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.view.AvatarView
import com.kanyun.kace.KaceViewUtils

class SendSelectedAvatarAdapter(
    context: Context,
    var onAvatarClick: ((SelectUserItemJson) -> Unit)? = null,
) : HeaderAdapter<SelectUserItemJson>(context) {

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SelectUserItemJson?> {
        return Holder(parent, R.layout.item_send_selected_avatar)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<SelectUserItemJson?>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    inner class Holder(parent: ViewGroup, layoutId: Int) :
        BaseViewHolder<SelectUserItemJson?>(parent, layoutId), View.OnClickListener {

        /**
         * Set on each bind, so the single listener registered in init reports the user currently
         * shown by this recycled holder.
         */
        private var itemJson: SelectUserItemJson? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind(item: SelectUserItemJson?, position: Int) {
            itemJson = item
            KaceViewUtils.findViewById(itemView, R.id.iv_avatar, AvatarView::class.java).setAvatar(item?.avatar_url)
        }

        /**
         * Nothing happens if the holder was never bound or no callback is set.
         */
        override fun onClick(v: View?) {
            itemJson?.let { onAvatarClick?.invoke(it) }
        }
    }
}
