/*
 * Builds each quick-phrase chip in code rather than from a layout. onCreateAdapterViewHolder makes
 * a single-line white TextView with padding and an end margin, and bind() sets the phrase and the
 * click, so a tap passes the bound QuickMsgJson to onClick.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.QuickMsgJson
import com.global.live.utils.UIUtils

/** The chat input's quick phrases, one chip each; a tap hands the phrase to onClick. */
class QuickMessageAdapter(context: Context, private val onClick: (QuickMsgJson) -> Unit) : HeaderAdapter<QuickMsgJson>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<QuickMsgJson> {
        // The chip gets 10 dp of padding left and right, and half that (5 dp) at top and bottom.
        val pad = UIUtils.dpToPx(10f)
        val chip = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { marginEnd = UIUtils.dpToPx(6f) }
            setPadding(pad, pad / 2, pad, pad / 2)
            setTextColor(Color.WHITE)
            setBackgroundColor(0x33FFFFFF)
            maxLines = 1
        }
        return object : BaseViewHolder<QuickMsgJson>(chip) {
            override fun bind(item: QuickMsgJson?, position: Int) {
                chip.text = item?.msg
                // The listener is set again on every bind, so a reused chip sends the phrase it
                // shows now; a null item sends nothing.
                chip.setOnClickListener { item?.let(onClick) }
            }
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<QuickMsgJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }
}
