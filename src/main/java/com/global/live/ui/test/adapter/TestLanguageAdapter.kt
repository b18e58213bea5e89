/*
 * Shows each TestLanguageJson as a plain text row built by logRow, with its index and key
 * separated by three spaces. The rows have no click handling.
 */
package com.global.live.ui.test.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.test.TestLanguageJson

/** The rows of the language check, "index   key" each. */
class TestLanguageAdapter(context: Context) : HeaderAdapter<TestLanguageJson>(context) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TestLanguageJson> =
        RowHolder(logRow(parent.context))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<TestLanguageJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private class RowHolder(private val view: TextView) : BaseViewHolder<TestLanguageJson>(view) {
        override fun bind(item: TestLanguageJson?, position: Int) {
            // A null item or a null field prints as "null"; for example index 3 with a null key
            // shows "3   null".
            view.text = "${item?.index}   ${item?.key}"
        }
    }
}
