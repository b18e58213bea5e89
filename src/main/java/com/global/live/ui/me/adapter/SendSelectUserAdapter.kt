/*
 * Lists users that can be picked, each with avatar, name, "ID:" plus mid, and a check mark. The
 * adapter keeps no selection of its own. At bind time it asks the isUserSelected callback about
 * each user's mid, and a tap hands the item to onToggle. The owner keeps the selection and must
 * rebind rows for the check mark to change.
 */
package com.global.live.ui.me.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.global.base.json.account.SelectUserItemJson
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.ui.live.view.AvatarView
import com.kanyun.kace.KaceViewUtils

class SendSelectUserAdapter(
    context: Context,
    var isUserSelected: ((Long) -> Boolean)? = null,
    var onToggle: ((SelectUserItemJson) -> Unit)? = null,
) : HeaderAdapter<SelectUserItemJson>(context) {

    /**
     * Only one view type is used, so every row is built from item_send_select_user.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SelectUserItemJson?> {
        return Holder(parent, R.layout.item_send_select_user)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<SelectUserItemJson?>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * Builds a row outside the RecyclerView and adds it to parent at once. It starts GONE, so the
     * caller must bind it and make it visible itself.
     */
    fun createStandaloneHolder(parent: ViewGroup): Holder {
        val holder = Holder(parent, R.layout.item_send_select_user)
        parent.addView(holder.itemView)
        holder.itemView.visibility = View.GONE
        return holder
    }

    inner class Holder(parent: ViewGroup, layoutId: Int) :
        BaseViewHolder<SelectUserItemJson?>(parent, layoutId), View.OnClickListener {

        private var itemJson: SelectUserItemJson? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind(item: SelectUserItemJson?, position: Int) {
            itemJson = item
            KaceViewUtils.findViewById(itemView, R.id.iv_avatar, AvatarView::class.java).setAvatar(item?.avatar_url)
            KaceViewUtils.findViewById(itemView, R.id.tv_name, FakeBoldTextView::class.java).text = item?.name ?: ""
            KaceViewUtils.findViewById(itemView, R.id.tv_mid, AppCompatTextView::class.java).text = "ID:" + (item?.mid?.toString() ?: "")
            // A null item, or a missing isUserSelected callback, leaves the check unselected.
            val isSelected = item?.let { isUserSelected?.invoke(it.mid) } == true
            KaceViewUtils.findViewById(itemView, R.id.iv_check, RtlImageView::class.java).isSelected = isSelected
        }

        /**
         * A tap does not change the check mark here; it only reports the bound item, and nothing
         * happens before the first bind.
         */
        override fun onClick(v: View?) {
            itemJson?.let { onToggle?.invoke(it) }
        }
    }
}
