/*
 * Shows a list of survey options where each row toggles its own selected state when tapped. The
 * holder keeps the bound option in mItem. A click flips that item's isSelect flag in the data
 * list, fires the adapter-wide select callback, and redraws only that row's icon instead of
 * refreshing the adapter. bind repaints the text and icon from the item's current flag, so a
 * recycled row shows whatever state earlier clicks left in the data.
 */
package com.global.live.ui.related.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.VoiceFeedCardOptionJson
import com.global.live.widget.FakeBoldTextView

class RelatedCardOptionAdapter(context: Context) :
    HeaderAdapter<VoiceFeedCardOptionJson>(context) {

    /**
     * Called with no arguments after each toggle, so a listener has to read isSelect from the data
     * list to learn the new state.
     */
    public var select: (() -> Unit)? = null

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<VoiceFeedCardOptionJson?>?,
        position: Int
    ) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<VoiceFeedCardOptionJson?> {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_related_card_option, parent, false)
        return Holder(view)
    }


    inner class Holder(val view: View) : BaseViewHolder<VoiceFeedCardOptionJson?>(view) {

        /**
         * Replaced on every bind, so a click always acts on the option this recycled row currently
         * shows.
         */
        var mItem: VoiceFeedCardOptionJson? = null

        init {
            itemView.setOnClickListener {

                // 更新状态
                mItem?.isSelect = !(mItem?.isSelect == true)

                // Runs after the flag flip, so the listener already sees the updated value.
                select?.invoke()

                // 更新Icon
                itemView.findViewById<ImageView>(R.id.iv_survey_item)
                    ?.setImageResource(if (mItem?.isSelect == true) R.drawable.ic_related_survey_item_selected else R.drawable.ic_related_survey_item_unselected)

            }
        }

        override fun bind(item: VoiceFeedCardOptionJson?, position: Int) {
            mItem = item

            itemView.findViewById<FakeBoldTextView>(R.id.tv_survey_item).text = item?.option_text

            // 更新Icon
            itemView.findViewById<ImageView>(R.id.iv_survey_item)
                ?.setImageResource(if (item?.isSelect == true) R.drawable.ic_related_survey_item_selected else R.drawable.ic_related_survey_item_unselected)

        }

    }



}
