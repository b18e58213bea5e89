/*
 * Shows each string of the list as a plain text row built by logRow. The rows have no click
 * handling.
 */
package com.global.live.ui.test.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter

/** Plain text rows of a log sheet, one entry per row. */
class LiveYLMAdapter(context: Context) : HeaderAdapter<String>(context) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
        RowHolder(logRow(parent.context))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<String>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    /**
     * Binding only sets the text, so a reused row simply gets the new entry's string.
     */
    private class RowHolder(private val view: TextView) : BaseViewHolder<String>(view) {
        override fun bind(item: String?, position: Int) {
            view.text = item
        }
    }
}
