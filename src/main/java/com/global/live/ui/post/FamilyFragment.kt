/*
 * Shows a family tab that loads pages from FamilyApi.familyTab and picks its layout from the
 * response. When the user's family id is above zero, it builds a vertical list in the inherited
 * adapter (a FamilyPostAdapter) with section titles, the user's family card, up to three rooms and
 * feed posts. Otherwise it builds a two-column staggered grid of families in familyAdapter. The
 * two adapters are never both kept, and both being null means nothing has loaded yet. After each
 * load, checkBanner moves one shared banner header onto the current adapter. The visibility
 * callbacks pair onRefresh and onHidden to log page shows and stay duration, and banner exposure
 * is reported at most once per banner id.
 */
package com.global.live.ui.post

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.global.base.ext.isFragmentVisible
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.live.ui.live.ext.thanZero
import com.global.live.json.family.FamilHomeDataJson
import com.global.base.json.live.LiveBannerJson
import com.global.live.json.post.FeedJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.family.FamilyApi
import com.global.live.app.R
import com.global.live.app.databinding.FragmentFamilyBinding
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.event.CreateFamilyEvent
import com.global.live.ui.family.adapter.FamilyAdapter
import com.global.live.ui.home.HomeBannerAdapter
import com.global.live.ui.post.adapter.FamilyPostAdapter
import com.global.live.ui.webview.SchemeUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerExposureReporter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyFragment : PostBaseFragment<FragmentFamilyBinding>(), View.OnClickListener ,PostTabFragment.PostTabPageSelectedListener{
    /**
     * Paging cursor: set to 0 on refresh, replaced by the server's offset after each successful
     * response, and sent with the next familyTab call; it is null until the first load.
     */
    var offset: Long? = null
    /**
     * Latest response, read by checkBanner, the analytics maps and the header click URLs.
     */
    var familHomeDataJson: FamilHomeDataJson? = null
    /**
     * Set only by onPostTabPageSelected; banner exposure is reported only while it is true.
     */
    private var isSelected: Boolean = false

    lateinit var cardBanner: View
    lateinit var bannerView: Banner<LiveBannerJson, HomeBannerAdapter>
    lateinit var ll_header_text: View
    lateinit var headerView: View
    /**
     * Banners last given to bannerView, so checkBanner can skip rebuilding an unchanged set;
     * cleared on a mode switch so the header is attached to the new adapter.
     */
    private var curBanner: ArrayList<LiveBannerJson>? = null
    /**
     * Non-null only in the grid mode used when the user has no family.
     */
    var familyAdapter: FamilyAdapter? = null
    val familyApi = FamilyApi()

    companion object {
        fun newInstance(): FamilyFragment {
            return FamilyFragment()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFamilyBinding? {
        // Inflates with LayoutInflater.from(context) instead of the inflater passed in.
        return FragmentFamilyBinding.inflate(LayoutInflater.from(context), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getData(true)
            }

            override fun onLoadMore() {
                getData(false)
            }
        })
        emptyView?.setOnRefreshClick { getData(true) }
        emptyView?.setBackgroundColor(Color.TRANSPARENT)
        // Loads at once only when already visible to the user; otherwise setUserVisibleHint starts
        // the first load.
        if (userVisibleHint) {
            getData(true)
        }
        // Inflated once with no parent; checkBanner moves this same view between adapters.
        headerView =
            LayoutInflater.from(context).inflate(R.layout.view_family_home_header, null, false)

        headerView.apply {
            bannerView = findViewById(R.id.banner)
            // Starts empty; checkBanner fills it through setDatas.
            val homeBannerAdapter = HomeBannerAdapter(ArrayList(),"family")
            bannerView.setAdapter(homeBannerAdapter)
            bannerView.addOnPageChangeListener(object: OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Report each banner's exposure once, only while this tab is selected and visible
                    if (this@FamilyFragment.isSelected && isFragmentVisible(this@FamilyFragment)) {
                        val data = bannerView.adapter.getData(position)
                        val id = data?.id
                        // HashSet.add returns false for an id already reported, so each banner id
                        // is reported at most once per fragment, while a banner with a null id is
                        // reported on every selection.
                        if (id == null || reportedBannerShowIds.add(id.toLong())) {
                            val adapter = bannerView.adapter
                            if (adapter is BannerExposureReporter) {
                                adapter.reportShow(position)
                            }
                        }
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            bannerView.setIndicator(CircleIndicator(context))

            ll_header_text = findViewById(R.id.ll_header_text)
            cardBanner = findViewById(R.id.card_banner)
            findViewById<View>(R.id.iv_header_ask).setOnClickListener(this@FamilyFragment)
            findViewById<View>(R.id.iv_header_rank).setOnClickListener(this@FamilyFragment)
            // Keeps the card at a 343:100 ratio. For example, a 1080 px screen at density 3 loses
            // 96 px to 32 dp, giving width 984 and height 98400 / 343f = 286.88, truncated to 286.
            cardBanner.layoutParams?.apply {
                width = UIUtils.getScreenWidth() - UIUtils.dpToPx(32f)
                height = (width * 100 / 343f).toInt()
            }.also {
                cardBanner.layoutParams = it
            }
        }

        // With no parent fragment, isParentHidden keeps its initial true, which stops onResume and
        // onPause from logging until onHiddenChanged sets it.
        parentFragment?.apply {
            isParentHidden = isHidden
        }

    }

    fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh restarts paging and re-enables load more, which an earlier no-more-data
            // state may have switched off.
            offset = 0
            binding?.refreshLayout?.setEnableLoadMore(true)
        }
        familyApi.familyTab(offset).mainThread().subscribe({ it ->
            binding?.refreshLayout ?: return@subscribe
            familHomeDataJson = it
            emptyView?.hideEmpty()
            offset = it.offset

            // A family id above zero selects member mode; otherwise the discover grid is used.
            if (it.family?.family_id.thanZero()) {
                PostUtils.initPostData(it.feed_list)
                if (isRefresh) {
                    val mLayoutManager = LinearLayoutManager(requireContext())
                    mLayoutManager.orientation = RecyclerView.VERTICAL
                    binding?.refreshLayout?.recyclerView?.layoutManager = mLayoutManager
                    // curBanner is cleared only when switching over from grid mode, so checkBanner
                    // re-adds the header to this adapter; a refresh within member mode keeps it,
                    // and unchanged banners are skipped.
                    if (familyAdapter != null) curBanner = null
                    familyAdapter = null
                    if (adapter == null) {
                        adapter = FamilyPostAdapter(requireContext())
                    }
                    binding?.refreshLayout?.setAdapter(adapter)
                    // Order of rows: "My family" title, the family card, "Family rooms" title,
                    // rooms at indexes 0 to 2, then a posts title and the posts when the feed is
                    // not empty.
                    val list = ArrayList<FeedJson>()
                    list.add(FeedJson().apply {
                        layoutType = R.layout.item_family_home_title
                        ext = resources.getString(com.global.resource.R.string.My_family)
                    })
                    list.add(FeedJson().apply {
                        layoutType = R.layout.item_my_family
                        // Copies group_enter_info into the family object before that object
                        // becomes the card's data.
                        it.family?.group_enter_info = it.group_enter_info
                        ext = it.family
                    })
                    list.add(FeedJson().apply {
                        layoutType = R.layout.item_family_home_title
                        ext = resources.getString(com.global.resource.R.string.Family_rooms)
                    })
                    it.list?.forEachIndexed { index, familyInfo ->
                        if (index <= 2)
                            list.add(FeedJson().apply {
                                layoutType = R.layout.item_family_home_room
                                ext = familyInfo
                            })
                    }
                    if (it?.feed_list.isNNNEmpty()) {
                        list.add(FeedJson().apply {
                            layoutType = R.layout.item_family_home_title
                            ext = resources.getString(com.global.resource.R.string.Family_Posts)
                        })
                        list.addAll(it?.feed_list!!)
                    }
                    adapter?.setData(list)
                    setBg()

                } else {
                    // Loading more in member mode appends feed posts only; titles, card and rooms
                    // come from refresh alone.
                    if (it?.feed_list.isNNNEmpty()) {
                        adapter?.addData(it?.feed_list!!)
                    }
                }
            } else {
                if (isRefresh) {
                    val mLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                    binding?.refreshLayout?.recyclerView?.layoutManager = mLayoutManager
                    // Mirrors the member branch: curBanner is cleared only when leaving member
                    // mode, so the header is attached to familyAdapter.
                    if (adapter != null) curBanner = null
                    adapter = null
                    if (familyAdapter == null) {
                        familyAdapter = FamilyAdapter(requireContext(), "discover_family")
                    }
                    binding?.refreshLayout?.setAdapter(familyAdapter)
                    familyAdapter?.setData(it.family_list)
                    setBg()
                } else {
                    familyAdapter?.addData(it.family_list)
                }
            }
            // Runs after either mode, so the header ends up on whichever adapter was just set.
            checkBanner()
            if (!isRefresh) {
                binding?.refreshLayout?.finishLoadMore()
            } else {
                binding?.refreshLayout?.finishRefresh()
            }
            // Only an explicit false stops paging; a null more leaves load more enabled.
            if (it.more == false) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }, {
            showError()
            ToastUtil.showLENGTH_SHORT(it)
        })
    }


    /**
     * Reloads from offset 0, so the layout mode is chosen again from the new response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createFamilyEvent(event: CreateFamilyEvent) {
        if (binding?.refreshLayout != null)
            getData(true)
    }

    /**
     * Skips when the new banners match curBanner in size and content, ignoring order: [A, B]
     * against [B, A] returns early.
     */
    private fun checkBanner() {
        if (curBanner?.size == familHomeDataJson?.banners?.size && familHomeDataJson?.banners != null && curBanner?.containsAll(
                familHomeDataJson?.banners!!
            ) == true
        ) {
            return
        }
        // The header text is hidden in member mode, and nothing in this method makes it visible
        // again.
        if (familyAdapter == null) {
            ll_header_text.visibility = View.GONE
        }
        if (familHomeDataJson?.banners != null && familHomeDataJson?.banners!!.isNotEmpty()) {
            cardBanner.visibility = View.VISIBLE
            bannerView.setDatas(familHomeDataJson?.banners!!)
            curBanner = familHomeDataJson?.banners!!
            // Removing before adding keeps the header from being attached twice.
            adapter?.apply {
                removeHeaderView(headerView)
                addHeaderView(headerView)
            } ?: kotlin.run {
                familyAdapter?.apply {
                    removeHeaderView(headerView)
                    addHeaderView(headerView)
                }
            }
        } else {
            // Without banners, member mode drops the header entirely, while grid mode keeps it,
            // since it still holds the ask and rank buttons, with only the banner card hidden.
            cardBanner.visibility = View.GONE
            curBanner = null
            adapter?.apply {
                removeHeaderView(headerView)
            } ?: kotlin.run {
                familyAdapter?.apply {
                    removeHeaderView(headerView)
                    addHeaderView(headerView)
                }
            }
        }
    }

    /**
     * Tells the parent PostTabFragment true in grid mode and false in member mode; nothing happens
     * under any other parent.
     */
    private fun setBg() {
        (parentFragment as? PostTabFragment)?.apply {
            familyAdapter?.apply {
                setBg(true)
            } ?: kotlin.run {
                setBg(false)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // No page exposure is reported before the first load has created an adapter; becoming
        // visible with a view starts that load.
        if (adapter == null && familyAdapter == null) {
            if (isVisibleToUser && binding?.refreshLayout != null) getData(true)
            return
        }
        // From here on a first load has happened, so visibility changes only start or end a logged
        // page session.
        context ?: return
        if (isVisibleToUser && isResumed && context != null) {
            onRefresh()
        } else {
            onHidden()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored for onResume and onPause, which log only while it is false.
        isParentHidden = hidden
        if (adapter != null || familyAdapter != null) {
            if (context != null) {
                if (userVisibleHint) {
                    if (!hidden) {
                        onRefresh()
                    } else {
                        onHidden()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (adapter != null || familyAdapter != null) {
            if (context != null) {
                // Logs a page show on resume only for the visible tab whose host is not hidden,
                // and also re-applies the parent background.
                if (userVisibleHint && !isParentHidden) {
                    onRefresh()
                    setBg()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs even before any load; onHidden does nothing while startTime is 0.
        if (userVisibleHint && !isParentHidden)
            onHidden()
    }

    /**
     * Starts the stay timer and logs show_page; join_status is 1 when the loaded family id is
     * above zero, else 0.
     */
    private fun onRefresh() {
        startTime = System.currentTimeMillis()
        val map = HashMap<String, Any>()
        map["from"] = "discover_family"
        map["family_id"] = familHomeDataJson?.family?.family_id ?: 0L
        map["join_status"] = if (familHomeDataJson?.family?.family_id.thanZero()) 1 else 0
        requireContext().liveEvent("show_page", "family_recommend", map)
    }

    /**
     * Logs stay time in whole seconds (for example, 90500 ms gives dur_s 90), then zeroes
     * startTime so a second call cannot log the same stay again.
     */
    private fun onHidden() {
        if (startTime > 0) {
            val map = HashMap<String, Any>()
            map["family_id"] = familHomeDataJson?.family?.family_id ?: 0L
            map["dur_s"] =
                ((System.currentTimeMillis() - startTime) / 1000)
            requireContext().liveEvent("leave", "discover_family", map)
            startTime = 0
        }
    }

    override fun showEmpty() {
        binding?.refreshLayout?.apply {
            finishRefresh()
            // The empty view shows only when neither adapter holds any data, so a failed or empty
            // page never hides rows already shown.
            if (adapter?.data.isNullOrEmpty() && familyAdapter?.data.isNullOrEmpty()) {
                emptyView?.showEmpty(
                    getString(com.global.resource.R.string.empty),
                    com.global.resource.R.drawable.ic_empty_no_data_notifications
                )
            } else {
                emptyView?.hideEmpty()
            }
        }
    }

    fun showError() {
        binding?.refreshLayout?.apply {
            finishRefresh()
            // Also closes any pending load more as failed, so the footer leaves its loading state.
            finishLoadmoreWithError()
            if (adapter?.data.isNullOrEmpty() && familyAdapter?.data.isNullOrEmpty()) {
                emptyView?.showError()
            } else {
                emptyView?.hideEmpty()
            }
        }
    }

    override fun isNeedLec(): View? {
        return binding?.refreshLayout
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_header_ask -> {
                // Logs question_icon with type 2 for role -1, 1 for role 1, and 0 for any other or
                // missing role.
                SchemeUtils.openActivityByUrl(requireContext(), familHomeDataJson?.help_url)
                val map = HashMap<String, Any>()
                map["from"] = 1
                map["type"] =
                    when (AccountManager.getInstance().account.userInfo.family?.role) {
                        -1 -> 2
                        1 -> 1
                        else -> 0
                    }
                requireContext().liveEvent("click", "question_icon", map)
            }
            R.id.iv_header_rank -> SchemeUtils.openActivityByUrl(
                requireContext(),
                familHomeDataJson?.rank_url
            )
        }
    }

    var isParentHidden = true
    var startTime: Long = 0L
    /**
     * Banner ids already reported as shown, shared by onPageSelected and onPostTabPageSelected.
     */
    private val reportedBannerShowIds = HashSet<Long>()

    /**
     * Selecting the tab reports the banner already on screen, since onPageSelected does not fire
     * for a page that is not changing; realPosition is range-checked against the adapter's real
     * count first.
     */
    override fun onPostTabPageSelected(selected: Boolean) {
        isSelected = selected
        if (isSelected) {
            val adapter = bannerView.adapter as? HomeBannerAdapter ?: return
            val position = bannerView.realPosition
            if (position in 0 until adapter.getRealCount()) {
                val data = adapter.getData(position)
                val id = data?.id
                if (id == null || reportedBannerShowIds.add(id.toLong())) {
                    (adapter as? BannerExposureReporter)?.reportShow(position)
                }
            }
        }
    }
}
