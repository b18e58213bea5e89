/*
 * Lists candidates for room admin in two tabs, followed users and online room users, and lets the
 * owner promote one with a single tap. Tab taps, pull-to-refresh and load-more all go through
 * loadCandidates, which pages with a cursor kept in offset and hasMore. The isLoading and isAdding
 * flags keep a list request and an add request from running at once, and they gate tab switches
 * and opening search. Every successful response, add or search result rewrites memberCount and
 * adminLimit, and updateCount shows them in the title. Any successful add sets RESULT_OK for the
 * caller.
 */
package com.global.live.ui.live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.MemberDataJson
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.databinding.ActivityLiveRoomAdminAddBinding
import com.global.live.room.databinding.ViewIndicatorLineBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.LiveRoomAdminCandidateAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.live.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import rx.Subscription

class LiveRoomAdminAddActivity : BaseParent2Activity() {

    companion object {
        private const val EXTRA_MEMBER_COUNT = "member_count"
        private const val EXTRA_ADMIN_LIMIT = "admin_limit"
        private const val TAB_FOLLOW = "follow"
        private const val TAB_ONLINE = "online"

        /**
         * Passes the current count and limit so the title is right before the first response
         * arrives.
         */
        fun createIntent(context: Context, memberCount: Int, adminLimit: Int): Intent {
            return Intent(context, LiveRoomAdminAddActivity::class.java)
                .putExtra(EXTRA_MEMBER_COUNT, memberCount)
                .putExtra(EXTRA_ADMIN_LIMIT, adminLimit)
        }
    }

    private lateinit var binding: ActivityLiveRoomAdminAddBinding
    private lateinit var adapter: LiveRoomAdminCandidateAdapter
    private val roomApi by lazy { RoomApi() }
    private var listRequest: Subscription? = null
    /**
     * Cursor returned by the server; null asks for the first page.
     */
    private var offset: String? = null
    private var hasMore = false
    private var isLoading = false
    private var isAdding = false
    /**
     * Starts on the followed tab, which is index 0 in the indicator.
     */
    private var selectedTab = TAB_FOLLOW
    private var memberCount = 0
    private var adminLimit = 0

    // Applies admins added on the search screen to this list and the title count
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                data.getLongArrayExtra("added_mids")?.forEach { mid ->
                    adapter.markAdded(mid)
                }
                // Keeps the current value when the search screen did not send one.
                memberCount = data.getIntExtra(EXTRA_MEMBER_COUNT, memberCount)
                adminLimit = data.getIntExtra(EXTRA_ADMIN_LIMIT, adminLimit)
                updateCount()
                // Set even when the added ids were already marked here, since the search screen
                // reported a change.
                setResult(Activity.RESULT_OK)
            }
        }

    override fun getViewBinding(): ActivityLiveRoomAdminAddBinding {
        binding = ActivityLiveRoomAdminAddBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        memberCount = intent.getIntExtra(EXTRA_MEMBER_COUNT, 0)
        adminLimit = intent.getIntExtra(EXTRA_ADMIN_LIMIT, 0)
        // Row taps on the adapter call addAdmin.
        adapter = LiveRoomAdminCandidateAdapter(::addAdmin)
        binding.refreshLayout.apply {
            setAdapter(this@LiveRoomAdminAddActivity.adapter)
            // Load-more stays off until a response reports more pages.
            setEnableLoadMore(false)
            setOnBHRefreshListener(object : OnBHRefreshListener {
                override fun onRefresh() {
                    loadCandidates(true)
                }

                override fun onLoadMore() {
                    loadCandidates(false)
                }
            })
        }
        initTabs()
        binding.llSearch.setOnClickListener {
            // Search is blocked while a request is in flight, so its result cannot race a list
            // reload or an add.
            if (!isLoading && !isAdding) {
                searchLauncher.launch(
                    LiveRoomAdminSearchActivity.createIntent(this, memberCount, adminLimit)
                )
            }
        }
        getEmptyView()?.setOnRefreshClick {
            loadCandidates(true)
        }
        updateCount()
        loadCandidates(true)
        liveEvent(
            "show",
            "live_admin_add_page",
            hashMapOf(
                "mid" to HiyaBase.mid,
                "room_owner_mid" to RoomInstance.getInstance().fangzhuId(),
                "video_session_id" to RoomInstance.getInstance().getVideoSessionID()
            )
        )
    }

    override fun isNeedLec(): android.view.View {
        return binding.refreshLayout
    }

    private fun initTabs() {
        val tabs = listOf(
            getString(com.global.resource.R.string.gold_coin_store_gift_following_tab),
            getString(com.global.resource.R.string.room_users_label)
        )
        binding.indicator.navigator = CommonNavigator(this).apply {
            setAdjustMode(true)
            setIsNeedMargin(false)
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabs.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        text = tabs[index]
                        textSize = 14f
                        selectedColor = ContextCompat.getColor(context, com.global.resource.R.color.CT_1)
                        normalColor = ContextCompat.getColor(context, com.global.resource.R.color.CT_4)
                        setOnClickListener {
                            // Index 0 maps to the followed tab and any other index to online
                            // users.
                            selectTab(if (index == 0) TAB_FOLLOW else TAB_ONLINE)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return ViewIndicatorLineBinding.inflate(LayoutInflater.from(context)).root.apply {
                        mode = 2
                        setColorRes(com.global.resource.R.color.CM)
                        lineWidth = getDp(16)
                        lineHeight = getDp(3)
                        roundRadius = getDp(3)
                        yOffset = getDp(9)
                    }
                }
            })
        }
    }

    private fun selectTab(tab: String) {
        // Tapping the current tab does nothing, and tabs cannot change while an add is pending.
        if (selectedTab == tab || isAdding) return
        // Unsubscribing does not fire doOnTerminate, so the loading flag and both indicators are
        // reset here by hand.
        listRequest?.unsubscribe()
        isLoading = false
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        selectedTab = tab
        offset = null
        hasMore = false
        // Clears the old tab's rows so the next load shows the loading view instead of stale data.
        adapter.setData(emptyList())
        binding.refreshLayout.recyclerView.scrollToPosition(0)
        val index = if (tab == TAB_FOLLOW) 0 else 1
        // Drives the indicator directly by index, with a zero scroll offset so the line settles
        // under the chosen tab.
        binding.indicator.onPageSelected(index)
        binding.indicator.onPageScrolled(index, 0f, 0)
        loadCandidates(true)
    }

    private fun loadCandidates(isRefresh: Boolean) {
        // Drops overlapping calls, for example a pull-to-refresh during a page fetch.
        if (isLoading || isAdding) return
        // A load-more with no further pages just ends in the no-more state without a request.
        if (!isRefresh && !hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        isLoading = true
        // Load-more is switched off during the request and turned back on in doOnTerminate only if
        // hasMore is true.
        binding.refreshLayout.setEnableLoadMore(false)
        if (isRefresh) {
            binding.refreshLayout.smartRefreshLayout.setNoMoreData(false)
        }
        // The full-screen loading view appears only when no rows are shown, so a refresh keeps the
        // current rows visible.
        if (adapter.itemCount == 0) {
            getEmptyView()?.showLoading()
        }
        // A refresh always sends a null cursor and load-more sends the saved one; bindUntilEvent
        // ties the request to the screen's lifecycle.
        listRequest = roomApi.videoAdminCandidates(
            selectedTab,
            if (isRefresh) null else offset
        )
            .mainThread()
            .compose(bindUntilEvent())
            .doOnTerminate {
                isLoading = false
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(hasMore)
            }
            .progressSubscribe({ data ->
                if (isRefresh) {
                    // A refresh replaces the rows and load-more appends them, and a null list
                    // counts as empty.
                    adapter.setData(data?.list ?: emptyList())
                } else {
                    adapter.addData(data?.list ?: emptyList())
                }
                offset = data?.offset
                // Only more == 1 enables paging; with 0, the footer below switches to the no-more
                // state.
                hasMore = data?.more == 1
                // A null response sets both the count and the limit to 0.
                memberCount = data?.member_cnt ?: 0
                adminLimit = data?.limit ?: 0
                updateCount()
                if (hasMore) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Checked after the data is applied, so an empty first page shows the empty view.
                if (adapter.itemCount == 0) {
                    getEmptyView()?.showEmpty(
                        getString(com.global.resource.R.string.md5_16e89a5d6855bb9546f6d3ef8705117c),
                        com.global.resource.R.drawable.ic_data_empty_1
                    )
                } else {
                    getEmptyView()?.hideEmpty()
                }
            }, onError = {
                binding.refreshLayout.finishLoadmoreWithError()
                if (adapter.itemCount == 0) {
                    // On error the error view appears only if no rows are shown, and any rows
                    // already loaded stay.
                    getEmptyView()?.showError()
                }
            })
    }

    private fun addAdmin(item: MemberDataJson) {
        // Role 2 marks a member who is already an admin
        if (isLoading || isAdding || item.role == 2) return
        // A row with no mid is ignored before any flag is set.
        val mid = item.mid ?: return
        isAdding = true
        // Refresh and load-more are off during the add so the list cannot be replaced under it.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        liveEvent(
            "click",
            "live_admin_add",
            hashMapOf(
                "mid" to HiyaBase.mid,
                "room_owner_mid" to RoomInstance.getInstance().fangzhuId(),
                "video_session_id" to RoomInstance.getInstance().getVideoSessionID(),
                "to_mid" to mid,
                "from" to if (selectedTab == TAB_FOLLOW) "follow_list" else "online_user_list"
            )
        )
        // Sends 2, the same role value the guard above treats as admin.
        roomApi.videoAdminUpdate(mid, 2)
            .mainThread()
            .compose(bindUntilEvent())
            .doOnTerminate {
                isAdding = false
                binding.refreshLayout.setEnableRefresh(true)
                binding.refreshLayout.setEnableLoadMore(hasMore)
            }
            .progressSubscribe({
                // The count rises only when markAdded returns true; for example, a title of 3/5
                // becomes 4/5.
                if (adapter.markAdded(mid)) {
                    memberCount += 1
                    updateCount()
                }
                // Tells the caller that admins changed even when the row was already marked.
                setResult(Activity.RESULT_OK)
                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.md5_46aedb691da08049da194a4802d8c27c)
            }, this)
    }

    private fun updateCount() {
        // Shows the label followed by count/limit in full-width parentheses, such as 3/5 with a
        // limit of 5.
        binding.titleView.setTitleMsg(
            "${getString(com.global.resource.R.string.md5_19a56a1d3582f2074c2db9ba5e2913fc)}（$memberCount/$adminLimit）"
        )
    }
}
