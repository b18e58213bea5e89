/*
 * Shows long-connection log lines as plain text rows built by logRow. Each row's holder sets its
 * text and adds a long-press listener that copies the line through TBUtils.copyTxt.
 */
package com.global.live.ui.test.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.utils.TBUtils
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter

/** The long-connection log lines, one per row; a long press copies the line. */
class LiveLongLinkAdapter(context: Context) : HeaderAdapter<String>(context) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
        LineHolder(logRow(parent.context))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<String>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    /**
     * The holder needs no adapter state, so it is a nested class and not an inner one.
     */
    private class LineHolder(private val view: TextView) : BaseViewHolder<String>(view) {
        override fun bind(item: String?, position: Int) {
            view.text = item
            view.setOnLongClickListener {
                TBUtils.copyTxt(item)
                // Returning true consumes the long press, so no plain click fires after the copy.
                true
            }
        }
    }
}
