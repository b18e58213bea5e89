/*
 * Shows a two-column grid of live rooms, loaded page by page from BaseLiveApi and filtered by the
 * country ids held in the shared TabData.select_country_live_tab list, which is saved to the
 * common preference as JSON. A refresh resets the offset cursor and replaces the adapter data;
 * loadMore sends the stored cursor and appends. Each refresh bumps mRefreshVersion, and every
 * response compares it with its captured value, so replies from replaced requests are dropped.
 * Refreshes start from resume, unhide, the visibility hint, app foregrounding, pull-to-refresh,
 * the country sheet and EventBus events; only preRefresh applies the 60-second interval. Card
 * exposure is reported on scroll and after each layout that follows a data change.
 */
package com.global.base.home.hometabv3

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.databinding.FragmentLiveTabBinding
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.home.adapter.LiveTabRoomsAdapter
import com.global.base.home.api.BaseLiveApi
import com.global.base.home.sheet.SelectCountryHotSheet
import com.global.live.ui.live.net.json.KindJson
import com.global.base.json.live.RoomListJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.base.HomeRoomRefreshEvent
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.event.ChangeHomeRefreshEvent
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.utils.ActivityStackManager
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.TabData
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R
import com.solvevio.json.JSON
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLiveTabFragment : HomeTabV3BaseFragment() {

    override val tabType: HomeTabType = HomeTabType.LIVE

    companion object {
        const val TAG = "HomeLiveTabFragment"
        /**
         * Delay in milliseconds (60000) after which preRefresh reloads a list that already has
         * data.
         */
        private const val REFRESH_INTERVAL = 60 * 1000L

        fun newInstance(): HomeTabV3BaseFragment = HomeLiveTabFragment()
    }

    private val mBaseLiveApi: BaseLiveApi by lazy { BaseLiveApi() }
    /**
     * The adapter outlives the view because it is lazy and held by the fragment, so its callback
     * refreshes only while a binding exists.
     */
    private val mLiveListAdapter: LiveTabRoomsAdapter by lazy {
        LiveTabRoomsAdapter(requireContext()) {
            if (binding != null) refreshData()
        }
    }

    /**
     * Server-issued paging cursor. Refresh resets it to an empty string to request the first page,
     * and each successful response stores the next cursor.
     */
    private var mOffset = ""
    /**
     * Set only by refreshData and cleared only by that refresh's own response. loadMore never sets
     * it, but it skips its work while this is true.
     */
    private var mIsLoading = false
    /**
     * Stamped when a refresh starts, not when it completes, so a slow or failed request still
     * counts toward the interval.
     */
    private var mLastRefreshTime: Long = 0L
    /**
     * Example: refresh A captures 3, then a forced refresh B makes it 4; when A's reply arrives, 3
     * != 4, so A is ignored and B's reply alone updates the list.
     */
    private var mRefreshVersion = 0
    private val appForegroundListener = object : ActivityStackManager.OnAppForegroundChangeListener {
        override fun onForeground() {
            // Posting to the view delays the check to a later main-thread pass. A refresh here
            // ignores REFRESH_INTERVAL.
            view?.post {
                if (isResumed && isLiveTabVisible()) {
                    refreshData()
                }
            }
        }

        override fun onBackground() {}
    }
    /**
     * Scroll distance in pixels past which the home refresh icon is shown. For example, a 2400 px
     * screen gives 600 px.
     */
    private val mRefreshIconOffset = UIUtils.getScreenHeight() / 4
    /**
     * Only full changes and inserts are overridden. Removals and range changes do not schedule an
     * exposure report.
     */
    private val liveCardDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            scheduleLiveCardExposure()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            scheduleLiveCardExposure()
        }
    }

    /**
     * Null before onCreateView and after onDestroyView. Asynchronous callbacks check it before
     * touching views.
     */
    var binding: FragmentLiveTabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveTabBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView, so the listener is registered once per
        // view.
        ActivityStackManager.registerListener(appForegroundListener)
        initView()
        setCountrySelect()
        // The loading state stays until the first response replaces it with the list, the empty
        // view or the error view.
        binding?.liveEmpty?.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the list is empty. preRefresh still skips the load unless the tab is
        // visible.
        if (mLiveListAdapter.data.isNullOrEmpty()) {
            preRefresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            preRefresh()
        }
    }

    private fun isLiveTabVisible(): Boolean {
        // A null parent counts as not hidden, since null != true.
        return view != null && userVisibleHint && (parentFragment?.isHidden() != true)
    }

    private fun preRefresh() {
        if (!isLiveTabVisible()) return
        val lastRefreshTime = mLastRefreshTime
        // Example: if the last refresh started 70 s ago, 70000 > 60000 triggers a refresh; at 30 s
        // with data present, nothing happens.
        if (mLiveListAdapter.data.isNullOrEmpty() || System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL) {
            refreshData()
        }
    }

    private fun initView() {
        val binding = binding ?: return
        if (HiyaBase.isGame) {
            binding.tvLiveRecommended.setTextColor(ColorUtils.parseColor("#68606F"))
        }

        // Paging is handled by rvLiveList's own load-more through OnBHRefreshListener.
        // Pull-to-refresh belongs to liveRefreshLayout, which is why the inner onRefresh is empty.
        binding.liveRefreshLayout.setEnableLoadMore(false)
        binding.liveRefreshLayout.setEnableRefresh(true)
        binding.liveRefreshLayout.setOnRefreshListener { refreshData() }

        binding.rvLiveList.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {}
            override fun onLoadMore() {
                loadMore()
            }
        })
        val recyclerView = binding.rvLiveList.recyclerView
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Items the adapter marks as full-span take both columns; all others take one.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int) =
                if (mLiveListAdapter.isFullSpan(i)) layoutManager.spanCount else 1
        }
        recyclerView.setLayoutManager(layoutManager)
        binding.rvLiveList.setAdapter(mLiveListAdapter, true)

        binding.rvLiveList.setEnableLoadMore(true)
        // On every scroll, this updates the refresh-icon state and reports the visible cards.
        binding.rvLiveList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                changeHomeRefreshEvent()
                reportVisibleCards(recyclerView)
            }
        })
        mLiveListAdapter.registerAdapterDataObserver(liveCardDataObserver)
    }

    private fun setCountrySelect() {
        val binding = binding ?: return
        // The saved value is a JSON array of KindJson. An empty string means nothing was saved,
        // and the selection stays empty until it is reconciled.
        val sp = AppInstances.getCommonPreference().getString("key_home_live_tab_select_country", "")
        TabData.select_country_live_tab.clear()
        if (sp?.isNotEmpty() == true) {
            TabData.select_country_live_tab.addAll(
                JSON.parseArray(sp, KindJson::class.java)
            )
        }
        updateCountrySelection()
        // The gradient follows the layout direction; a dark_mode_ab value of 1 picks the light
        // variant.
        binding.viewNav2.setBackgroundResource(
            if (HiyaBase.isRtl_2) {
                if (TabData.dark_mode_ab == 1) R.drawable.bg_gradient_home_nav_right_light else R.drawable.bg_gradient_home_nav_right
            } else {
                if (TabData.dark_mode_ab == 1) R.drawable.bg_gradient_home_nav_left_light else R.drawable.bg_gradient_home_nav_left
            }
        )
        binding.llCountry.setOnClickListener {
            // These ids are captured before the sheet opens, so the comparison after dismissal
            // shows whether the shared selection changed.
            val previousCountryIds = TabData.select_country_live_tab.map { it.kind_id }
            val sheet = SelectCountryHotSheet(
                requireActivity(),
                IntArray(2).also { binding.rvLiveList.getLocationOnScreen(it) }[1],
                LiveConfig.getLiveConfig().video_country_tab,
                TabData.select_country_live_tab,
                "video"
            )
            sheet.showOption()
            liveEvent("show", "country_change", hashMapOf("from" to "video"))
            sheet.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                override fun cancel() {}
                // Saves the selection, redraws the header and refreshes. The refresh is forced
                // only when the ids changed, which clears the list and overrides an in-flight
                // load. Otherwise it is a normal refresh, skipped if one is already running.
                override fun startDismiss() {
                    AppInstances.getCommonPreference().edit().apply {
                        putString(
                            "key_home_live_tab_select_country",
                            JSON.toJSONString(TabData.select_country_live_tab)
                        )
                        apply()
                    }
                    setCountryData()
                    val currentCountryIds = TabData.select_country_live_tab.map { it.kind_id }
                    refreshData(previousCountryIds != currentCountryIds)
                }

                override fun dismiss() {
                    // The arrow is turned 180 degrees while the sheet is open and reset here.
                    this@HomeLiveTabFragment.binding?.ivArrowHome?.rotation = 0f
                }
            })
            binding.ivArrowHome.rotation = 180f
        }
    }

    private fun updateCountrySelection() {
        val tab = LiveConfig.getLiveConfig().video_country_tab
        val list = tab?.list
        if (!list.isNullOrEmpty()) {
            // Keeps selected ids that still exist in the config, in selection order, and
            // substitutes the config's objects. Example: saved [A, X] with config [B, A] gives
            // [A]; saved [X] matches nothing and falls back to [B], the first config entry. An
            // empty config clears the selection.
            val selectedCountry = TabData.select_country_live_tab.mapNotNull { selectedKind ->
                list.firstOrNull { it.kind_id == selectedKind.kind_id }
            }
            TabData.select_country_live_tab.clear()
            TabData.select_country_live_tab.addAll(if (selectedCountry.isNotEmpty()) selectedCountry else listOf(list.first()))
        } else {
            TabData.select_country_live_tab.clear()
        }
        setCountryData()
    }

    private fun setCountryData() {
        val binding = binding ?: return
        val countrySelect = binding.llCountry
        val tab = LiveConfig.getLiveConfig().video_country_tab
        // The header is hidden when the config offers no countries, but the flags below are still
        // loaded if a selection exists.
        countrySelect.visibility = if (tab?.list?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (TabData.select_country_live_tab.isNotEmpty()) {
            // The gap is 4 dp when one flag shows and 1 dp when a second flag appears. Entries
            // beyond the second are not displayed.
            var margin1 = 4
            binding.ivCountry.glideLoad(
                TabData.select_country_live_tab[0].url,
                R.drawable.ic_post_item_place2,
                arrayOf<Transformation<Bitmap>>(RoundedCorners(2)),
                true
            )
            if (TabData.select_country_live_tab.size > 1) {
                margin1 = 1
                binding.flCountry2.visibility = View.VISIBLE
                binding.ivCountry2.glideLoad(
                    TabData.select_country_live_tab[1].url,
                    R.drawable.ic_post_item_place2,
                    arrayOf<Transformation<Bitmap>>(RoundedCorners(2)),
                    true
                )
            } else {
                binding.flCountry2.visibility = View.GONE
            }
            binding.ivCountry.setMargin(null, getDp(margin1).toInt())
        }
    }

    private fun scheduleLiveCardExposure() {
        val recyclerView = binding?.rvLiveList?.recyclerView ?: return
        // A one-shot listener that removes itself on the first layout, so reporting waits until
        // the RecyclerView has laid out the new items. Each data change adds its own listener.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                reportVisibleCards(recyclerView)
            }
        })
    }

    private fun reportVisibleCards(recyclerView: RecyclerView) {
        if (!isLiveTabVisible()) return
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            mLiveListAdapter.reportVisibleCards(it)
        }
    }

    private fun changeHomeRefreshEvent() {
        // The state is shared through TabData.isShowRefresh, and the event is posted only when the
        // show flag flips.
        if (!userVisibleHint) return
        val binding = binding
        val show = (binding?.rvLiveList?.recyclerView?.computeVerticalScrollOffset() ?: 0) > mRefreshIconOffset
        if (TabData.isShowRefresh == show) return
        TabData.isShowRefresh = show
        EventBus.getDefault().post(ChangeHomeRefreshEvent(show))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible refreshes immediately, without the interval check.
        if (isVisibleToUser && view != null) {
            changeHomeRefreshEvent()
            refreshData()
        }
    }

    private fun refreshData(forceRefresh: Boolean = false) {
        // A non-forced call during a load only ends the pull indicator. A forced call clears the
        // list, and the version bump makes the earlier reply stale.
        if (mIsLoading && !forceRefresh) {
            binding?.liveRefreshLayout?.finishRefresh()
            return
        }
        mIsLoading = true
        val refreshVersion = ++mRefreshVersion
        mLastRefreshTime = System.currentTimeMillis()
        // Resetting the cursor before the call makes the request fetch the first page.
        mOffset = ""
        if (forceRefresh) {
            mLiveListAdapter.clear()
            binding?.rvLiveList?.finishLoadMore()
            binding?.rvLiveList?.recyclerView?.scrollToPosition(0)
            binding?.liveEmpty?.showLoading()
        }
        mainThread(
            mBaseLiveApi.videoList(
                mOffset,
                0,
                TabData.select_country_live_tab.map { it.kind_id.toLong() }
            )
        ).compose(bindUntilEvent<RoomListJson>())
            .subscribe({ json ->
                if (refreshVersion != mRefreshVersion) return@subscribe
                mIsLoading = false
                val binding = binding ?: return@subscribe
                binding.liveRefreshLayout.finishRefresh()
                // The cursor is stored even when the list is empty.
                mOffset = json.offset
                if (json.list.isNullOrEmpty()) {
                    mLiveListAdapter.clear()
                    binding.rvLiveList.finishLoadMoreWithNoMoreData()
                    binding.liveEmpty.showEmpty()
                    return@subscribe
                }

                binding.liveEmpty.hideEmpty()
                mLiveListAdapter.setData(json.list)

                // A value of 1 means more pages exist. Any other value ends paging.
                if (json.more == 1) {
                    binding.rvLiveList.finishLoadMore()
                } else {
                    binding.rvLiveList.finishLoadMoreWithNoMoreData()
                }
            }) { e ->
                if (refreshVersion != mRefreshVersion) return@subscribe
                mIsLoading = false
                binding?.liveRefreshLayout?.finishRefresh()
                val binding = binding ?: return@subscribe
                // With nothing on screen, a failure shows the error view with a retry that starts
                // a normal refresh. With data present, the old list stays and only a toast
                // appears.
                if (mLiveListAdapter.data.isNullOrEmpty()) {
                    binding.liveEmpty.showError()
                    binding.liveEmpty.setOnRefreshClick {
                        binding.liveEmpty.showLoading()
                        refreshData()
                    }
                    return@subscribe
                }

                binding.liveEmpty.hideEmpty()
                ToastUtil.showLENGTH_SHORT(e)
            }
    }

    private fun loadMore() {
        // Load-more is skipped while a refresh is in flight, ending its indicator without a
        // request.
        if (mIsLoading) {
            binding?.rvLiveList?.finishLoadMore()
            return
        }
        // The version is captured without incrementing it. If a refresh starts before this page
        // returns, the page belongs to the old cursor or countries and is discarded.
        val refreshVersion = mRefreshVersion
        mainThread(
            mBaseLiveApi.videoList(
                mOffset,
                0,
                TabData.select_country_live_tab.map { it.kind_id.toLong() }
            )
        ).compose(bindUntilEvent<RoomListJson>())
            .subscribe({ json ->
                val binding = binding ?: return@subscribe
                // This check comes after the binding check, so a page is dropped if either the
                // view is gone or the version moved on.
                if (refreshVersion != mRefreshVersion) return@subscribe
                if (!json.list.isNullOrEmpty()) {
                    mLiveListAdapter.addRange(json.list)
                }
                mOffset = json.offset
                if (json.more == 1) {
                    binding.rvLiveList.finishLoadMore()
                } else {
                    binding.rvLiveList.finishLoadMoreWithNoMoreData()
                }
            }) {
                if (refreshVersion != mRefreshVersion) return@subscribe
                // A current-version failure ends load-more in its error state, and the cursor
                // stays unchanged for a retry.
                binding?.rvLiveList?.finishLoadmoreWithError()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateConfigEvent(event: UpdateLiveConfigEvent) {
        // A config update re-reconciles the selection. The list is reloaded, clearing its
        // contents, only when the selected ids actually changed.
        val previousCountryIds = TabData.select_country_live_tab.map { it.kind_id }
        updateCountrySelection()
        if (previousCountryIds != TabData.select_country_live_tab.map { it.kind_id }) {
            refreshData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeRefreshEvent(event: HomeRoomRefreshEvent) {
        // Ignored unless the tab is visible and resumed. It scrolls to the top, expands the app
        // bar and starts the refresh layout's automatic refresh.
        if (!userVisibleHint || !isResumed) return
        binding?.rvLiveList?.recyclerView?.scrollToPosition(0)
        binding?.liveAppbar?.setExpanded(true)
        binding?.liveRefreshLayout?.autoRefresh()
    }

    override fun onDestroyView() {
        ActivityStackManager.removeListener(appForegroundListener)
        // The lazy adapter survives view recreation. Without unregistering here, the next initView
        // would register the same observer twice, which RecyclerView's observable rejects.
        mLiveListAdapter.unregisterAdapterDataObserver(liveCardDataObserver)
        binding = null
        super.onDestroyView()
    }
}
