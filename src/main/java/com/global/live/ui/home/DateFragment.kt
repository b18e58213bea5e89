/*
 * Shows a refreshable list of user cards and, while the list sits at the top and the fragment is
 * on screen, drips queued cards onto the top of it every two seconds. onRefresh(type) makes every
 * feed request: 2 is a full reload, 1 a pull refresh, 0 loads more and 3 only refills the queue
 * that the posted runnable drains. The lifecycle and visibility callbacks start or stop that
 * runnable through resumeAnim and pauseAnim, and reload when the list is empty or stale. When
 * TabData.ab_date is set, a match header is inflated once and refilled by fetchMatchData after
 * each full refresh and on match start or stop events.
 */
package com.global.live.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.event.SignChangeEvent
import com.global.live.event.StartMatchEvent
import com.global.live.event.StopMatchEvent
import com.global.live.ui.date.OpenMatchUtils
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.TabData
import com.global.live.utils.OpenPerfectUserUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.date.DateMatchTextView
import com.global.live.widget.date.DateMatchView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import kotlinx.android.synthetic.main.fragment_date.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Visibility here always combines this fragment's userVisibleHint, isHidden and isResumed with the
 * parent fragment's userVisibleHint, so the fragment is expected to sit inside a parent.
 */
class DateFragment : BaseFragment() {
    var date_match_view: DateMatchView? = null
    var ll_start: View? = null
    var tv_remain_cnt: TextView? = null
    lateinit var headerView: View
    val liveApi = LiveApi()
    lateinit var adapter: DateUserAdapter
    /**
     * Queue of cards fetched with type 3, filled at the end by addFirst and taken from index 0 by
     * runnable.
     */
    var animListData = ArrayList<RoomJson>()
    val interval: Long = 2000 //动画间隔时间 ms
    /**
     * Written by the scroll listener and read by both resumeAnim and runnable, so insertions stop
     * as soon as the user scrolls away from the first item.
     */
    var isScrollTop = true //列表显示是否展示在顶部
    var kind_id: Int? = null
    var tab_id: Int? = null
    var sub_type: Int? = null
    /**
     * Stays 0 until the first successful refresh of type 1 or 2, and checkNeerRefresh does nothing
     * while it is 0.
     */
    var refreshTime = 0L//上次刷新时间
    var dmtvView: DateMatchTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_date, container, false)
    }

    companion object {
        /**
         * Null ids are stored as 0, so after onViewCreated the three fields hold 0 rather than
         * null.
         */
        fun newInstance(tab_id: Int?, kind_id: Int?, sub_type: Int?): DateFragment {
            return DateFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_id", tab_id ?: 0)
                    putInt("kind_id", kind_id ?: 0)
                    putInt("sub_type", sub_type ?: 0)
                }
            }
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kind_id = arguments?.getInt("kind_id", 0)
        tab_id = arguments?.getInt("tab_id", 0)
        sub_type = arguments?.getInt("sub_type", 0)
        adapter = DateUserAdapter(context!!)
        // The same "tab_kind" string is sent by eventHomePage, e.g. tab 3 and kind 7 give "3_7".
        adapter.from = "${tab_id}_${kind_id}"
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)

        val params = refreshLayout.layoutParams as FrameLayout.LayoutParams
        // Leaves 84 dp plus the status bar height above the list.
        params.topMargin = UIUtils.dpToPx(42f + 42) + statusBarHeight

        refreshLayout.layoutParams = params
        refreshLayout.setAdapter(adapter)
        // A pull refresh asks for 6 items with type 1, and loading more asks for 15 with type 0.
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                onRefresh(1)
            }

            override fun onLoadMore() {
                onRefresh(0)
            }

        })
        // The first load runs here only when this fragment and its parent are both visible;
        // otherwise it waits for setUserVisibleHint or onVisible to find the list empty.
        if (userVisibleHint && parentFragment != null && parentFragment!!.userVisibleHint) {
            onRefresh(2)
            eventHomePage()
        }
        emptyView?.setOnRefreshClick {
            onRefresh(2)
        }

        // Gives the 300 ms move and add animations used when runnable inserts a card at position
        // 0.
        refreshLayout.recyclerView.itemAnimator = HYItemAnimator()
        refreshLayout.recyclerView.itemAnimator?.apply {
            this.moveDuration = 300
        }
        refreshLayout.recyclerView.itemAnimator?.apply {
            this.addDuration = 300
        }
        val layoutManager = refreshLayout.recyclerView.layoutManager as LinearLayoutManager
        refreshLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling stops insertions; on idle they resume only if item 0 is fully
                // visible, because resumeAnim checks isScrollTop.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollTop = false
                    pauseAnim()

                } else {
                    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                    isScrollTop = first == 0
                    resumeAnim()
                }
            }
        })

        if (TabData.ab_date) {
            ll_circle_bg.visibility = View.VISIBLE
            // Places the circle background 283 dp below the status bar.
            ll_circle_bg.translationY =
                statusBarHeight.toFloat() + UIUtils.dpToPx(60f + 223) /*to_date_detail 开始匹配首页背景高度*/

            refreshLayout.setAccentColor(resources.getColor(R.color.live_white))
            refreshLayout.refreshLayout.setOnMultiListener(object : OnMultiListener {
                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // Adds the header drag offset so the background moves with the pull-down.
                    ll_circle_bg.translationY =
                        statusBarHeight.toFloat() + UIUtils.dpToPx(60f + 223) + offset
                }

                override fun onHeaderReleased(
                    header: RefreshHeader?,
                    headerHeight: Int,
                    extendHeight: Int
                ) {

                }

                override fun onHeaderStartAnimator(
                    header: RefreshHeader?,
                    headerHeight: Int,
                    extendHeight: Int
                ) {

                }

                override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

                }

                override fun onFooterMoving(
                    footer: RefreshFooter?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {

                }

                override fun onFooterReleased(
                    footer: RefreshFooter?,
                    footerHeight: Int,
                    extendHeight: Int
                ) {

                }

                override fun onFooterStartAnimator(
                    footer: RefreshFooter?,
                    footerHeight: Int,
                    extendHeight: Int
                ) {

                }

                override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {

                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }
            })
            // headerView is lateinit and only set in this branch; fetchMatchData returns before
            // touching it when ab_date is false.
            headerView =
                LayoutInflater.from(context).inflate(R.layout.view_date_header, null, false)

            headerView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            ll_start = headerView.findViewById(R.id.ll_start)
            tv_remain_cnt = headerView.findViewById(R.id.tv_remain_cnt)
            date_match_view = headerView.findViewById(R.id.date_match_view)
            dmtvView = headerView.findViewById(R.id.dmtv)

        }
    }

    /**
     * An empty list gets a full reload and a page event, a filled one only a staleness check, and
     * then insertions resume; when not visible they pause.
     */
    fun onVisible() {
        if (userVisibleHint) {
            if (isResumed && refreshLayout != null) {
                val data = adapter.data
                if (data != null && data.isEmpty()) {
                    onRefresh(2)
                    eventHomePage()
                }
            }
            if (isResumed && refreshLayout != null) {
                val data = adapter.data
                if (data != null && !data.isEmpty()) {
                    checkNeerRefresh()
                }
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isResumed and refreshLayout checks skip all loading when the hint arrives before the
        // view exists or while paused.
        if (isResumed && isVisibleToUser && refreshLayout != null) {
            val data = adapter.data
            if (data != null && data.isEmpty()) {
                if (parentFragment != null && parentFragment!!.userVisibleHint) {
                    onRefresh(2)
                }
            }
        }
        if (isVisibleToUser) {
            resumeAnim()
        } else {
            pauseAnim()
        }

        //对进行埋点
        if (isResumed && isVisibleToUser && refreshLayout != null) {
            if (parentFragment != null && parentFragment!!.userVisibleHint) {
                eventHomePage()
            }
        }


        if (isResumed && isVisibleToUser && refreshLayout != null) {
            val data = adapter.data
            if (data != null && !data.isEmpty()) {
                if (parentFragment != null && parentFragment!!.userVisibleHint) {
                    checkNeerRefresh()
                }
            }
        }
    }

    /**
     * Applies the same empty and staleness rules when the fragment is shown again, then resumes or
     * pauses insertions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //对进行埋点
        if (!hidden && userVisibleHint && parentFragment != null && parentFragment!!.userVisibleHint) {
            eventHomePage()
        }

        if (!hidden && userVisibleHint && parentFragment != null && parentFragment!!.userVisibleHint) {
            checkNeerRefresh()
        }

        if (!hidden) {
            resumeAnim()
        } else {
            pauseAnim()
        }
    }

    fun eventHomePage() {
        val params = HashMap<String, Any>()
        params["from"] = "${tab_id}_${kind_id}"
        liveEvent(context!!, "show", "homepage", params)
    }

    /**
     * 检查是否需要刷新页面
     */
    fun checkNeerRefresh() {
        // A configured value of 0 falls back to 60 seconds.
        var date_refresh_time = LiveConfig.getLiveConfig().date_refresh_time
        if (date_refresh_time == 0) {
            date_refresh_time = 60
        }
        if (refreshTime == 0L) {
            return
        }
        val currTime = System.currentTimeMillis()
        // Example: with 30 s configured and the last refresh 45 s ago, 45000 > 30000, so a full
        // reload of type 2 runs.
        if (currTime - refreshTime > date_refresh_time * 1000) {
            onRefresh(2)
        }
    }

    fun pauseAnim() {
        // Only removes the pending callback; the queue and isScrollTop are left as they are.
        refreshLayout?.removeCallbacks(runnable)
    }

    fun resumeAnim() {
        // Removing before posting keeps a single pending callback, and the first insertion comes
        // one interval (2000 ms) later.
        if (isScrollTop && isResumed && userVisibleHint && !isHidden && parentFragment != null && parentFragment!!.userVisibleHint) {
            refreshLayout?.removeCallbacks(runnable)
            refreshLayout?.postDelayed(runnable, interval)
        }

    }


    fun onRefresh(type: Int) {
        // Types 0 and 2 ask for 15 items; types 1 and 3 ask for 6.
        val size = if (type == 0 || type == 2) 15 else 6

        mainThread(liveApi.liveUserFeedList(type, size)).compose(bindUntilEvent())
            .subscribe({
                if (type == 1 || type == 2) {
                    val userInfo = AccountManager.getInstance().userInfo
                    val sign = userInfo?.sign
                    var size = 0
                    var ext3: RoomJson
                    // A user with an empty sign gets an extra card with ext 1; otherwise one with
                    // photo and tag gets ext 2 when ab_date is on.
                    if (userInfo != null && sign != null && sign.isEmpty()) {
                        ext3 = RoomJson()
                        ext3.ext = 1
                        size = it?.list?.size ?: 0
                        // The card lands at index 5 once the list has at least 5 items, e.g. 8
                        // items put it sixth, and is appended to shorter lists.
                        if (size > 5) {
                            it?.list?.add(5, ext3)
                        } else {
                            it?.list?.add(ext3)
                        }
                    } else if (OpenPerfectUserUtils.isHavePhotoAndTag() && TabData.ab_date) {
                        ext3 = RoomJson()
                        ext3.ext = 2
                        size = it?.list?.size ?: 0
                        if (size > 5) {
                            it?.list?.add(5, ext3)
                        } else {
                            it?.list?.add(ext3)
                        }
                    }
                    // Records the time for checkNeerRefresh, empties the queue and asks for a new
                    // batch; that type 3 reply arrives later through addFirst.
                    refreshTime = System.currentTimeMillis()
                    animListData.clear()
                    onRefresh(3)
                    adapter.setData(it?.list)
                    resumeAnim()
                    refreshLayout?.finishRefresh()
                    // Reloads the match header after each full or pull refresh.
                    fetchMatchData()

                    emptyView?.hideEmpty()
                } else if (type == 0) {
                    // Drops cards already shown, so a page that overlaps earlier results adds only
                    // the new ones.
                    adapter.addData(filterDuplicated(it?.list as ArrayList<RoomJson>?))
                    refreshLayout?.finishLoadMore()
                } else if (type == 3) {
                    // Type 3 results go only into the queue, never straight into the adapter.
                    addFirst(it?.list)
                }
            }, { e ->
                if (type == 1 || type == 2) {
                    refreshLayout?.finishRefresh()
                    ToastUtil.showLENGTH_SHORT(e)
                } else if (type == 0) {
                    ToastUtil.showLENGTH_SHORT(e)
                    refreshLayout?.finishLoadMore()
                }
                showError()
            })
    }

    private fun fetchMatchData() {
        if (!TabData.ab_date) {
            return
        }

        mainThread(liveApi.getBeckoningConfig()).subscribe({

            // Removing the header first keeps it in the adapter only once after repeated fetches.
            adapter.removeHeaderView(headerView)
            adapter.addHeaderView(headerView)
            view!!.findViewById<ImageView>(R.id.iv_bg).visibility = View.VISIBLE

            liveEvent(context!!, "show", "entrance_match")
            // Shows 0 when remain_cnt is missing.
            tv_remain_cnt?.text = resources.getString(R.string.remaining, it?.remain_cnt ?: 0)
            // The listener captures this response, so the count passed on click is the one from
            // the latest fetch.
            ll_start?.setOnClickListener { _ ->
                liveEvent(context!!, "click", "entrance_match")
                OpenPerfectUserUtils.openMatchDate(
                    activity!!,
                    it?.remain_cnt ?: 0, { eventLable, userInfo ->
                        OpenMatchUtils.openMatch(context!!)
                    })
            }

            val size = it?.img_list?.size ?: 0

            // The image animation starts only with at least 14 images, and the message view only
            // with at least 4 messages.
            if (size >= 14) {
                date_match_view?.start(it!!.img_list!!)
            }

            val size1 = it?.msg_list?.size ?: 0
            if (size1 >= 4) {
                dmtvView?.show(it!!.msg_list!!)
            }

        }, {

        })
    }

    /**
     * Despite the name, new cards are appended to the end of the queue; runnable takes them from
     * the front.
     */
    private fun addFirst(list: ArrayList<RoomJson>?) {
        list?.let {
            animListData.addAll(list)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun stopMatch(event: StopMatchEvent?) {
        // Sends the event time, or 0 when missing, then reloads the header; errors are ignored.
        mainThread(liveApi.stopBeckoning(event?.time ?: 0)).compose(bindUntilEvent())
            .subscribe({
                fetchMatchData()
            }, {

            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startMatch(event: StartMatchEvent?) {
        fetchMatchData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun signChange(event: SignChangeEvent?) {
        // Scans from the end, removes the first card with ext 1 that it meets, redraws the whole
        // list and stops, since a refresh inserts at most one such card.
        for (i in adapter.data.size - 1 downTo 0) {
            val json = adapter.data[i] as RoomJson
            if (json.ext is Int) {
                if (json.ext == 1) {
                    adapter.data.removeAt(i)
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * 过滤动态加载中重复的数据
     */
    private fun filterDuplicated(list: ArrayList<RoomJson>?): List<RoomJson> {
        // A null list yields an empty list; duplicates are found with RoomJson equality against
        // the current adapter data.
        return list?.filter { roomJson -> !(adapter.data?.contains(roomJson) ?: false) } ?: ArrayList()
    }

    /**
     * 请求网络数据出错，同时显示无数据
     */
    fun showError() {
        if (adapter.data != null && adapter.data!!.isEmpty()) {
            // A header view counts as content, so the error view stays hidden while the match
            // header is shown.
            if (adapter.headViewCount > 0) {
                return
            }
            emptyView?.showError()
        }
    }

    override fun isNeedLec(): View {
        return refreshLayout
    }

    private val runnable = object : Runnable {
        override fun run() {
            // Each tick checks the same conditions as resumeAnim; when they fail, the callback is
            // not posted again and the chain stops until resumeAnim restarts it.
            if (isScrollTop && isResumed && userVisibleHint && !isHidden && parentFragment != null && parentFragment!!.userVisibleHint) {
                // When the adapter list is empty, it returns here, before the repost, so no
                // insertions happen until a later resumeAnim.
                if (adapter.data.isEmpty()) return
                if (animListData.isNotEmpty()) {
                    val data = animListData[0]
                    animListData.removeAt(0)
                    adapter.insertFirst(data)
                    refreshLayout?.recyclerView?.scrollToPosition(0)
                    // Fetches more before the queue runs dry, e.g. a batch of 6 triggers the next
                    // request after the fifth insertion.
                    if (animListData.size < 2) {
                        onRefresh(3)
                    }
                    val params = HashMap<String, Any>()
                    params["source_type"] = "broadcast"
                    // Logs the inserted card's broadcast_id, or 0 when it is missing.
                    params["source_id"] = data.broadcast_id ?: 0L
                    liveEvent(context!!, "show_date_up", "match_user", params)

                } else {

                    // An empty queue asks for a batch and tries again one interval later.
                    onRefresh(3)
                }
                refreshLayout?.postDelayed(this, interval)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the pending insertion so runnable does not run after the view is gone.
        refreshLayout?.removeCallbacks(runnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshLayout?.removeCallbacks(runnable)
    }
}
