/*
 * Lists the long-link log lines kept in LiveLogUtils.longLinkList in a pull-to-refresh sheet, and
 * lets the user filter them, clear them or toggle whether they are saved. Every path that changes
 * what is shown ends in getData, which rebuilds the adapter's data from the shared list and closes
 * any running refresh. The isSxYc flag, flipped by tv_sx_yc, picks between the full list and a
 * windowed view around matching entries.
 */
package com.global.live.ui.test

import android.app.Activity
import com.global.base.utils.LiveLogUtils
import com.global.live.background.AppInstances
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.R
import com.global.live.ui.test.adapter.LiveLongLinkAdapter
import com.global.live.widget.AppSwitch
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.FilletTextView

class LiveLongLinkBottomSheet(
    activity: Activity,
) : BaseBottomSheet(activity) {
    var adapter = LiveLongLinkAdapter(activity)
    var isSxYc = false
    override fun getLayoutResId(): Int? = R.layout.sheet_live_long_link

    init {
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setAdapter(adapter)
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setOnBHRefreshListener(object :
            OnBHRefreshListener {
            override fun onRefresh() {
                getData()
            }

            override fun onLoadMore() {
            }
        })
        getData()
        findViewById<AppSwitch>(R.id.switch_live_connection).isChecked = LiveLogUtils.isLiveLogSave
        // The isPressed check ignores changes not made by touch, such as setting isChecked above,
        // so only user toggles write api_live_log_save.
        findViewById<AppSwitch>(R.id.switch_live_connection).setOnCheckedChangeListener { buttonView, isChecked ->
            if(!buttonView.isPressed)return@setOnCheckedChangeListener
            LiveLogUtils.isLiveLogSave = isChecked
            AppInstances.getCommonPreference().edit().putBoolean("api_live_log_save",
                LiveLogUtils.isLiveLogSave).apply()
        }
        findViewById<FilletTextView>(R.id.tv_clear_log).setOnClickListener {
            LiveLogUtils.delete()
            adapter.clear()
        }
        findViewById<FilletTextView>(R.id.tv_sx_yc).setOnClickListener {
            if (isSxYc) {
                findViewById<FilletTextView>(R.id.tv_sx_yc).text = "赛选异常"
                isSxYc = false
            } else {
                findViewById<FilletTextView>(R.id.tv_sx_yc).text = "取消赛选"
                isSxYc = true
            }
            getData()
        }

    }

    fun getData() {
        if (isSxYc) {
            // Keep only the lines around each "connecting" entry, separated by blank lines
            val data = ArrayList<String>()
            LiveLogUtils.longLinkList.forEachIndexed { index, it ->
                if (it.contains("连接中")) {
                    var istart = index - 3
                    if (istart < 0) {
                        istart = 0
                    }
                    var iend = index + 3
                    if (iend > LiveLogUtils.longLinkList.size) {
                        iend = LiveLogUtils.longLinkList.size
                    }
                    data.addAll(LiveLogUtils.longLinkList.subList(istart, iend))
                    data.add("")
                }
            }
            adapter.setData(data)
        } else {
            adapter.setData(LiveLogUtils.longLinkList)
        }
        // Called on every path, including the initial load and button taps, not only after a
        // pull-to-refresh.
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).finishRefresh()
    }
}
