/*
 * Runs the home screen: a swipeable tab strip built from server-supplied square tabs, two
 * title-bar buttons, a corner banner carousel and a series of popups. The room config request in
 * config fills LiveConfig and TabData, and only then does initTabs build the indicator and
 * ViewPager pages from them. Later tab switches write the current tab back into TabData, and
 * checkIsDate or RefreshHomeTitleEvent then recolour the title bar through switchDark. onResume
 * and onHiddenChanged request config, corner banners and aristocracy info again each time the
 * fragment becomes visible, while boolean flags stop tab setup, upgrade prompts and bubble
 * preloading from running twice.
 */
package com.global.live.ui.home

import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.ClickMyLiveEvent
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.base.BaseFragment
import com.global.live.common.LottiePreloadManager
import com.global.live.event.RefreshHomeTitleEvent
import com.global.live.event.WebSheetDismissEvent
import com.global.live.push.event.GlobalDialogEvent
import com.global.live.ui.date.OpenMatchUtils
import com.global.live.ui.indicator.HomeNavigatorAdapter
import com.global.live.ui.live.activity.LiveSearchActivity
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.gift.MissionSecondSheet
import com.global.live.ui.live.gift.MissionSheet
import com.global.live.ui.live.net.LiveConfigHelper
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.CornerBannerListJson
import com.global.live.ui.live.net.json.TabJson
import com.global.live.ui.live.net.json.UserBannerJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.ui.live.utils.TabData
import com.global.live.ui.live.view.danmu.DanmakuBitmapManager
import com.global.live.ui.webview.SchemeUtils
import com.global.base.utils.DateUtils
import com.global.base.download.Downloader
import com.global.live.utils.OpenPerfectUserUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.SVGAUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.AnimDialog
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.live.ui.home.sheet.MainGuideCenterSheet
import com.global.live.ui.home.sheet.NowadaysAristocracySheet
import com.solvevio.json.JSON
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomeTabFragment : BaseFragment() {
    val liveApi = LiveApi()
    var navigatorAdapter: HomeNavigatorAdapter? = null
    /**
     * Cleared when a drag starts on the date or MVP tab, so the title reset and broadcast fire
     * once per drag; set again on page select or when scrolling goes idle.
     */
    var isSelect = true
    /**
     * Lets onHiddenChanged call initGuide only the first time the fragment is shown.
     */
    var isFirst = true
    /**
     * Becomes true once initTabs has run; after that config no longer builds tabs, and
     * onViewCreated takes the config path.
     */
    private var isInit = false
    /**
     * One upgrade check per fragment instance; the first config success or failure uses it up.
     */
    private var isCheckUpgrade = false
    var missionSheet: MissionSheet? = null
    var missionSecondSheet: MissionSecondSheet? = null
    /**
     * True while the aristocracy request or sheet is active. It also stays true after the "-1"
     * early return or when today's popup is already recorded, so later calls on this instance skip
     * the check.
     */
    var isLoadAristocracy = false
    /**
     * Makes the danmaku bubble preload in config run at most once per instance.
     */
    var isDownDmkBubbleList = false
    /**
     * When true, onResume calls initGuide, and a response that is not ok only records the guide
     * timestamp instead of opening a URL or match.
     */
    internal var isGuideToWeb: Boolean = false
    /**
     * Backing list for the home banner carousel: an optional kind-7 mission item followed by
     * kind-6 corner banner items.
     */
    public var bannerList = ArrayList<UserBannerJson>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The live button enters the user's own room when config holds a nonzero room id,
        // otherwise it starts the create-room flow.
        requireView().findViewById<ImageView>(R.id.iv_live).setOnClickListener {
            val user_create_room_id = LiveConfig.liveConfig.user_create_room_id
            if (LiveConfig.liveConfig.user_create_room_id != null && user_create_room_id != 0L) {
                OpenRoomUtils.openRoom(context, LiveConfig.liveConfig.user_create_room_id
                        ?: 0, "host_enter")
            } else {
                OpenRoomUtils.openCreateRoom(context)
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            LiveSearchActivity.open(context!!)
        }
        // With no cached tabs, or once tabs were built before, tabs can only come from a fresh
        // config; otherwise the cached TabData builds them at once.
        if (TabData.square_tabs.isNullOrEmpty() || isInit) {
            config()
        } else {
            initTabs()
        }
        fetchSplash()
        var statusHeight: Int = StatusBarHeightUtil.getStatusBarHeight(context)
        val ll_home_root = requireView().findViewById<FrameLayout>(R.id.ll_home_root)
        // Reserves 44dp at the bottom of the root.
        ll_home_root.setPadding(0, 0, 0, UIUtils.dpToPx(44f))
        val ll_home_indicator: FrameLayout = requireView().findViewById(R.id.ll_home_indicator)
        val layoutParams: FrameLayout.LayoutParams = ll_home_indicator.layoutParams as FrameLayout.LayoutParams
        // Pushes the indicator below the status bar by the measured status bar height.
        layoutParams.topMargin = statusHeight
        requireView().findViewById<FrameLayout>(R.id.ll_home_indicator).setLayoutParams(layoutParams)
    }

    /**
     * Builds the tab titles and tab list from TabData.square_tabs, picks the main tab as the
     * starting page, and wires the indicator and pager together. It also sets TabData.curTabId and
     * curSub_type from the main tab and main kind.
     */
    private fun initTabs() {
        isInit = true
        val tabTitles = ArrayList<String>()
        val tabs = ArrayList<TabJson>()
        var curIndex = 0
        TabData.square_tabs?.forEachIndexed { index, tab_json ->
            if (tab_json.tab_id == TabData.main_tab_id) {
                TabData.curTabId = TabData.main_tab_id
                curIndex = index
                tab_json.list?.forEach { list_json ->
                    if (list_json.kind_id == TabData.main_kind_id) {
                        TabData.curSub_type = list_json.sub_type ?: 0
                    }
                }
            }
            // A null name becomes an empty title, so titles and tabs keep the same indices.
            tabTitles.add(tab_json.name ?: "")
            tabs.add(tab_json)
        }
        // In RTL both lists are reversed and the start index mirrored. For example, with 5 tabs
        // and the main tab at 1, curIndex becomes 5 - 1 - 1 = 3. MyPagerAdapter mirrors its lookup
        // the same way, so page positions match this reversed tabs list.
        if (RtlUtils.isRtl()) {
            tabTitles.reverse()
            tabs.reverse()
            curIndex = tabTitles.size - curIndex - 1
        }
        // dateTabId and mvpTabId must be set before the page listener and checkIsDate compare
        // against them.
        initDateTab()
        navigatorAdapter = HomeNavigatorAdapter(tabTitles)
        navigatorAdapter?.registerViewPager(requireView().findViewById(R.id.viewpager))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = navigatorAdapter
        requireView().findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = MyPagerAdapter(childFragmentManager)
        // Keeps up to three pages on each side of the current one alive.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 3
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                requireView().findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                requireView().findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
                // tabs is indexed by pager position, which is already in RTL order when reversed
                // above.
                TabData.curTabId = tabs[position].tab_id
                TabData.curTabType = tabs[position].tab_type ?: 0
                isSelect = true
                // Each child TabFragment learns the newly selected tab id.
                for (it in childFragmentManager.fragments) {
                    if (it is TabFragment) {
                        it.onPageSelect(TabData.curTabId)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                requireView().findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(state)
                // Title-bar colour handling only applies when ab_date is on.
                if (!TabData.ab_date) {
                    return
                }
                // State 1 is ViewPager's dragging state and 0 is idle; the settling state is
                // ignored.
                if (state == 1) {
                    // A drag that starts on the date or MVP tab switches the title bar to the
                    // default look once, then broadcasts the change.
                    if (isSelect && TabData.curTabId == TabData.dateTabId && TabData.curSub_type == TabData.SUB_TYPE_DATE) {
                        switchDark(0)
                        isSelect = false
                        EventBus.getDefault().post(RefreshHomeTitleEvent(state))
                    }
                    if (isSelect && TabData.curTabId == TabData.mvpTabId && TabData.curSub_type == TabData.SUB_TYPE_MVP) {
                        switchDark(0)
                        isSelect = false
                        EventBus.getDefault().post(RefreshHomeTitleEvent(state))
                    }
                } else if (state == 0) {
                    isSelect = true
                    // A drag that settles back on the same page does not call onPageSelected, so
                    // the current tab is read again from currentItem here.
                    TabData.curTabId = tabs[requireView().findViewById<ViewPager>(R.id.viewpager).currentItem].tab_id
                    TabData.curTabType = tabs[requireView().findViewById<ViewPager>(R.id.viewpager).currentItem].tab_type ?: 0
                    EventBus.getDefault().post(RefreshHomeTitleEvent(state))
                }
            }

        })
        // Opens on the main tab, at its mirrored index in RTL.
        requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(curIndex)
        if (TabData.ab_date) {
            checkIsDate()  // 更新标题栏
        }

    }

    /**
     * State 1 puts the title bar in the default look and state 0 recomputes it from the current
     * tab; a null event or any other state does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeTitle(event: RefreshHomeTitleEvent?) {   //广播 更新标题栏
        if (event != null && event.state == 1) {
            switchDark(0)
        } else if (event != null && event.state == 0) {
            checkIsDate()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGlobalDialog(event: GlobalDialogEvent) {
        // Push dialogs appear only while this fragment is resumed.
        if (!isResumed) return
        val content = event.content
        // A malformed content string makes the JSONObject constructor throw here.
        val json = JSONObject(content)
        val style = json.optInt("style")
        // Only style 1, an image banner with a close button, is handled.
        if (style != 1) return
        val cover = json.optString("cover")
        val url = json.optString("url")
        val dialog = AnimDialog(context!!).apply { setContentView(R.layout.dialog_live_banner) }
        val bannerImg = dialog.findViewById<WebImageView>(R.id.iv_banner)!!
        bannerImg.setImageURI(cover)
        bannerImg.setOnClickListener { v: View? ->
            SchemeUtils.openActivityByUrl(context!!, url)
            dialog.dismiss()
        }
        val closeBtn = dialog.findViewById<ImageView>(R.id.iv_close)!!
        closeBtn.visibility = View.VISIBLE
        closeBtn.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Chooses the title-bar look from TabData: 1 on the date or MVP tab with the matching sub
     * type, 2 when the current tab type is 1, and 0 otherwise. switchDark is called only when the
     * adapter's current dark value differs, so an unchanged tab does not refresh the indicator.
     * For example, with curTabType 1 and dark already 2, nothing happens.
     */
    fun checkIsDate() {   //控制标题栏颜色
        if (!TabData.ab_date) {
            return
        }
        if ((TabData.curTabId == TabData.dateTabId && TabData.curSub_type == TabData.SUB_TYPE_DATE) ||
                (TabData.curTabId == TabData.mvpTabId && TabData.curSub_type == TabData.SUB_TYPE_MVP)) {
            if (navigatorAdapter?.dark != 1) {
                switchDark(1)
            }
        } else if (TabData.curTabType == 1) {
            if (navigatorAdapter?.dark != 2) {
                switchDark(2)
            }
        } else if ((navigatorAdapter?.dark ?: 0) != 0) {
            switchDark(0)
        }
    }

    /**
     * Mode 1 shows white icons at full opacity, mode 2 white icons at 60% opacity, and any other
     * value, including 0, the default icons at full opacity. Every branch stores the mode on the
     * navigator adapter and calls notifyDataSetChanged so the tab titles are restyled too.
     */
    fun switchDark(dark: Int) {
        when (dark) {
            1 -> {
                navigatorAdapter?.dark = dark
                navigatorAdapter?.notifyDataSetChanged()
                requireView().findViewById<ImageView>(R.id.iv_live).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_search).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_live).setImageResource(R.drawable.ic_create_room_white)
                requireView().findViewById<ImageView>(R.id.iv_search).setImageResource(R.drawable.ic_search_white)
            }
            2 -> {
                navigatorAdapter?.dark = dark
                navigatorAdapter?.notifyDataSetChanged()
                requireView().findViewById<ImageView>(R.id.iv_live).alpha = 0.6f
                requireView().findViewById<ImageView>(R.id.iv_search).alpha = 0.6f
                requireView().findViewById<ImageView>(R.id.iv_live).setImageResource(R.drawable.ic_create_room_white)
                requireView().findViewById<ImageView>(R.id.iv_search).setImageResource(R.drawable.ic_search_white)
            }
            else -> {
                navigatorAdapter?.dark = dark
                navigatorAdapter?.notifyDataSetChanged()
                requireView().findViewById<ImageView>(R.id.iv_live).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_search).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_live).setImageResource(R.drawable.ic_create_room)
                requireView().findViewById<ImageView>(R.id.iv_search).setImageResource(R.drawable.ic_search)
            }
        }
    }

    /**
     * Scans every tab's kind list. The last tab with a date sub type becomes dateTabId and the
     * last with an MVP sub type becomes mvpTabId. When nothing matches, the earlier values stay.
     */
    private fun initDateTab() {
        TabData.square_tabs?.forEach { tab_json ->
            tab_json.list?.forEach { list_json ->
                if (list_json.sub_type != null && list_json.sub_type == TabData.SUB_TYPE_DATE) {
                    TabData.dateTabId = tab_json.tab_id
                }
                if (list_json.sub_type != null && list_json.sub_type == TabData.SUB_TYPE_MVP) {
                    TabData.mvpTabId = tab_json.tab_id
                }
            }
        }
    }

    /**
     * Caches the splash list as JSON under "spash_data" and downloads each entry's assets ahead of
     * time. Type 0 fetches the static asset and type 1 fetches the effect and sound. The download
     * callbacks are empty, so only the cached files result. A failed request shows a toast.
     */
    private fun fetchSplash() {
        liveApi.liveSplash()
                .subscribe({ json ->
                    if (json?.list != null) {
                        AppInstances.getCommonPreference().edit().putString("spash_data", JSON.toJSONString(json.list)).apply()
                    } else {
                        AppInstances.getCommonPreference().edit().putString("spash_data", JSON.toJSONString("")).apply()
                    }
                    json?.list?.forEach {
                        if (it.splash_type == 0) {
                            val downloader = Downloader()
                            downloader.isSplash = true
                            downloader.loadAssetFromURL(it.static_url_long, object : SVGAUtil.OnDownloadComplete {
                                override fun onComplete(path: String?) {}
                                override fun onError() {}
                            })
                        } else if (it.splash_type != null && it.splash_type == 1) {
                            val downloader = Downloader()
                            downloader.isSplash = true
                            downloader.downloadAssets(it.effect_url, it.sound, object : Downloader.OnDownloadCompleteListener {
                                override fun onComplete(path1: String?, path2: String?) {
                                }

                                override fun onError() {
                                }
                            })
                        }
                    }
                }) { ToastUtil.showLENGTH_SHORT(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickMyLive(event: ClickMyLiveEvent?) {
        // With a null event or json, the room id falls back to 0.
        OpenRoomUtils.openRoom(context!!, event?.json?.room_id ?: 0L, "choose")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webSheetDismiss(event: WebSheetDismissEvent) {
        // Config is requested again only when this fragment is resumed and not hidden.
        if (!isResumed || isHidden) return
        config()
    }

    override fun onResume() {
        super.onResume()
        // Config is refreshed on every resume; banners, aristocracy info and the guide are
        // refreshed only while the fragment is visible.
        config()
        if (!isHidden) {
            cornerBannerList()
            aristocracyInfo()

            if (isGuideToWeb) {
                initGuide()
            }

        }

    }

    /**
     * Passes the hidden state on to each child fragment and ignores any exception while doing so.
     * When shown, it runs the guide on the first show only, then refreshes config, banners and
     * aristocracy info.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            if (isAdded) {
                for (it in childFragmentManager.fragments) {
                    it.onHiddenChanged(hidden)
                }
            }
        } catch (ignore: Exception) {
        }
        if (!hidden) {
            if (isFirst) {
                initGuide()
                isFirst = false
            }
            config()
            cornerBannerList()
            aristocracyInfo()

        }
    }

    /**
     * Requests the room config, bound to the fragment lifecycle through bindUntilEvent. On success
     * it stores the config in LiveConfig, posts UpdateLiveConfigEvent, runs the upgrade and
     * mission checks, preloads danmaku bubbles once, and caches the JSON in default preferences
     * under LiveConfigHelper.CACHE_NAME_LIVE. The first non-empty tab list copies the tab fields
     * into TabData and builds the tabs.
     */
    private fun config() {
        mainThread(liveApi.roomConfig()).compose(bindUntilEvent())
                .subscribe({ roomConfigJson ->
                    LiveConfig.liveConfig = roomConfigJson
                    EventBus.getDefault().post(UpdateLiveConfigEvent())
                    // checkUpgrade and checkMission read LiveConfig.liveConfig, so they must run
                    // after the assignment above.
                    checkUpgrade()
                    checkMission()
                    if (!isDownDmkBubbleList && !roomConfigJson.dmk_bubble_list.isNullOrEmpty()) {
                        isDownDmkBubbleList = true
                        DanmakuBitmapManager.getInstance().preload(roomConfigJson.dmk_bubble_list)
                    }
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LiveConfigHelper.CACHE_NAME_LIVE, JSON.toJSONString(roomConfigJson)).apply()
                    if (!LiveConfig.liveConfig.square_tabs.isNullOrEmpty() && !isInit) {
                        TabData.square_tabs = roomConfigJson.square_tabs
                        TabData.main_tab_id = roomConfigJson.main_tab_id
                        TabData.main_kind_id = roomConfigJson.main_kind_id
                        TabData.ab_date = roomConfigJson.ab_date
                        initTabs()
                    }
                    LottiePreloadManager.updateMainTabPost(context)
                }) {
                    // On failure the upgrade check still runs against whatever LiveConfig already
                    // holds.
                    checkUpgrade()
                }
    }

    /**
     * Shows the aristocracy sheet at most once per day per logged-in account. The preference holds
     * a JSON object that maps account id to the time of the last successful request, and the value
     * "-1" turns the feature off. For example, with {"42": t} where t is earlier the same day by
     * DateUtils.areSameDayGMT3, no request is made.
     */
    fun aristocracyInfo() {

        if (!isLoadAristocracy && AccountManager.getInstance().isLogin) {
            isLoadAristocracy = true
            val value = AppInstances.getCommonPreference().getString("key_nowadays_aristocracy_new", null)
            if (TextUtils.equals("-1", value)) {
                return;
            }
            var root: JSONObject? = null;
            if (value != null) {
                root = JSON.parseObject(value);
            }
            var time = root?.optLong(AccountManager.getInstance().id.toString())
            // A missing entry gives 0, which is never the same day as now, so a new account gets a
            // request.
            time = time ?: 0;

            if (time >= 0) {
                if (!DateUtils.areSameDayGMT3(time, System.currentTimeMillis())) {
                    //只弹一次
                    val observable = liveApi.liveAristocracyInfo().compose(bindUntilEvent());
                    // The timestamp is saved on any successful response, even when backcoin_can is
                    // not 1 and no sheet appears.
                    progressSubscribe(mainThread(observable), onNext = { json ->
                        if (root == null) {
                            root = JSONObject();
                        }
                        root?.put(AccountManager.getInstance().id.toString(), System.currentTimeMillis());
                        AppInstances.getCommonPreference().edit().putString("key_nowadays_aristocracy_new", root?.toString()).apply();
                        if (json?.backcoin_can == 1) {
                            NowadaysAristocracySheet(activity!!, json).apply {
                                showOption()
                                setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                                    override fun startDismiss() {
                                        isLoadAristocracy = false;
                                    }

                                    override fun dismiss() {
                                    }

                                    override fun cancel() {
                                    }
                                })
                            }
                        } else {
                            isLoadAristocracy = false;
                        }
                    }, onError = {
                        isLoadAristocracy = false
                    })
                }
            }
        }
    }

    /**
     * Runs after each config success. user_mission_first wins over user_mission_second, and both
     * fetch the same mission data. A sheet of the same kind that is already showing is left alone,
     * so repeated config refreshes do not stack sheets.
     */
    private fun checkMission() {
        val flag = LiveConfig.liveConfig.user_mission_first
        if (flag == true) {
            mainThread(liveApi.liveMissionActi()).subscribe({ json ->
                if (missionSheet != null && missionSheet!!.isShowing) return@subscribe
                missionSheet = MissionSheet(activity!!, json)
                missionSheet!!.showOption()
            }) { ToastUtil.showLENGTH_SHORT(it) }
        } else {
            if (LiveConfig.liveConfig.user_mission_second == true) {
                mainThread(liveApi.liveMissionActi()).subscribe({ json ->
                    if (missionSecondSheet != null && missionSecondSheet!!.isShowing) return@subscribe
                    missionSecondSheet = MissionSecondSheet(activity!!, json)
                    missionSecondSheet!!.showOption()
                }) {
                    ToastUtil.showLENGTH_SHORT(it)
                }
            }
        }
    }

    /**
     * Tries upgrade prompts in a fixed order and stops at the first match. First a forced custom
     * prompt when its type is 1 and its version equals a fixed version string. Then a forced
     * common prompt when its type is 1 and TBUtils.checkNeedUpdate agrees. Then an optional custom
     * prompt for that same fixed version if key_target_version does not already hold it. Last, an
     * optional common prompt if it is needed and key_new_version does not already hold its
     * version.
     */
    private fun checkUpgrade() {
        if (isCheckUpgrade) return
        isCheckUpgrade = true
        if (LiveConfig.liveConfig.upgrade_custom != null && LiveConfig.liveConfig.upgrade_custom?.type == 1 && "3.15.3" == LiveConfig.liveConfig.upgrade_custom?.upgrade_ver) {
            showUpgrade(true, true)
            return
        }
        if (LiveConfig.liveConfig.upgrade_common != null && LiveConfig.liveConfig.upgrade_common?.type == 1) {
            if (TBUtils.checkNeedUpdate(LiveConfig.liveConfig.upgrade_common?.upgrade_ver)) {
                showUpgrade(false, true)
                return
            }
        }
        val checkNewVersion = AppInstances.getCommonPreference().getString("key_new_version", "")
        val checkTargetVersion = AppInstances.getCommonPreference().getString("key_target_version", "")
        if ("3.15.3" == LiveConfig.liveConfig.upgrade_custom?.upgrade_ver && checkTargetVersion != LiveConfig.liveConfig.upgrade_custom?.upgrade_ver) {
            showUpgrade(true)
            return
        }
        if (TBUtils.checkNeedUpdate(LiveConfig.liveConfig.upgrade_common?.upgrade_ver) && checkNewVersion != LiveConfig.liveConfig.upgrade_common?.upgrade_ver) {
            showUpgrade(false)
        }
    }

    /**
     * Records the shown version under key_target_version or key_new_version, which stops
     * checkUpgrade from repeating an optional prompt. It logs an upgrade_popup event with type 1
     * for forced and 2 for optional.
     */
    private fun showUpgrade(isCustom: Boolean, isForce: Boolean = false) {
        var text = ""
        var picImg = ""
        var ver = ""
        if (isCustom) {
            text = LiveConfig.liveConfig.upgrade_custom?.text ?: ""
            picImg = LiveConfig.liveConfig.upgrade_custom?.image_url ?: ""
            ver = LiveConfig.liveConfig.upgrade_custom?.upgrade_ver ?: ""
            AppInstances.getCommonPreference().edit().putString("key_target_version", ver).apply()
        } else {
            text = LiveConfig.liveConfig.upgrade_common?.text ?: ""
            picImg = LiveConfig.liveConfig.upgrade_common?.image_url ?: ""
            ver = LiveConfig.liveConfig.upgrade_common?.upgrade_ver ?: ""
            AppInstances.getCommonPreference().edit().putString("key_new_version", ver).apply()
        }
        val data = hashMapOf<String, Any>("ver" to ver, "type" to if (isForce) 1 else 2)
        context!!.liveEvent("show", "upgrade_popup", data)
        val dialog = AnimDialog(context!!).apply { setContentView(R.layout.dialog_app_upgrade) }
        dialog.findViewById<TextView>(R.id.dialog_msg)!!.text = text
        dialog.findViewById<WebImageView>(R.id.wiv_top)!!.setImageURI(picImg)
        val cancelTv = dialog.findViewById<TextView>(com.solvevio.jsbridge.R.id.dialog_cancel)!!
        cancelTv.setText(
                if (isForce) cancelTv.resources.getString(R.string.Exit_Hiya)
                else cancelTv.resources.getString(R.string.cancel)
        )
        cancelTv.setOnClickListener {
            // A forced prompt offers no way past it: cancel finishes the activity and the dialog
            // cannot be cancelled. An optional one can be dismissed, or cancelled with back but
            // not by an outside touch.
            if (isForce) activity?.finish()
            else dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.dialog_ok)!!.setOnClickListener {
            TBUtils.startGooglePlayStore(context)
            // Under a forced prompt the dialog stays open after the store opens.
            if (!isForce) dialog.dismiss()
        }
        if (isForce) {
            dialog.setCancelable(false)
        } else {
            dialog.setCanceledOnTouchOutside(false)
        }
        dialog.show()
    }

    /**
     * At most once every 24 hours, that is 86,400,000 ms since key_received_guide, it fetches the
     * new-user guide. Inside that window it runs the old-user flow instead, which opens a match
     * when the flag is 1. An ok response shows the guide sheet and records the time; dismissing
     * the sheet opens the given room, or shows a toast when room_id is 0. Errors are ignored.
     */
    private fun initGuide() {
        val lastTime = AppInstances.getCommonPreference().getLong("key_received_guide", 0L)
        if (System.currentTimeMillis() - lastTime >= 24 * 60 * 60 * 1000) {
            val observable = liveApi.liveGiftGuide().compose(bindUntilEvent())
            mainThread(observable).subscribe({ json ->
                if (json.is_ok) {
                    isGuideToWeb = false
                    AppInstances.getCommonPreference().edit().putLong("key_received_guide", System.currentTimeMillis()).apply()
                    MainGuideCenterSheet(activity!!, json).apply {
                        setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                            override fun startDismiss() {
                            }

                            override fun dismiss() {
                                if (json.room_id == 0L) {
                                    ToastUtil.showLENGTH_SHORT(R.string.Received_successfully)
                                } else {
                                    OpenRoomUtils.openRoom(this@HomeTabFragment.context, json.room_id, "new_user_popup")
                                }
                            }

                            override fun cancel() {
                            }

                        })
                        showOption()
                    }
                    val data = hashMapOf<String, Any>()
                    // room_id is attached to the analytics event only when positive.
                    if (json.room_id > 0) {
                        data["room_id"] = json.room_id
                    }
                    context!!.liveEvent("show", "new_welcome_popup", data)
                } else {
                    // When not ok and isGuideToWeb is set, only the time is recorded.
                    if (isGuideToWeb) {
                        isGuideToWeb = false
                        AppInstances.getCommonPreference().edit().putLong("key_received_guide", System.currentTimeMillis()).apply()
                        return@subscribe

                    }
                    // A URL response opens the URL without recording the time, so the guide can be
                    // requested again on the next call. Without a URL the time is recorded and a
                    // match opens when beckoning_info is non-empty.
                    if (json.url?.isNotEmpty() == true) {
                        SchemeUtils.openActivityByUrl(context!!, json.url)
                    } else {
                        AppInstances.getCommonPreference().edit().putLong("key_received_guide", System.currentTimeMillis()).apply()
                        if (json.beckoning_info?.isNotEmpty() == true) {
                            OpenMatchUtils.openFackMatch(context!!, json.beckoning_info)
                            return@subscribe
                        }
                    }
                }
            }) {

            }
        } else {

            OpenPerfectUserUtils.oldUserfirstOpen(activity!!, { flag, open ->
                if (flag == 1) {
                    OpenMatchUtils.openMatch(context!!)
                }
            })


        }


    }

    /**
     * Hides the banner area when the response is null, or has no corner banners and no mission
     * with status 1. The list is cleared only when new corner banners arrive. The kind-7 mission
     * item is removed first, matched by UserBannerJson's equality, and re-added at the end only
     * for status 1. Corner banners come after it. For example, a status-1 mission with count 3 and
     * two corner banners gives [7, 6, 6].
     */
    public fun updateBanner(cornerBanner: CornerBannerListJson?) {
        if (cornerBanner == null || (cornerBanner.corner_banners.isNullOrEmpty() && (cornerBanner.user_mission?.status != 1))) {
            requireView().findViewById<FrameLayout>(R.id.fl_banner_home).visibility = View.GONE
            return
        }
        if (!cornerBanner.corner_banners.isNullOrEmpty()) {
            bannerList.clear()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_banner_home).visibility = View.VISIBLE
        // The adapter and circle indicator are attached once, the first time the banner is shown.
        if (requireView().findViewById<Banner<UserBannerJson, BannerTaskAdapter>>(R.id.banner_home).adapter == null) {
            requireView().findViewById<Banner<UserBannerJson, BannerTaskAdapter>>(R.id.banner_home).setAdapter(BannerTaskAdapter(ArrayList()))
            requireView().findViewById<Banner<UserBannerJson, BannerTaskAdapter>>(R.id.banner_home).setIndicator(requireView().findViewById<CircleIndicator>(R.id.indicator_home), false)
        }

        if (cornerBanner.user_mission?.status == 1) {
            val item = UserBannerJson(7)
            item.count = cornerBanner.user_mission?.count ?: 0
            bannerList.remove(item)
            bannerList.add(item)
            requireView().findViewById<Banner<UserBannerJson, BannerTaskAdapter>>(R.id.banner_home).setDatas(bannerList)
            context!!.liveEvent("show", "user_task_homepage")
        } else {
            val item = UserBannerJson(7)
            bannerList.remove(item)  //没任务请求去掉数据并刷新
            requireView().findViewById<Banner<UserBannerJson, BannerTaskAdapter>>(R.id.banner_home).setDatas(bannerList)
        }
        if (!cornerBanner.corner_banners.isNullOrEmpty()) {
            cornerBanner.corner_banners?.forEach {
                val item = UserBannerJson(6)
                item.icon = it.icon
                item.scheme = it.scheme
                bannerList.add(item)
            }
            requireView().findViewById<Banner<UserBannerJson, BannerTaskAdapter>>(R.id.banner_home).setDatas(bannerList)
        }
    }

    /**
     * Fetches corner banners bound to the lifecycle and passes each result to updateBanner.
     */
    public fun cornerBannerList() {
        val observable = liveApi.cornerBannerList().compose(bindUntilEvent());
        progressSubscribe(mainThread(observable), onNext = { json: CornerBannerListJson ->
            updateBanner(json)
        })
    }

    /**
     * Creates one TabFragment per square tab, read from the end of the list in RTL so pages match
     * the reversed titles. For example, with 4 tabs in RTL, position 0 maps to index 3. The count
     * is 0 when square_tabs is null.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            val isRtl = RtlUtils.isRtl()
            val json = if (TabData.square_tabs == null) null
            else if (isRtl) TabData.square_tabs!![TabData.square_tabs!!.size - position - 1] else TabData.square_tabs!![position]
            return TabFragment.newInstance(json?.tab_id ?: 0, json?.tab_type ?: 0)
        }

        override fun getCount(): Int = TabData.square_tabs?.size ?: 0
    }

    companion object {
        fun newInstance(): HomeTabFragment {
            return HomeTabFragment()
        }
    }
}
