/*
 * Shows the gifts granted after a first charge, one row per gift with its icon and an optional tag
 * label. The adapter creates a single holder type from one row layout and passes each list entry
 * to that holder's bind. The holder looks up its views through KaceViewUtils on every bind rather
 * than caching them.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.widget.WebImageView
import com.kanyun.kace.KaceViewUtils

class FirstChargeSuccessAdapter(context: Context) :
    HeaderAdapter<FirstChargeGiftJson>(context) {
    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FirstChargeGiftJson> = Holder(parent, R.layout.item_first_refill_success)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<FirstChargeGiftJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * Every row reports type 0, so any holder created by onCreateAdapterViewHolder can be reused
     * for any position.
     */
    override fun getViewType(position: Int) = 0

    inner class Holder(parent: ViewGroup?, layoutId: Int) :
        BaseViewHolder<FirstChargeGiftJson>(parent, layoutId) {
        /**
         * Holds the most recently bound item and is overwritten each time the holder is reused.
         */
        var mItem: FirstChargeGiftJson? = null
        override fun bind(item: FirstChargeGiftJson?, position: Int) {
            mItem = item
            val view = itemView
            KaceViewUtils.findViewById(view, R.id.wiv_cover, WebImageView::class.java)
                .setImageURI(item?.icon)
            val tagText = item?.tag_text
            // A null or empty tag hides the label. INVISIBLE, unlike GONE, keeps the space the
            // label takes in the layout.
            if (tagText != null && tagText.isNotEmpty()) {
                KaceViewUtils.findViewById(view, R.id.tv_title, TextView::class.java).visibility =
                    View.VISIBLE
                KaceViewUtils.findViewById(view, R.id.tv_title, TextView::class.java).text =
                    item?.tag_text
            } else {
                KaceViewUtils.findViewById(view, R.id.tv_title, TextView::class.java).visibility =
                    View.INVISIBLE
            }
        }
    }
}
