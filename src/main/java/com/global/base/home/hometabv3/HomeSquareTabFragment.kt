/*
 * Hosts the square home tab: a collapsing header with a country picker and a quick-match view,
 * above a pager of tab pages built from the shared TabData config. Heavy setup waits until the
 * fragment is first really visible, meaning resumed or hinted visible, not hidden, and with a
 * visible parent. At that point it wires the header listeners, builds the tabs if config is
 * already present, restores the saved country selection, registers with HomePageRequestManager and
 * attaches the match view. If config arrives later, UpdateLiveConfigEvent builds the tabs then,
 * and visibility callbacks start and stop the match view's timer. onDestroyView resets the init
 * flags, so a recreated view goes through first-display setup again.
 */
package com.global.base.home.hometabv3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.global.base.HiyaBase
import com.global.base.databinding.FragmentSquareTabBinding
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.home.GameHomeProxy
import com.global.base.home.HomePageQuickMatchView
import com.global.base.home.HomeTabV2Fragment
import com.global.base.home.IHomePageQuickMatchView
import com.global.base.home.KindV2Fragment
import com.global.base.home.indicater.HomeNavigatorAdapterV2
import com.global.base.home.sheet.SelectCountryV2Sheet
import com.global.base.json.live.AllHomePagerJson
import com.global.live.ui.live.net.json.KindJson
import com.global.live.ui.live.net.json.TabJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.base.HomeRoomRefreshEvent
import com.global.live.event.RefreshKindEvent
import com.global.live.ui.game.event.OpenLudoTabAndMatchEvent
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.TabData
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.resource.R
import com.solvevio.json.JSON
import com.trello.rxlifecycle.LifecycleTransformer
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 广场Tab。
 */
open class HomeSquareTabFragment : HomeTabV3BaseFragment() {

    override val tabType: HomeTabType = HomeTabType.SQUARE

    /**
     * Nulled in onDestroyView, so every later access reads it through a null check or a local
     * copy, and late callbacks do nothing once the view is gone.
     */
    protected var binding: FragmentSquareTabBinding? = null

    /**
     * Read only in updateLiveConfigEvent, where it gates a re-run of setCountryData.
     */
    var isSetCountryData = false

    var navigatorAdapter: HomeNavigatorAdapterV2? = null
    /**
     * Stays null until ensureHomePageMatchView runs setViewStyle, so every call on it uses a safe
     * call.
     */
    var homePageMatchView: IHomePageQuickMatchView? = null
    /**
     * Created once in initHomePageRequest and reused, so the instance registered there is the same
     * one onDestroyView unregisters.
     */
    var homePageRequestResultListener: HomePageRequestManager.HomePageRequestResultListener? = null

    /**
     * Set by initTabs so that initTabsIfNeed and updateLiveConfigEvent never build the pager twice
     * for one view.
     */
    private var isInit = false
    /** 避免重复执行 first-display 初始化 */
    private var firstDisplayInited = false

    /**
     * Pager index of the last tab whose tab_type is 3, mirrored in RTL; it stays 0 if no such tab
     * exists.
     */
    private var mBroadcastTab = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = FragmentSquareTabBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** 首次真正展示时才执行一次 */
    private fun initOnFirstDisplay() {
        val b = binding ?: return

        // RTL always swaps in right-hand gradients, using the light variants when dark_mode_ab is
        // 1; in LTR only the light case changes the layout's own background.
        if (HiyaBase.isRtl()) {
            if (TabData.dark_mode_ab == 1) {
                b.viewNav1.setBackgroundResource(R.drawable.bg_gradient_home_nav_right_light)
                b.viewNav2.setBackgroundResource(R.drawable.bg_gradient_home_nav_right_light)
            } else {
                b.viewNav1.setBackgroundResource(R.drawable.bg_gradient_home_nav_right)
                b.viewNav2.setBackgroundResource(R.drawable.bg_gradient_home_nav_right)
            }
        } else {
            if (TabData.dark_mode_ab == 1) {
                b.viewNav1.setBackgroundResource(R.drawable.bg_gradient_home_nav_left_light)
                b.viewNav2.setBackgroundResource(R.drawable.bg_gradient_home_nav_left_light)
            }
        }

        b.llCountry.setOnClickListener {
            // The sheet gets the pager's on-screen y coordinate as its top offset, so it opens
            // just below the header.
            val loc = IntArray(2)
            b.viewpager.getLocationOnScreen(loc)
            getSelectCountryV2Sheet(loc[1]).apply {
                from = "explore"
                showOption()
                liveEvent("show", "country_change", hashMapOf("from" to "explore"))
                setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                    override fun startDismiss() {
                        // Saves the selection as JSON under the key that initCountryDataIfNeed
                        // reads back, then posts RefreshKindEvent with the selection so the pages
                        // reload.
                        AppInstances.getCommonPreference()
                            .edit()
                            .putString("key_home_select_country", JSON.toJSONString(TabData.select_country))
                            .apply()
                        EventBus.getDefault().post(RefreshKindEvent(0, 0, TabData.select_country, false))
                        // The flags are redrawn only when something is selected, so an empty
                        // selection leaves the previous flags showing.
                        if (TabData.select_country.isNNNEmpty()) {
                            setCountryData()
                        }
                    }

                    override fun dismiss() {
                        b.ivArrowHome.rotation = 0f
                    }

                    override fun cancel() {}
                })
            }

            // The arrow flips while the sheet is open, and dismiss() turns it back to 0.
            b.ivArrowHome.rotation = 180f
        }

        b.smartRefresh.setEnableLoadMore(false)
        // A pull posts a refresh for the current tab id, and the spinner is then closed after a
        // fixed 800 ms rather than on a response, after which the match view reloads with 0.
        b.smartRefresh.setOnRefreshListener {
            EventBus.getDefault().post(RefreshKindEvent(TabData.curTabId, 0, null, true))
            b.smartRefresh.postDelayed({
                if (b.smartRefresh != null) {
                    b.smartRefresh.finishRefresh()
                    homePageMatchView?.getData(0)
                }
            }, 800)
        }

        // For example, with a header height of 300 px and density 1, f1 = 300 - 48 = 252 and the
        // divisor is 247, so an offset of -123.5 gives alpha 0.5 and anything past 247 clamps to
        // 0; f2 is never negative, so alpha stays at most 1.
        val minHeaderTranslation = UIUtils.dpToPx(48f).toFloat()
        val offset = UIUtils.dpToPx(5f)
        b.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val f1 = appBarLayout.height.toFloat() - minHeaderTranslation
            val f2 = Math.abs(verticalOffset.toFloat())
            var alpha = 1f - f2 / (f1 - offset)
            if (alpha < 0f) {
                alpha = 0f
            }
            homePageMatchView?.setViewAlpha(alpha)
            // The same alpha goes to the callback and to headViewAlpha, so other code sees the
            // header fade the match view shows.
            onAppbarAlphaChangeCallback?.invoke(alpha)
            headViewAlpha = alpha
        }
    }

    /**
     * 创建快速匹配 View 并加入 [FragmentSquareTabBinding.viewEnterContainer]。
     */
    open fun ensureHomePageMatchView() {
        val b = binding ?: return
        // The view needs a context, so nothing is built while the fragment is detached.
        if (!isAdded) {
            return
        }
        // These two hooks let a subclass supply its own match view; if the result is not a View,
        // nothing is added.
        setViewStyle()
        applyTabStyle()
        val v = homePageMatchView as? View ?: return
        v.setTag("HomeSquareTabFragment")
        b.viewEnterContainer.addView(v, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * topoffset is the screen y at which the sheet starts.
     */
    open fun getSelectCountryV2Sheet(topoffset: Int): SelectCountryV2Sheet {
        return SelectCountryV2Sheet(requireActivity(), topoffset)
    }

    /**
     * 加载快速匹配 View。
     */
    open fun setViewStyle() {
        context?.let { ctx ->
            homePageMatchView = HomePageQuickMatchView(ctx)
        }
    }

    open fun applyTabStyle() {
        
    }

    private fun loadCountryFlag(img: ImageView, url: String?) {
        img.glideLoad(url, transformation = RoundedCornersTransformation(UIUtils.dpToPx(2f), 0))
    }

    internal fun setCountryData() {
        val b = binding ?: return
        // At most two flags are shown: the first whenever anything is selected, the second only
        // when there are two or more entries.
        if (TabData.select_country.isNNNEmpty()) {
            if ((TabData.select_country?.size ?: 0) > 1) {
                b.imgView.loadImg(TabData.select_country?.get(0)?.url)
                b.flCountry2.visibility = View.VISIBLE
                b.imgView2.loadImg(TabData.select_country?.get(1)?.url)
            } else {
                b.imgView.loadImg(TabData.select_country?.get(0)?.url)
                b.flCountry2.visibility = View.GONE
            }
        }
    }

    /**
     * onConfigRequestCallback gets false whenever the tabs are not built here, either because
     * config is empty or because they were built already.
     */
    private fun initTabsIfNeed() {
        if (TabData.square_tabs_v2?.isNotEmpty() == true && !isInit) {
            initTabs()
        } else {
            onConfigRequestCallback?.invoke(false)
        }
    }

    private fun initCountryDataIfNeed() {
        val strSelectCountry = AppInstances.getCommonPreference().getString("key_home_select_country", "")
        // Clearing first makes the saved list replace the in-memory one instead of adding to it.
        TabData.select_country?.clear()
        if (strSelectCountry.isNNNEmpty()) {
            val lists = JSON.parseArray(strSelectCountry, KindJson::class.java)
            TabData.select_country?.addAll(lists)
        }
        // With nothing saved, the first entry of country_tab becomes the default selection and its
        // flag is loaded.
        if ((TabData.select_country?.isNotEmpty() != true)) {
            if (TabData.country_tab?.list.isNNNEmpty()) {
                binding?.imgView?.loadImg(TabData.country_tab?.list?.get(0)?.url)
                TabData.select_country?.add(TabData.country_tab?.list?.get(0)!!)
            }
        }
        setCountryData()
    }

    private fun isSquareTabVisible(): Boolean {
        // Only the parent's userVisibleHint is checked, not whether the parent is hidden or
        // resumed.
        if (!isAdded || view == null) return false
        if (isHidden || !userVisibleHint) return false
        val parent = parentFragment
        if (parent != null && !parent.userVisibleHint) return false
        return true
    }

    private fun tryInitOnFirstDisplay() {
        if (firstDisplayInited) return
        if (!isSquareTabVisible()) return
        // The flag is set before any setup runs, so a re-entrant visibility callback returns at
        // once. The match view is attached last, after the request listener is registered.
        firstDisplayInited = true
        initOnFirstDisplay()
        initTabsIfNeed()
        initCountryDataIfNeed()
        initHomePageRequest()
        ensureHomePageMatchView()
    }

    private fun initTabs() {
        isInit = true
        val size: Int
        var startIndex = 0
        HiyaBase.setIsFirstConfig(false)
        val lists = ArrayList<TabJson>()

        // Null entries are skipped; startIndex becomes the position of main_tab_id_v2, which also
        // becomes curTabId, and stays 0 if that id is absent.
        TabData.square_tabs_v2?.forEachIndexed { index, item ->
            item?.let {
                if (it.tab_id == TabData.main_tab_id_v2) {
                    TabData.curTabId = TabData.main_tab_id_v2
                    startIndex = index
                }
                if (it.tab_type == 3) {
                    mBroadcastTab = index
                }
                lists.add(it)
            }
        }

        // Indices are mirrored along with the list, so with 5 tabs a main tab at 1 becomes 5 - 1 -
        // 1 = 3, matching the reversed order the pager shows.
        if (HiyaBase.isRtl()) {
            lists.reverse()
            size = lists.size
            startIndex = size - startIndex - 1
            mBroadcastTab = size - mBroadcastTab - 1
        }

        navigatorAdapter = HomeNavigatorAdapterV2(lists)
        navigatorAdapter!!.registerViewPager(binding?.viewpager)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(navigatorAdapter)
        binding?.indicator?.setNavigator(commonNavigator)

        val adapter = HomeTabV2Fragment.MyV2PagerAdapter(childFragmentManager, true)
        binding?.viewpager?.adapter = adapter
        // Keeps up to three pages on each side of the current one alive.
        binding?.viewpager?.offscreenPageLimit = 3
        binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding?.indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding?.indicator?.onPageSelected(position)
                // lists is already in display order, including after the RTL reversal, so the
                // pager position maps straight onto it; selecting a tab of type 1 also refreshes
                // the match view's season info.
                TabData.curTabId = lists[position].tab_id
                TabData.curTabType = lists[position].tab_type ?: 0
                if (TabData.curTabType == 1) {
                    homePageMatchView?.newSeasonInfo(1)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding?.indicator?.onPageScrollStateChanged(state)
            }
        })

        // Set after the listener is added, so a move away from page 0 also updates curTabId and
        // curTabType.
        binding?.viewpager?.currentItem = startIndex
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeRefreshEvent(event: HomeRoomRefreshEvent?) {
        // Acts only while resumed and visible: it expands the header and starts a refresh, which
        // runs the pull-to-refresh listener above.
        if (isResumed && userVisibleHint) {
            binding?.appbar?.setExpanded(true)
            binding?.smartRefresh?.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLiveConfigEvent(event: UpdateLiveConfigEvent) {
        // Config that arrives before first display is ignored, because tryInitOnFirstDisplay
        // builds the tabs itself.
        if (!firstDisplayInited) return
        if (LiveConfig.getLiveConfig().square_tabs_v2?.isNotEmpty() == true && !isInit) {
            // Live config is copied into TabData, together with main_tab_id_v2 and country_tab,
            // only when TabData has no tabs yet; otherwise the existing TabData list is used.
            if (TabData.square_tabs_v2?.isNotEmpty() != true) {
                TabData.square_tabs_v2 = ArrayList()
                LiveConfig.getLiveConfig().square_tabs_v2?.forEach {
                    TabData.square_tabs_v2?.add(it)
                }
                TabData.main_tab_id_v2 = LiveConfig.getLiveConfig().main_tab_id_v2
                TabData.country_tab = LiveConfig.getLiveConfig().country_tab
                initTabs()
            } else {
                initTabs()
            }
        }
        if (isSetCountryData) {
            setCountryData()
            isSetCountryData = true
        }
    }

    override fun onResume() {
        super.onResume()
        tryInitOnFirstDisplay()
        // The first-display check runs on every resume, but the timer starts only when the tab is
        // actually visible.
        if (isSquareTabVisible()) {
            homePageMatchView?.startTimer(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the timer and closes the home-town sheet whatever the visibility.
        homePageMatchView?.stopTimer()
        dismissHomeTownSheet()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists; then nothing happens, and onResume does the
        // first-display work later.
        if (view == null) return
        if (isVisibleToUser) {
            tryInitOnFirstDisplay()
            homePageMatchView?.startTimer(false)
            // The page currently shown is told through changeHomeRefreshEvent when the tab becomes
            // visible.
            val fragmentAdapter = binding?.viewpager?.adapter
            if (fragmentAdapter is HomeTabV2Fragment.MyV2PagerAdapter) {
                val currentFragment =
                    fragmentAdapter.getFragment(binding?.viewpager?.currentItem ?: 0)
                if (currentFragment is KindV2Fragment) {
                    currentFragment.changeHomeRefreshEvent()
                }
            }
        } else {
            homePageMatchView?.stopTimer()
        }
    }

    private fun dismissHomeTownSheet() {
        val sheet: BaseParentSheet? =
            BaseParentSheet.getSheetView(context as Activity, com.global.base.R.id.id_chang_home_town_sheet)
        sheet?.dismiss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            if (isAdded) {
                // Each child fragment gets the same hidden change passed on from here.
                for (fragment in childFragmentManager.fragments) {
                    fragment.onHiddenChanged(hidden)
                }
                if (!hidden && userVisibleHint) {
                    tryInitOnFirstDisplay()
                    homePageMatchView?.startTimer(false)
                } else {
                    homePageMatchView?.stopTimer()
                    dismissHomeTownSheet()
                }
            }
            // 重新可见且父 Fragment 也可见时刷新赛季信息
            if (!hidden && userVisibleHint) {
                // Season info is refreshed only when the parent is also visible and the current
                // tab's type is 1.
                val parent = parentFragment
                if (parent != null && parent.userVisibleHint && TabData.curTabType == 1) {
                    homePageMatchView?.newSeasonInfo(1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Unregistering stops results from reaching this fragment after its view is gone;
        // resetting both flags makes a new view rebuild the tabs and header.
        if (homePageRequestResultListener != null) {
            HomePageRequestManager.unRegisterListener(homePageRequestResultListener!!)
        }
        isInit = false
        firstDisplayInited = false
        binding = null
        super.onDestroyView()
    }

    private fun initHomePageRequest() {
        // Only successes with from == 0 are forwarded, while errors are forwarded whatever the
        // request.
        if (homePageRequestResultListener == null) {
            homePageRequestResultListener =
                object : HomePageRequestManager.HomePageRequestResultListener {
                    override fun onSuccess(from: Int, data: AllHomePagerJson?) {
                        if (from == 0) {
                            homePageMatchView?.setRoomHomePageSuccessData(from, data)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        homePageMatchView?.setRoomHomePageErrorData(throwable)
                    }
                }
        }
        HomePageRequestManager.registerListener(homePageRequestResultListener!!)
        // The transformer from RxLifecycleUtil ties the request to the context's lifecycle; from
        // is 0 here, matching the filter above.
        val transformer: LifecycleTransformer<AllHomePagerJson?> =
            RxLifecycleUtil.bindUntilEvent(context)
        HomePageRequestManager.requestHomePageData(0, transformer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openAndMatch(event: OpenLudoTabAndMatchEvent) {
        // Starts a ranked match from the event's source via the match view, if one exists.
        homePageMatchView?.rankMatch(event.from)
    }

    fun jumpToBroadcastTab() {
        // Switches the pager to the index kept in mBroadcastTab, already mirrored for RTL.
        binding?.viewpager?.currentItem = mBroadcastTab
    }

    companion object {
        /** 优先使用 [GameHomeProxy] 提供的广场 Tab，否则默认 [HomeSquareTabFragment]。 */
        fun newInstance(): HomeTabV3BaseFragment =
            GameHomeProxy.gameSquareTabFragment?.invoke() ?: HomeSquareTabFragment()
    }
}
