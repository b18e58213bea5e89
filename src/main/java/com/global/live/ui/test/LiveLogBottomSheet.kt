/*
 * Bottom sheet version of the live log list. It uses the same refresh logic: LiveLogUtils.list is
 * reloaded into the adapter, and load-more is off. Here the save switch also writes its value to
 * the common preferences. The clear button deletes the logs and empties the adapter at once. The
 * send button opens LiveSendMsgBottomSheet. Everything is wired in init at construction, which
 * needs the sheet's views to be available by then.
 */
package com.global.live.ui.test

import android.app.Activity
import android.widget.CompoundButton
import com.global.base.utils.LiveLogUtils
import com.global.live.background.AppInstances
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.R
import com.global.live.ui.test.adapter.LiveLogAdapter
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import kotlinx.android.synthetic.main.sheet_live_log.view.*

class LiveLogBottomSheet(activity: Activity) : BaseBottomSheet(activity) {

    // Declared above init, so the adapter exists before init passes it to refreshLayout.
    var adapter: LiveLogAdapter = LiveLogAdapter(activity)

    init {
        refreshLayout.setAdapter(adapter)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getData()
            }

            override fun onLoadMore() {
            }
        })

        switch_live_connection.setChecked(LiveLogUtils.isLiveLogSave)
        switch_live_connection.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            // only react to changes made by the user
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            LiveLogUtils.isLiveLogSave = isChecked
            // The in-memory flag is set first and then saved, so the preference gets the value
            // just chosen.
            AppInstances.getCommonPreference().edit().putBoolean("api_live_log_save", LiveLogUtils.isLiveLogSave).apply()
        }
        tv_clear_log.setOnClickListener {
            LiveLogUtils.delete()
            // The adapter is emptied directly, so the list clears without waiting for a refresh.
            adapter.clear()
        }

        tv_send_msg.setOnClickListener {
            LiveSendMsgBottomSheet(activity).showOption()
        }

        getData()
    }

    fun getData() {
        adapter.setData(LiveLogUtils.list)
        refreshLayout.finishRefresh()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_live_log
    }
}
