/*
 * Shows a paged list of live rooms for one tab and kind, with an optional header that holds a
 * banner carousel, a row of rank tiles and a recommended-follow card. onViewCreated reads the
 * arguments, builds the adapter, wires pull-to-refresh and load-more to onRefresh, and inflates
 * the header. onRefresh keeps a server cursor in offset: "up" and "refresh" clear it and replace
 * the list, while "down" appends only rooms not already shown. The header content comes from the
 * shared LiveConfig.liveConfig and LiveConstants state. checkHeaderView rebuilds the header after
 * config fetches, recommendation fetches and UpdateLiveConfigEvent.
 */
package com.global.live.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.common.LottiePreloadManager
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.base.json.live.LiveBannerJson
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.LiveConstants
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotFragment : BaseFragment() {
    var tab_id: Int? = null
    var kind_id: Int? = null
    var sub_type: Int? = null
    lateinit var adapter: RoomAdapter
    lateinit var headerView: View
    lateinit var cardBanner: View
    lateinit var bannerView: Banner<LiveBannerJson, HomeBannerAdapter>
    lateinit var scroll_top: View
    lateinit var ll_top: LinearLayout
    lateinit var card_rec: View
    private  var curBanner: ArrayList<LiveBannerJson>?=null
    companion object{
        /**
         * Null ids are stored as 0, so the reads in onViewCreated get 0 rather than null.
         */
        fun newInstance(tab_id: Int?, kind_id: Int?, sub_type: Int?)=HotFragment().apply {
            arguments=Bundle().apply {
                putInt("tab_id", tab_id?:0)
                putInt("kind_id", kind_id?:0)
                putInt("sub_type", sub_type?:0)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // kind_id must be read before the adapter is built, because RoomAdapter takes it.
        kind_id=arguments?.getInt("kind_id", 0)
        tab_id=arguments?.getInt("tab_id", 0)
        sub_type=arguments?.getInt("sub_type", 0)
        adapter = RoomAdapter(context!!, kind_id)
        adapter.setFrom("${tab_id}_${kind_id}")
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        var params =
            (view.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout)).layoutParams as FrameLayout.LayoutParams
        // Offsets the list by 84dp plus the status bar height.
        params.topMargin = UIUtils.dpToPx(84f) + statusBarHeight
        view.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).layoutParams = params
        view.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setAdapter(adapter)
        view.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setOnBHRefreshListener(
            object :
                OnBHRefreshListener {
                // Pull-down reloads the first page and also refetches the room config, which
                // rebuilds the header.
                override fun onRefresh() {
                    onRefresh("up")
                    config()
                }

                override fun onLoadMore() {
                    onRefresh("down")
                }
            }
        )
        // Inflated with no parent, so it appears only once checkHeaderView passes it to
        // adapter.addHeaderView.
        headerView =
            LayoutInflater.from(context).inflate(R.layout.view_live_header, null, false)
        bannerView = headerView.findViewById(R.id.banner)
        // Starts with an empty adapter; checkBanner later fills it through setDatas.
        bannerView.setAdapter(HomeBannerAdapter(ArrayList()))
        bannerView.setIndicator(CircleIndicator(headerView.context))
        cardBanner = headerView.findViewById(R.id.card_banner)
        scroll_top = headerView.findViewById(R.id.scroll_top)
        ll_top = headerView.findViewById(R.id.ll_top)
        card_rec = headerView.findViewById(R.id.card_rec)
        val layoutParams = cardBanner.layoutParams
        // Width is the screen width minus 32dp, and height keeps a 343:100 ratio. For example, a
        // 1080px screen at density 3 gives width 984 and height (100*984/343f).toInt() = 286.
        layoutParams?.width = UIUtils.getScreenWidth() - UIUtils.dpToPx(32f)
        layoutParams?.height = (100 * layoutParams.width / 343f).toInt()
        cardBanner.layoutParams = layoutParams
        // The first load runs only when both this page and its parent are visible; otherwise
        // setUserVisibleHint or onVisible triggers it later.
        if (userVisibleHint && parentFragment?.userVisibleHint == true) {
            onRefresh("refresh")
            eventHomePage()
        }

        checkHeaderView()
    }

    /**
     * Reloads only when the list is empty, so returning to a filled tab keeps its items.
     */
    fun onVisible() {
        if (userVisibleHint && isResumed && view!!.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout) != null
            && adapter.data?.isEmpty() == true
        ) {
            onRefresh("refresh")
            eventHomePage()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshing needs an empty list, but the page-show event below fires on every visible
        // transition while resumed.
        if (isResumed && isVisibleToUser && view!!.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout) != null
            && adapter.data?.isEmpty() == true && parentFragment?.userVisibleHint == true
        ) {
            onRefresh("refresh")
        }
        if (isResumed && isVisibleToUser && view!!.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout) != null && parentFragment?.userVisibleHint == true) {
            eventHomePage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && userVisibleHint && parentFragment?.userVisibleHint == true) {
            eventHomePage()
        }
    }

    fun eventHomePage() {
        val map: HashMap<String, Any> = HashMap()
        map["from"] = "${tab_id}_${kind_id}"
        liveEvent(context!!, "show", "homepage", map)
    }

    /**
     * Runs on the main thread because checkHeaderView changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLiveConfigEvent(event: UpdateLiveConfigEvent) {
        checkHeaderView()
    }

    override fun onResume() {
        super.onResume()
        // Natural new users refetch recommendations on each resume; for everyone else the shared
        // list is cleared, which hides the card.
        if (LiveConfig.liveConfig.is_natural_new_user == true) {
            userRec()
        } else {
            LiveConstants.getRecAttListJson()?.list?.clear()
            checkRecAtt()
        }
    }

    private fun userRec() {
        // Errors are ignored, so the card keeps its previous state.
        liveApi.liveNewRec().mainThread().subscribe({
            LiveConstants.setRecAttListJson(it)
            checkHeaderView()
        }, {

        })
    }

    private fun checkHeaderView() {
        var haveRecAtt = if (LiveConstants.getRecAttListJson()?.list.isNullOrEmpty()) false else true
        var haveBanner = if (LiveConfig.liveConfig.banners.isNullOrEmpty()) false else true
        var haveRank =
            if (LiveConfig.liveConfig.banner_info?.list.isNullOrEmpty()) false else true
        // The header stays attached while any of the three sources has items. Removing it before
        // adding prevents a second copy when it is already present.
        if (haveBanner || haveRank || haveRecAtt) {

            checkBanner()
            checkRank()
            checkRecAtt()
            adapter.removeHeaderView(headerView)
            adapter.addHeaderView(headerView)
        } else {
            adapter.removeHeaderView(headerView)
        }
    }

    private fun checkRecAtt() {

        if (LiveConstants.getRecAttListJson()?.list.isNullOrEmpty()) {
            card_rec.visibility = View.GONE
        } else {
            card_rec.visibility = View.VISIBLE
            // Only the first recommended entry is shown.
            val recAttJson = LiveConstants.getRecAttListJson()?.list?.let {
                LiveConstants.getRecAttListJson()?.list?.get(
                    0
                )
            }
            val avatarView = card_rec.findViewById<AvatarView>(R.id.avatarView)
            val tv_name = card_rec.findViewById<TextView>(R.id.tv_nick)
            val tv_follow = card_rec.findViewById<View>(R.id.tv_follow)
            val tv_content = card_rec.findViewById<TextView>(R.id.tv_desc)
            val zw_close = card_rec.findViewById<View>(R.id.zw_close)
            val ll_more = card_rec.findViewById<View>(R.id.ll_more)
            avatarView.setAvatar(recAttJson?.member)
            tv_name.text = recAttJson?.member?.name
            tv_content.text = recAttJson?.text
            // INVISIBLE hides the "more" link when there is a single entry but keeps its space.
            ll_more.visibility =
                if (LiveConstants.getRecAttListJson()?.list?.size == 1) View.INVISIBLE else View.VISIBLE
            zw_close.setOnClickListener {
                // On success the shared list is cleared, so later checks also see no
                // recommendations. On failure a toast is shown and the card stays.
                LiveApi().liveNewRecClose().mainThread().subscribe({
                    LiveConstants.getRecAttListJson()?.list?.clear()
                    card_rec.visibility = View.GONE
                }, {
                    ToastUtil.showLENGTH_SHORT(it)
                })
            }
            ll_more.setOnClickListener {
                RecAttListActivity.open(context!!)
            }
            tv_follow.setOnClickListener {
                // Follows with id 0 when the member is missing. It then removes the shown entry
                // and reruns checkRecAtt, so the next entry appears, or the card hides once the
                // list is empty.
                RoomHeartManager.getInstance().clickFollow(recAttJson?.member?.id ?: 0L, true, "newsier_module")
                LiveConstants.getRecAttListJson()?.list?.remove(recAttJson)
                checkRecAtt()
            }
        }
    }

    private fun checkRank() {
        if (LiveConfig.liveConfig.banner_info?.list.isNullOrEmpty()) {
            scroll_top.visibility = View.GONE
        } else {
            scroll_top.visibility = View.VISIBLE
            // Tiles are rebuilt from scratch because checkHeaderView runs repeatedly.
            ll_top.removeAllViews()
            // Three tiles share the screen width minus 42dp. For example, (1080 - 126) / 3 = 318px
            // at density 3.
            val d1 = (UIUtils.getScreenWidth() - UIUtils.dpToPx(42f)) / 3
            LiveConfig.liveConfig.banner_info?.list?.forEachIndexed { i, json ->
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_live_rank, null)
                val ivCover = view.findViewById<WebImageView>(R.id.ivCover)
                ivCover.setImageURI(json.bg_url)
                val tvText = view.findViewById<TextView>(R.id.tv_title)
                tvText.text = json.text
                val params = LinearLayout.LayoutParams(d1, UIUtils.dpToPx(40f))
                // Every tile except the last gets a 5dp end margin.
                if (i != LiveConfig.liveConfig.banner_info?.list?.size?.minus(
                        1
                    )
                ) params.marginEnd = UIUtils.dpToPx(5f)
                view.setOnClickListener {
                    SchemeUtils.openActivityByUrl(
                        context!!,
                        json.link,
                        null,
                        "banner"
                    )
                }
                ll_top.addView(view, params)
            }
        }
    }

    private fun checkBanner() {
        // Skips the update when the sizes match and curBanner contains every new banner, so the
        // carousel is not reset by an unchanged config. A change in order alone does not trigger a
        // reset.
        if (curBanner?.size == LiveConfig.liveConfig.banners?.size && LiveConfig.liveConfig.banners != null && curBanner?.containsAll(LiveConfig.liveConfig.banners!!) == true) return
        if (LiveConfig.liveConfig.banners.isNullOrEmpty()) {
            cardBanner.visibility = View.GONE
            curBanner=null
        } else {
            cardBanner.visibility = View.VISIBLE
            bannerView.setDatas(LiveConfig.liveConfig.banners!!)
            curBanner= LiveConfig.liveConfig.banners
        }
    }

    val liveApi: LiveApi = LiveApi()
    private fun config() {
        // Replaces the shared config, then rebuilds the header from it; errors are ignored.
        liveApi.roomConfig().mainThread().compose(bindUntilEvent()).subscribe({
            LiveConfig.liveConfig = it
            checkHeaderView()
            //预加载主tab的lottie
            LottiePreloadManager.updateMainTabPost(context)
        }, {})
    }

    /**
     * The paging cursor returned by the server; an empty value requests the first page.
     */
    var offset: String = ""
    fun onRefresh(direction: String) {
        if (direction == "up" || direction == "refresh") {
            offset = ""
        }

        // No trace is made when Firebase is switched off, and the null-safe calls below then do
        // nothing.
        val firebasePerformance: Trace? = if (!ServerHelper.isCloseFirebase) {
            FirebasePerformance.getInstance().newTrace("api_live_room_list")
        } else {
            null
        }
        firebasePerformance?.putAttribute("uid", AccountManager.getInstance().id.toString())
        firebasePerformance?.start()

        //客户端请求上拉或者下拉通知服务端
        liveApi.roomList(offset, direction, tab_id, kind_id).mainThread().compose(bindUntilEvent()).subscribe({
            // Stores the returned cursor for the next "down" request.
            offset = it.offset
            if (direction == "up" || direction == "refresh") {
                adapter.setData(it.list)
                view!!.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).finishRefresh()
                // For kind 100002 with at least four rooms, reports type 0 when the fourth room
                // has style 1 and pk_room_info, and type 1 otherwise. For example, a null style
                // becomes -1, which gives type 1.
                if (kind_id == 100002 && (adapter.data?.size ?: 0) >= 4) {
                    val first = adapter.data!![3]
                    val style = first.style ?: -1
                    val type =
                        if (style == 1 && first.pk_room_info != null) 0 else 1
                    liveEvent("show", "fourth_room",
                        HashMap<String, Any>().apply { put("type", type) })
                }
            } else {
                // Duplicates are dropped because a page can overlap rooms already in the list.
                adapter.addData(filterDuplicated(it.list))
                view!!.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).finishLoadMore()
            }

            // The trace is stopped only on success.
            firebasePerformance?.stop()
        }, {
            ToastUtil.showLENGTH_SHORT(it)
            // The matching spinner stops even on failure, and offset is unchanged, so a retry asks
            // for the same page.
            if (direction == "up" || direction == "refresh") {
                view!!.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                view!!.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).finishLoadMore()
            }
        })
    }

    /**
     * Uses contains, which relies on RoomJson equality; a null list returns an empty list.
     */
    private fun filterDuplicated(list: ArrayList<RoomJson>?): MutableList<RoomJson> {
        return list?.filter {
            if (adapter.data?.contains(it) == true) {
                return@filter false
            } else {
                return@filter true
            }
        }?.toMutableList() ?: mutableListOf()
    }
}
