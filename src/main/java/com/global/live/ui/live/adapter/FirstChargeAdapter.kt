/*
 * Shows first-recharge gift entries, each row with a cover image, an optional tag title and an
 * optional price. Every position reports view type 0 and uses one layout, and bind fills the views
 * straight from the item.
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
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView

class FirstChargeAdapter(context: Context) : HeaderAdapter<FirstChargeGiftJson>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FirstChargeGiftJson> {
        return Holder(parent, R.layout.item_first_refill)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<FirstChargeGiftJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * onCreateAdapterViewHolder ignores the type and always builds a Holder, whatever this
     * returns.
     */
    override fun getViewType(position: Int) = 0

    inner class Holder(parent: ViewGroup, i: Int) : BaseViewHolder<FirstChargeGiftJson>(parent, i) {
        /**
         * Public and overwritten on each bind, including with null.
         */
        var mItem: FirstChargeGiftJson? = null
        override fun bind(item: FirstChargeGiftJson?, position: Int) {
            mItem = item
            val view = itemView
            view.findViewById<WebImageView>(R.id.wiv_cover).setImageURI(item?.icon)
            // A null or empty tag hides the title with INVISIBLE rather than GONE, so the view
            // keeps its layout space.
            if (item?.tag_text != null && item.tag_text!!.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_title).text = item.tag_text
            } else {
                view.findViewById<TextView>(R.id.tv_title).visibility = View.INVISIBLE
            }
            view.findViewById<TextView>(R.id.tv_title).text = item?.tag_text ?: ""
            // A null or empty price hides the view but keeps its space, and its earlier text stays
            // in place while it is invisible.
            if (item?.price != null && item.price!!.isNotEmpty()) {
                view.findViewById<FakeBoldTextView>(R.id.tv_first_price).visibility = View.VISIBLE
                view.findViewById<FakeBoldTextView>(R.id.tv_first_price).text = item.price.toString()
            } else {
                view.findViewById<FakeBoldTextView>(R.id.tv_first_price).visibility = View.INVISIBLE
            }
        }

    }
}
