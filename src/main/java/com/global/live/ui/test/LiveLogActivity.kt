/*
 * Lists the in-memory live log entries and has a switch that controls whether live logs are saved.
 * Each refresh loads the whole LiveLogUtils.list into the adapter again and ends the refresh
 * indicator; load-more is turned off. The right title button deletes the logs but does not redraw
 * the list, so entries stay visible until the next pull to refresh. The switch only sets the
 * in-memory LiveLogUtils.isLiveLogSave flag.
 */
package com.global.live.ui.test

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.global.base.utils.LiveLogUtils
import com.global.live.base.BaseParent2Activity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.R
import com.global.live.ui.test.adapter.LiveLogAdapter
import kotlinx.android.synthetic.main.activity_live_log.*

class LiveLogActivity : BaseParent2Activity(), View.OnClickListener {
    lateinit var adapter: LiveLogAdapter
    override fun getLayoutResId(): Int {
        return R.layout.activity_live_log
    }

    override fun initView() {
        adapter = LiveLogAdapter(this)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getData()
            }

            override fun onLoadMore() {
            }
        })

        titleView.setRightClickListener { LiveLogUtils.delete() }
        // The state is set before the listener is attached, so setting it here does not run the
        // listener.
        switch_live_connection.setChecked(LiveLogUtils.isLiveLogSave)
        switch_live_connection.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            // only react to changes made by the user
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            LiveLogUtils.isLiveLogSave = isChecked
        }
        getData()
    }

    fun getData() {
        // Called at startup and on every pull to refresh. It replaces the whole list instead of
        // appending to it.
        adapter.setData(LiveLogUtils.list)
        refreshLayout.finishRefresh()
    }

    override fun onClick(v: View?) {
    }

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, LiveLogActivity::class.java))
        }
    }
}
