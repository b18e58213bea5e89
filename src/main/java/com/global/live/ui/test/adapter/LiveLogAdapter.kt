/*
 * Shows a list of strings, each a saved-log name, as plain text rows made by logRow. Each row's
 * holder puts its string on screen, and a tap passes that string on to
 * LiveLogDetailsActivity.open.
 */
package com.global.live.ui.test.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.test.LiveLogDetailsActivity

/** The saved room-message logs, one "roomId/file" per row; a tap opens the log. */
class LiveLogAdapter(context: Context) : HeaderAdapter<String>(context) {

    /**
     * The view type is ignored, because every row is the same text view.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
        LogHolder(logRow(parent.context))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<String>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private inner class LogHolder(private val view: TextView) : BaseViewHolder<String>(view) {
        override fun bind(item: String?, position: Int) {
            view.text = item
            // The holder is an inner class so that it can use the adapter's mContext; a null item
            // opens nothing.
            view.setOnClickListener { item?.let { LiveLogDetailsActivity.open(mContext, it) } }
        }
    }
}
