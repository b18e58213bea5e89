/*
 * Shows a pull-to-refresh, page-by-page list of live rooms for one tab, kind and sub-type.
 * newInstance stores the ids in the arguments, and onViewCreated reads them back before it builds
 * the adapter and the refresh layout. Every load goes through onRefresh. It sends the stored
 * offset cursor with a direction to LiveApi.roomList, then replaces or appends adapter data on the
 * main thread. The visibility callbacks start the first load only when both this fragment and its
 * parent are visible, and they log the "show" homepage event.
 */
package com.global.live.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.net.json.RoomListJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils

import kotlinx.android.synthetic.main.fragment_hot.*

class KindFragment : BaseFragment() {

    val liveApi = LiveApi()

    // Paging cursor taken from the last response. "up" and "refresh" clear it to request the first
    // page, and "down" sends the stored value.
    var offset = ""

    // 房间列表
    lateinit var adapter: RoomAdapter

    // 分类ID
    var kind_id: Int? = null

    // 子分类
    var sub_type: Int? = null

    var tab_id: Int? = null

    var headerEmptyView: View? = null
    var tv_tips: TextView? = null

    companion object {
        /**
         * Null ids are stored as 0, so newInstance(null, 3, null) later gives tab_id 0, kind_id 3,
         * sub_type 0.
         */
        fun newInstance(
            tab_id: Int?,
            kind_id: Int?,
            sub_type: Int?
        ): KindFragment {
            val hotFragment = KindFragment()
            val bundle = Bundle()
            bundle.putInt("tab_id", tab_id ?: 0)
            bundle.putInt("kind_id", kind_id ?: 0)
            bundle.putInt("sub_type", sub_type ?: 0)
            hotFragment.arguments = bundle
            return hotFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_hot, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kind_id = arguments?.getInt("kind_id", 0)
        tab_id = arguments?.getInt("tab_id", 0)
        sub_type = arguments?.getInt("sub_type", 0)

        adapter = RoomAdapter(context!!)
        // Source tag "tab_kind", for example tab 2 and kind 5 give "2_5". eventHomePage sends the
        // same string.
        adapter.setFrom("${tab_id}_$kind_id")

        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        val params = refreshLayout.layoutParams as FrameLayout.LayoutParams

        // Pushes the list below the status bar plus an 84dp area above it.
        params.topMargin = (statusBarHeight + UIUtils.dpToPx(84F))
        refreshLayout.layoutParams = params

        refreshLayout.setAdapter(adapter)

        // Pull-down maps to "up" and load-more maps to "down". Both share onRefresh.
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                onRefresh("up")
            }

            override fun onLoadMore() {
                onRefresh("down")
            }

        })
        // Inflated once and reused. checkHeaderView attaches or detaches it.
        headerEmptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_live_header_empty, null, false)
        headerEmptyView?.apply {
            tv_tips = findViewById(R.id.tv_tips)
            layoutParams = ViewGroup.LayoutParams(-1, -2)
        }

        // Loads at once only if this fragment and its parent are both visible. Otherwise
        // setUserVisibleHint or onVisible starts the first load later.
        if (userVisibleHint && parentFragment?.userVisibleHint == true) {
            onRefresh("refresh")
            eventHomePage()
        }
    }

    fun onVisible() {
        // Reloads only when the list is empty, so coming back to the tab keeps the rooms already
        // loaded.
        if (userVisibleHint && isResumed && refreshLayout != null
            && adapter.data?.isEmpty() == true
        ) {
            onRefresh("refresh")
            eventHomePage()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fetches only when the list is empty, but logs the event on every switch to visible.
        if (isResumed && isVisibleToUser && refreshLayout != null
            && adapter.data?.isEmpty() == true
            && parentFragment?.userVisibleHint == true
        ) {
            onRefresh("refresh")
        }

        if (isResumed && isVisibleToUser && refreshLayout != null
            && parentFragment?.userVisibleHint == true
        ) {
            eventHomePage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && userVisibleHint && parentFragment?.userVisibleHint == true) {
            eventHomePage()
        }
    }

    fun refresh(kind_id: Int) {
        // Passing the current kind id does nothing. Old rooms are cleared before the new kind is
        // fetched.
        if (kind_id != this.kind_id) {
            refreshLayout?.let {
                adapter.setFrom("${tab_id}_$kind_id")
                this.kind_id = kind_id
                adapter.kind_id = kind_id
                adapter.clear()
            }
            if (userVisibleHint) {
                onRefresh("refresh")
            }
        }
    }

    fun eventHomePage() {
        val map = HashMap<String, Any>()
        map["from"] = "${tab_id}_$kind_id"
        context!!.liveEvent("show", "homepage", map)
    }

    fun onRefresh(direction: String) {
        if (direction == "up" || direction == "refresh") {
            offset = ""
        }
        // The loading view appears only when nothing is shown, so a refresh keeps the current list
        // on screen.
        if (adapter.data?.isEmpty() == true
            && adapter.headViewCount <= 0
        ) {
            emptyView?.showLoading()
        }
        liveApi
            .roomList(offset, direction, tab_id, kind_id)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({
                offset = it.offset
                if ((direction == "up" || direction == "refresh")) {
                    // An empty list falls back to rec_list.
                    if (it.list != null && it.list!!.isEmpty()) {
                        adapter.setData(it.rec_list)
                    } else {
                        adapter.setData(it.list)
                    }
                    refreshLayout.finishRefresh()
                    checkHeaderView(it)
                } else {
                    // Load-more appends only rooms the adapter does not already hold, which
                    // depends on RoomJson equality.
                    adapter.addData(filterDuplicated(it.list as ArrayList<RoomJson>?))
                    refreshLayout.finishLoadMore()
                }
            }, {
                // On failure, stops the indicator matching the direction, then shows the error
                // state if the list is empty.
                ToastUtil.showLENGTH_SHORT(it)
                if (direction == "up" || direction == "refresh") {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
                showError()
            })
    }

    private fun checkHeaderView(json: RoomListJson) {
        if (json.list == null || json.list!!.isEmpty()) {
            // Removing before adding keeps the header from being attached twice on repeated empty
            // refreshes. The tips text comes from the response.
            adapter.removeHeaderView(headerEmptyView)
            adapter.addHeaderView(headerEmptyView)
            tv_tips?.text = json.tips
        } else {
            adapter.removeHeaderView(headerEmptyView)
        }
        emptyView?.hideEmpty()
    }

    private fun filterDuplicated(list: ArrayList<RoomJson>?): List<RoomJson> {
        if (list == null) return arrayListOf()
        return list.filter { adapter.data?.contains(it) != true }
    }

    fun showError() {
        // The error view appears only when nothing is displayed. Its retry restarts from the first
        // page.
        if (adapter.data?.isEmpty() == true && adapter.headViewCount <= 0) {
            emptyView?.showError()
            emptyView?.setOnRefreshClick {
                onRefresh("refresh")
            }
        }
    }

    override fun isNeedLec(): View? {
        return refreshLayout
    }
}
