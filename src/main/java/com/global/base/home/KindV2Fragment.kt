/*
 * Shows one page of rooms and pages through it with an offset cursor. Loads are started by the
 * load layout's pull and load-more, by becoming visible with an empty list, and by
 * RefreshKindEvent on the EventBus. Each load gets a sequence number, and only the newest one may
 * change the list or the footers. Scrolling also reports to the home tab whether it should show
 * its back-to-top icon.
 */
package com.global.base.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.base.R
import com.global.base.ext.mainThread
import com.global.base.home.adapter.HotTabRoomsAdapter
import com.global.base.home.api.BaseLiveApi
import com.global.base.json.live.RoomListJson
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.event.ChangeHomeRefreshEvent
import com.global.live.event.RefreshKindEvent
import com.global.live.utils.TabData
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of the home pager: the rooms of a v2 square tab, for the countries chosen in
 * [TabData.select_country]. Inside the square tab the parent pulls to refresh (it posts
 * [RefreshKindEvent]), so the page itself only loads more.
 */
class KindV2Fragment : BaseFragment() {

    private val liveApi = BaseLiveApi()

    /**
     * Lazy because requireContext works only once the fragment is attached. The adapter then lasts
     * for the fragment's life, so its rooms outlive a destroyed view.
     */
    private val adapter by lazy { HotTabRoomsAdapter(requireContext()).apply { isSingleColumn = true } }

    private var loadLayout: BaseLoadLayout? = null

    /**
     * The tab id comes from the arguments. kindId stays 0 until a RefreshKindEvent sets it.
     */
    private var tabId = 0
    private var kindId = 0
    private var inSquareTab = false
    /**
     * The cursor the server returned with the last page. Null asks for the first page.
     */
    private var offset: String? = null
    private var isLoading = false
    /**
     * Counts the loads started. A result whose number is no longer the latest is dropped.
     */
    private var loadSeq = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_kind_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tabId = arguments?.getInt(KEY_TAB_ID, 0) ?: 0
        inSquareTab = arguments?.getBoolean(KEY_IN_SQUARE, false) ?: false
        loadLayout = view.findViewById(R.id.kind_load_layout)
        // loadLayout is set before super.onViewCreated, so isNeedLec has it to return from then
        // on.
        super.onViewCreated(view, savedInstanceState)
        // Guarded because the view can be built again. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val layout = loadLayout ?: return
        layout.setAdapter(adapter)
        layout.setEnableRefresh(!inSquareTab)
        layout.setEnableLoadMore(true)
        layout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                load(true)
            }

            override fun onLoadMore() {
                load(false)
            }
        })
        layout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                changeHomeRefreshEvent()
            }
        })
        // A page that is not visible waits, and setUserVisibleHint loads it when it is first
        // shown.
        if (userVisibleHint) {
            emptyView?.showLoading()
            load(true)
        }
    }

    override fun isNeedLec(): View? = loadLayout

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            changeHomeRefreshEvent()
            // Only an empty list reloads, so going back to a page keeps its rooms and scroll
            // position.
            if (adapter.data.isNullOrEmpty()) load(true)
        }
    }

    /**
     * Tells the home tab whether to show its back-to-top refresh icon: once this page's list has
     * scrolled past a quarter of the screen. Posted only when the state flips.
     */
    fun changeHomeRefreshEvent() {
        if (!userVisibleHint) return
        val scrolled = loadLayout?.recyclerView?.computeVerticalScrollOffset() ?: 0
        // For example, on a 2000 px screen the icon shows once the list has scrolled more than 500
        // px.
        val show = scrolled > UIUtils.getScreenHeight() / 4
        // TabData.isShowRefresh is shared by every page, so a page that is shown posts only when
        // its state differs from that flag.
        if (TabData.isShowRefresh == show) return
        TabData.isShowRefresh = show
        EventBus.getDefault().post(ChangeHomeRefreshEvent(show))
    }

    /** A refresh of all pages (tabId 0) or of this tab; a kind id other than 0 switches the kind. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshKindEvent(event: RefreshKindEvent) {
        // Event tab id 0 matches every page, and any other id matches only its own tab.
        if (event.tabId != 0 && event.tabId != tabId) return
        if (event.kindId != 0) kindId = event.kindId
        // The new kindId is kept even without a view, so the next load uses it.
        if (view == null) return
        if (userVisibleHint) {
            loadLayout?.recyclerView?.scrollToPosition(0)
            load(true)
        } else {
            // An unseen page reloads when it is next shown.
            adapter.clear()
        }
    }

    private fun load(refresh: Boolean) {
        // A load-more during a running load is dropped, and its footer is closed. A refresh goes
        // ahead and starts a newer sequence number, so the older result is ignored.
        if (isLoading && !refresh) {
            loadLayout?.finishLoadMore()
            return
        }
        isLoading = true
        // For example, load-more #2 is running when refresh #3 starts. When #2 answers, 2 != 3, so
        // nothing changes, and isLoading stays true until #3 finishes.
        val seq = ++loadSeq
        if (refresh) offset = null
        // Sends the cursor, "refresh" or "down", the kind ids of the selected countries, the tab
        // and the kind.
        mainThread(
            liveApi.roomListV2(
                offset,
                if (refresh) "refresh" else "down",
                TabData.select_country.map { it.kind_id },
                tabId,
                kindId
            )
        ).compose(bindUntilEvent<RoomListJson>())
            .subscribe({ json ->
                if (seq != loadSeq) return@subscribe
                isLoading = false
                val layout = loadLayout ?: return@subscribe
                // Kept for the next load-more.
                offset = json.offset
                if (refresh) {
                    layout.finishRefresh()
                    // An empty page shows the recommended rooms when there are any.
                    val rooms = if (json.list.isNullOrEmpty()) json.rec_list else json.list
                    adapter.setData(rooms ?: arrayListOf())
                    if (rooms.isNullOrEmpty()) emptyView?.showEmpty() else emptyView?.hideEmpty()
                } else if (!json.list.isNullOrEmpty()) {
                    // Rooms the adapter already holds, as judged by equals, are skipped, so an
                    // overlapping page adds no duplicates.
                    adapter.addRange(json.list!!.filter { adapter.data?.contains(it) != true })
                }
                // Only more == 1 keeps load-more open. Any other value, null included, shows the
                // no-more footer.
                if (json.more == 1) layout.finishLoadMore() else layout.finishLoadMoreWithNoMoreData()
            }) { e ->
                if (seq != loadSeq) return@subscribe
                isLoading = false
                val layout = loadLayout ?: return@subscribe
                if (refresh) layout.finishRefresh() else layout.finishLoadmoreWithError()
                // With nothing on screen, the error view offers a retry that reloads the first
                // page. Otherwise a toast is shown and the current rooms stay.
                if (adapter.data.isNullOrEmpty()) {
                    emptyView?.showError()
                    emptyView?.onRefreshClick = {
                        emptyView?.showLoading()
                        load(true)
                    }
                } else {
                    ToastUtil.showLENGTH_SHORT(e)
                }
            }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // A result that arrives after this finds no layout and stops early. isLoading is reset so
        // the next view can load.
        loadLayout = null
        isLoading = false
        super.onDestroyView()
    }

    companion object {
        private const val KEY_TAB_ID = "tab_id"
        private const val KEY_IN_SQUARE = "in_square"

        /**
         * Both values go into the arguments, so they are read again when the fragment is restored.
         */
        fun newInstance(tabId: Int, inSquareTab: Boolean): KindV2Fragment =
            KindV2Fragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TAB_ID, tabId)
                    putBoolean(KEY_IN_SQUARE, inSquareTab)
                }
            }
    }
}
