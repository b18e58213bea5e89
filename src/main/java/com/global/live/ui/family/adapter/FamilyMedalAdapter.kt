/*
 * Adds one footer row after the medals. The footer sits at position data.size and has its own view
 * type. It is built in code as a centred TextView rather than inflated from a layout. Binding
 * picks the footer by position and sets no_more_data on it, and every other position goes to
 * MedalHolder. Setting no_more_data refreshes the whole list so the footer shows the new text.
 */
package com.global.live.ui.family.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.glideLoad
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.family.FamilHomeItemJson

/**
 * The medals a family won: each cell shows the medal's picture, name and date; a tap goes to
 * [onItemClick]. After the last medal a full-width footer row shows [no_more_data] (blank when
 * it is empty or unset).
 */
class FamilyMedalAdapter(context: Context, private val onItemClick: (FamilHomeItemJson) -> Unit) :
    HeaderAdapter<FamilHomeItemJson>(context) {

    override fun setNo_more_data(noMoreData: String?) {
        super.setNo_more_data(noMoreData)
        // The footer text is read only while binding, so without this refresh a new text would
        // appear only after the row happens to be rebound.
        notifyDataSetChanged()
    }

    /**
     * One extra slot after whatever the base adapter counts, used for the footer.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * Example: with 3 medals, positions 0 to 2 are type 0 and position 3 is TYPE_FOOTER. With no
     * medals, position 0 is the footer.
     */
    override fun getViewType(position: Int): Int = if (position == data.size) TYPE_FOOTER else 0

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FamilHomeItemJson> =
        if (viewType == TYPE_FOOTER) {
            BaseViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                // The padding is given in raw pixels, not dp.
                setPadding(0, 24, 0, 24)
            })
        } else {
            MedalHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_family_medal, parent, false))
        }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<FamilHomeItemJson>, position: Int) {
        // Uses >= rather than == so that any position past the medals binds as the footer instead
        // of indexing past the end of data.
        if (position >= data.size) {
            (holder.itemView as TextView).text = no_more_data
        } else {
            holder.bind(data[position], position)
        }
    }

    private inner class MedalHolder(view: android.view.View) : BaseViewHolder<FamilHomeItemJson>(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        private val tvName: TextView = view.findViewById(R.id.tv_name)
        private val tvTime: TextView = view.findViewById(R.id.tv_time)

        override fun bind(item: FamilHomeItemJson?, position: Int) {
            // A null item returns early, so the row keeps whatever it showed before, including its
            // old click listener.
            item ?: return
            ivIcon.glideLoad(item.medal?.icon)
            tvName.text = item.medal?.name
            tvTime.text = item.medal?.ct
            // The listener is set again on every bind so that a recycled row reports the medal it
            // now shows.
            itemView.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        private const val TYPE_FOOTER = 1
    }
}
