/*
 * Shows a refreshable list of rooms, loaded from `LiveApi` in pages, and slowly adds buffered
 * rooms to the top of it. `onRefresh(action)` is the only path for list requests. Actions 1 and 2
 * replace the list and start a background fetch (action 3) that fills `animListData`. While the
 * list sits at its top and this fragment and its parent are both visible, `runnable` moves one
 * buffered room into the adapter every `interval` ms. Lifecycle, visibility and scroll callbacks
 * call `resumeAnim` and `pauseAnim` to start and stop that timer. When `TabData.ab_date` is set, a
 * pulsing match header and a background that follows the pull-down offset are also set up.
 */
package com.global.live.ui.home

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.event.StopMvpMatchEvent
import com.global.live.ui.activity.MvpMatchActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.TabData
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.widget.date.DateMatchView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import kotlinx.android.synthetic.main.fragment_date.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MvpFragment : BaseFragment() {

    val liveApi = LiveApi()
    /**
     * Filled from the fragment arguments in `onViewCreated`; `newInstance` stores null as 0, so 0
     * means the value was not given.
     */
    var tab_id: Int? = null
    var kind_id: Int? = null
    var sub_type: Int? = null
    /**
     * Created in `onViewCreated`, so anything that reads `adapter` before the view exists would
     * throw.
     */
    lateinit var adapter: MvpRoomAdapter
    /**
     * Time of the last successful full refresh (action 1 or 2). It stays 0 until one succeeds, and
     * `checkNeerRefresh` treats 0 as "never refreshed".
     */
    var refreshTime = 0L
    /**
     * FIFO buffer of rooms waiting to be inserted. Action 3 adds to the end and `runnable` takes
     * from index 0.
     */
    var animListData = ArrayList<RoomJson>()
    val interval = 2000L
    /**
     * Only inflated when `TabData.ab_date` is set. `fetchMatchData` returns early otherwise, so it
     * never touches this field uninitialised.
     */
    lateinit var headerView: View
    var ll_start: View? = null
    var date_match_view: DateMatchView? = null
    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null
    /**列表第一个条目是否完全显示*/
    var isScrollTop = true

    /**
     * Checks the visibility conditions again on each run, because the state may change during the
     * delay. It only re-posts itself when the adapter has data, so after any failed check the
     * timer stays stopped until `resumeAnim` restarts it. Example: with 2 buffered rooms, one is
     * inserted, 1 is left, and since 1 < 2 another action-3 fetch is requested.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (isScrollTop && isResumed && userVisibleHint && !isHidden && parentFragment?.userVisibleHint == true) {
                val data = adapter.data
                if (data.isNotEmpty()) {
                    if (animListData.isNotEmpty()) {
                        val room = animListData[0]
                        animListData.removeAt(0)
                        adapter.insertFirst(room)
                        // Scrolls back to position 0 so the newly inserted row is visible and the
                        // list stays at its top.
                        requireView().refreshLayout?.recyclerView?.scrollToPosition(0)
                        if (animListData.size < 2) {
                            onRefresh(3)
                        }
                    } else {
                        onRefresh(3)
                    }
                    requireView().refreshLayout?.postDelayed(this, interval)
                }
            }
        }
    }

    companion object {
        /**
         * Arguments are stored as non-null ints, with null becoming 0.
         */
        fun newInstance(tab_id: Int?, kind_id: Int?, sub_type: Int?): MvpFragment =
            MvpFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_id", tab_id ?: 0)
                    putInt("kind_id", kind_id ?: 0)
                    putInt("sub_type", sub_type ?: 0)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_date, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kind_id = arguments?.getInt("kind_id", 0)
        tab_id = arguments?.getInt("tab_id", 0)
        sub_type = arguments?.getInt("sub_type", 0)
        adapter = MvpRoomAdapter(context!!)
        // Tag of the form "tab_kind", e.g. "3_7", shared with the analytics map in
        // `eventHomePage`.
        adapter.from = "${tab_id}_$kind_id"
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        val params = requireView().refreshLayout.layoutParams as FrameLayout.LayoutParams
        // Places the list 84dp below the status bar, leaving room for the content above it.
        params.topMargin = UIUtils.dpToPx(84f) + statusBarHeight
        requireView().refreshLayout.layoutParams = params
        requireView().refreshLayout.setAdapter(adapter)
        // A pull-to-refresh maps to action 1 (6 rooms); a load-more maps to action 0 (15 rooms
        // appended).
        requireView().refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                onRefresh(1)
            }

            override fun onLoadMore() {
                onRefresh(0)
            }
        })

        // The first load happens here only if both this page and its parent are visible. Otherwise
        // `setUserVisibleHint` or `onVisible` starts it later, once the list is still empty.
        if (userVisibleHint && parentFragment?.userVisibleHint == true) {
            onRefresh(2)
            eventHomePage()
        }

        emptyView?.setOnRefreshClick {
            onRefresh(2)
        }
        // Insert and move animations last 300ms each, which is the visible effect when
        // `insertFirst` adds a room.
        requireView().refreshLayout.recyclerView.itemAnimator = HYItemAnimator()

        requireView().refreshLayout.recyclerView.itemAnimator?.moveDuration = 300L

        requireView().refreshLayout.recyclerView.itemAnimator?.addDuration = 300L

        val layoutManager = requireView().refreshLayout.recyclerView.layoutManager as LinearLayoutManager
        requireView().refreshLayout.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // An idle list counts as "at top" only if item 0 is fully visible. Any drag or
                // fling sets it false and cancels the pending insertion, so rows never shift under
                // the user's finger.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                            isScrollTop = firstCompletelyVisibleItemPosition == 0
                            resumeAnim()
                        }
                        else -> {
                            isScrollTop = false
                            pauseAnim()
                        }
                    }
                }
            }
        )

        // This experiment branch adds a circle background, a white accent colour and the pulsing
        // match header.
        if (TabData.ab_date) {
            requireView().ll_circle_bg.visibility = View.VISIBLE
            requireView().ll_circle_bg.translationY = statusBarHeight.toFloat() + UIUtils.dpToPx(283f)
            requireView().refreshLayout.setAccentColor(resources.getColor(R.color.live_white))
            requireView().refreshLayout.refreshLayout.setOnMultiListener(object : OnMultiListener {
                override fun onHeaderMoving(
                    header: RefreshHeader,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // Adds the header's pull offset to the base position (status bar + 283dp), so
                    // the background slides down together with the pull-to-refresh header.
                    requireView().ll_circle_bg.translationY = statusBarHeight.toFloat() + UIUtils.dpToPx(
                        283f
                    ) + offset
                }

                override fun onFooterReleased(
                    footer: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderStartAnimator(
                    header: RefreshHeader,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterStartAnimator(
                    footer: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                }

                override fun onHeaderReleased(
                    header: RefreshHeader,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onFooterMoving(
                    footer: RefreshFooter,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }
            })

            // Inflated with no parent. It is attached to the adapter only after `fetchMatchData`
            // succeeds.
            headerView = LayoutInflater.from(context).inflate(R.layout.view_mvp_header, null, false)
            headerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ll_start = headerView.findViewById(R.id.ll_start)
            date_match_view = headerView.findViewById(R.id.date_match_view)
            // The start button scales 1.0 → 0.88 → 1.0 on both axes over 1000ms and repeats
            // forever. Both animators use the same curve and start together, so the axes stay in
            // step. They run until `onDestroyView` cancels them.
            animScaleX = ObjectAnimator.ofFloat(ll_start, "scaleX", 1.0f, 0.88f, 1.0f)
            animScaleY = ObjectAnimator.ofFloat(ll_start, "scaleY", 1.0f, 0.88f, 1.0f)
            animScaleX?.interpolator =
                PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
            animScaleX?.duration = 1000
            animScaleX?.repeatCount = ObjectAnimator.INFINITE
            animScaleY?.interpolator =
                PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
            animScaleY?.duration = 1000
            animScaleY?.repeatCount = ObjectAnimator.INFINITE
            animScaleX?.start()
            animScaleY?.start()
        }

    }

    /**
     * When visible: an empty list triggers a full load (action 2) plus a page-view event, and a
     * filled list only reloads if stale. The insertion timer is resumed or paused to match.
     */
    fun onVisible() {
        if (userVisibleHint) {
            if (isResumed && requireView().refreshLayout != null && (adapter.data != null && adapter.data!!.isEmpty())) {
                onRefresh(2)
                eventHomePage()
            }
            if (isResumed && requireView().refreshLayout != null && (adapter.data != null && adapter.data!!.isNotEmpty())) {
                checkNeerRefresh()
            }
            resumeAnim()
        } else {
            pauseAnim()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeAnim()
    }

    override fun onPause() {
        super.onPause()
        pauseAnim()
    }

    /**
     * Each branch requires the fragment to be resumed and the parent to be visible as well. The
     * animation toggle has no such check, because `resumeAnim` applies those conditions itself and
     * `pauseAnim` can always run.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed && isVisibleToUser && requireView().refreshLayout != null && (adapter.data != null && adapter.data.isEmpty()) && parentFragment?.userVisibleHint == true) {
            onRefresh(2)
        }
        if (isVisibleToUser) {
            resumeAnim()
        } else {
            pauseAnim()
        }
        if (isResumed && isVisibleToUser && requireView().refreshLayout != null && parentFragment?.userVisibleHint == true) {
            eventHomePage()
        }
        if (isResumed && isVisibleToUser && requireView().refreshLayout != null && (adapter.data != null && adapter.data.isNotEmpty()) && parentFragment?.userVisibleHint == true) {
            checkNeerRefresh()
        }
    }

    /**
     * Becoming unhidden logs a page view and checks staleness only when both visibility hints are
     * true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && userVisibleHint && parentFragment?.userVisibleHint == true) {
            eventHomePage()
        }
        if (!hidden && userVisibleHint && parentFragment?.userVisibleHint == true) {
            checkNeerRefresh()
        }
        if (!hidden) {
            resumeAnim()
        } else {
            pauseAnim()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopMatch(event: StopMvpMatchEvent) {
        liveApi.liveDoubleRoomMatch(0).mainThread()
            .compose(bindUntilEvent<Any>())
            .subscribe({

            }, {

            })
    }

    fun eventHomePage() {
        val map = HashMap<String, Any>()
        map["from"] = "${tab_id}_$kind_id"
        // Reports a "show" event for "homepage" with the same "tab_kind" tag the adapter uses.
        liveEvent(context!!, "show", "homepage", map)
    }


    /**
     * 进入页面 或者模块切换时
     * 如果距上次刷新完的时间超过配置的间隔(默认60s) 就刷新列表
     */
    fun checkNeerRefresh() {
        // The configured interval is in seconds, and 0 falls back to 60. Example: with 60 and a
        // last refresh 61s ago, 61000 > 60000 ms, so a full reload (action 2) runs.
        var time = LiveConfig.getLiveConfig().date_refresh_time
        if (time == 0) {
            time = 60
        }
        if (refreshTime != 0L && System.currentTimeMillis() - refreshTime > time * 1000) {
            onRefresh(2)
        }
    }

    fun pauseAnim() {
        // Uses the nullable `view`, so it does nothing once the view is gone.
        view?.refreshLayout?.removeCallbacks(runnable)
    }

    fun resumeAnim() {
        if (isScrollTop && isResumed && userVisibleHint && !isHidden && parentFragment?.userVisibleHint == true) {
            // Removing any queued run before posting keeps at most one pending insertion, so
            // repeated calls do not speed up the timer.
            requireView().refreshLayout?.removeCallbacks(runnable)
            requireView().refreshLayout?.postDelayed(runnable, interval)
        }
    }

    /**
     * Action codes: 0 loads more, 1 is a pull refresh, 2 is a full reload, 3 prefetches rooms into
     * the insertion buffer. Actions 0 and 2 request 15 rooms; 1 and 3 request 6.
     */
    fun onRefresh(action: Int): Unit {
        var count = 6
        when (action) {
            0, 2 -> {
                count = 15
            }
        }
        liveApi.liveDoubleRoomList(action, count).mainThread()
            .compose(bindUntilEvent())
            .subscribe({
                when (action) {
                    0 -> {
                        // Appended rooms are filtered against rows already shown, because top
                        // insertions shift the paging window and the server can send overlap.
                        adapter.addData(filterDuplicated(it?.list as ArrayList<RoomJson>?))
                        requireView().refreshLayout?.finishLoadMore()
                    }
                    1, 2 -> {
                        // The buffer is cleared before a new prefetch starts, so rooms from the
                        // old list are never inserted. The prefetch is asynchronous, so its
                        // results land after `setData`. `resumeAnim` restarts the 2s countdown
                        // from the new list.
                        refreshTime = System.currentTimeMillis()
                        animListData.clear()
                        onRefresh(3)
                        adapter.setData(it?.list)
                        resumeAnim()
                        requireView().refreshLayout?.finishRefresh()
                        fetchMatchData()
                        emptyView?.hideEmpty()
                    }
                    3 -> {
                        // A prefetch only fills the buffer; `runnable` inserts the rooms one at a
                        // time.
                        addFirst(it?.list)
                    }
                }
            }, {
                // Only actions 0, 1 and 2 show a toast and stop the layout's loading state.
                // `showError` runs for every failed action, including prefetches.
                when (action) {
                    0 -> {
                        ToastUtil.showLENGTH_SHORT(it)
                        requireView().refreshLayout?.finishLoadMore()
                    }
                    1, 2 -> {
                        requireView().refreshLayout?.finishRefresh()
                        ToastUtil.showLENGTH_SHORT(it)
                    }
                }
                showError()
            })
    }

    /**
     * Loads the match configuration and attaches the header on each full refresh. Removing the
     * header before adding it prevents a duplicate header on repeated refreshes. The image
     * carousel starts only when at least 14 images arrive; otherwise it is left idle.
     */
    private fun fetchMatchData() {
        if(!TabData.ab_date) return
        liveApi.liveDoubleRoomConfig()
            .mainThread().subscribe({
                val size = it?.img_list?.size ?: 0
                adapter.removeHeaderView(headerView)
                adapter.addHeaderView(headerView)
                requireView().iv_bg.visibility = View.VISIBLE
                ll_start?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val map = HashMap<String, Any>()
                        liveEvent(context!!, "click", "match_button", map)
                        // The full configuration response is passed to the match screen as JSON,
                        // or "" when serialization returns null.
                        MvpMatchActivity.open(context!!, MoshiUtils.toJSONString(it) ?: "")
                    }
                })
                if (size >= 14) {
                    date_match_view?.start(it?.img_list!!)
                }
            }, {

            })
    }

    /**
     * Adds to the end of the buffer even though the rooms will later appear at the top. `runnable`
     * takes from index 0, so rooms are inserted in arrival order.
     */
    private fun addFirst(list: ArrayList<RoomJson>?) {
        if (list != null) {
            animListData.addAll(list)
        }
    }

    /**
     * Membership uses `RoomJson` equality via `contains`. A null list yields an empty result, so
     * `addData` gets nothing to add.
     */
    private fun filterDuplicated(list: ArrayList<RoomJson>?): List<RoomJson> {
        if (list == null) {
            return ArrayList()
        }
        val arrayList = ArrayList<RoomJson>()
        for (item in list) {
            if (adapter.data?.contains(item) != true) {
                arrayList.add(item)
            }
        }
        return arrayList
    }

    fun showError() {
        // The error view appears only when the list is empty and no header is attached, so a
        // visible match header is never covered.
        if (adapter.data != null && adapter.data!!.isEmpty()) {
            if (adapter.headViewCount > 0) {
                //头部不为空时不显示
            } else {

                emptyView?.showError()
            }
        }
    }

    override fun isNeedLec(): View? {
        return requireView().refreshLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the insertion timer and the infinite pulse animators, which would otherwise keep
        // running against a view that is being torn down.
        requireView().refreshLayout?.removeCallbacks(runnable)
        animScaleX?.cancel()
        animScaleY?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // `view` may already be null here, so the nullable chain is used instead of
        // `requireView()`.
        view?.refreshLayout?.removeCallbacks(runnable)
    }
}
