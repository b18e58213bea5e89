/*
 * open starts the screen, and initView copies pushList once into a PushAdapter, so pushes added
 * while the screen is open appear only after it is reopened. Each row is a plain TextView built in
 * code. Its holder binds the text and opens LogDetailsActivity with the full text on a tap.
 */
package com.global.live.ui.test

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.R
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.utils.UIUtils

/** Test screen: the push messages received since the app started, newest last; a tap shows one in full. */
class PushLogActivity : BaseActivity() {

    companion object {
        /** Every received push's data, added by the push service. */
        @JvmStatic
        val pushList: MutableList<String> = ArrayList()

        fun open(context: Context) {
            context.startActivity(Intent(context, PushLogActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_push_log

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = PushAdapter(this)
        recyclerView.adapter = adapter
        // The adapter gets a copy, so later additions to pushList do not change its list.
        adapter.setData(ArrayList(pushList))
    }

    private class PushAdapter(context: Context) : HeaderAdapter<String>(context) {
        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
            val view = TextView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = UIUtils.dpToPx(10f)
            view.setPadding(padding, padding, padding, padding)
            // Rows are cut to three lines; the full text is shown only on the details screen.
            view.maxLines = 3
            return object : BaseViewHolder<String>(view) {
                override fun bind(item: String?, position: Int) {
                    view.text = item
                    // The listener is set again on each bind, so a reused view opens the item now
                    // bound to it.
                    view.setOnClickListener { LogDetailsActivity.open(mContext, item) }
                }
            }
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<String>, position: Int) {
            // The holder does the binding; this only passes it the item at that position.
            holder.bind(mDataList[position], position)
        }
    }
}
