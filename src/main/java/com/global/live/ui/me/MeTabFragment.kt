/*
 * Renders the signed-in user's own profile tab and routes taps on it to other screens or URLs.
 * memberJson is the shared state: it is seeded from AccountManager in initView, replaced by each
 * accountProfile response in refresh, and drawn by setUserInfo, which also drives the top entry
 * cards, the VIP card with its per-second countdown and the shop guide. isAdd is set when the
 * binding is inflated and gates redraws and lifecycle reloads. Unhiding also fetches VIP popups,
 * which are queued in mSheetMap and shown one at a time, while EventBus handlers cover login,
 * member refresh, medals and config changes.
 */
package com.global.live.ui.me

import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.dpInt
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.base.ext.isFragmentVisible
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.account.MeTabVipInfoJson
import com.global.live.json.account.MemberJson
import com.global.base.json.account.ProfileTopEntries
import com.global.base.json.account.VIPUnLockSheetJson
import com.global.base.json.account.VIPUpgradeJson
import com.global.base.json.account.VipCardJson
import com.global.base.json.live.LiveBannerJson
import com.global.base.utils.ActivityUtils
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.StringUtil
import com.global.base.utils.TBUtils
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.ui.live.utils.UiHandler
import com.global.base.utils.setMargin
import com.global.base.utils.setSize
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.api.account.AccountApi
import com.global.live.api.room.RoomApi
import com.global.live.app.databinding.FragmentMyTabBinding
import com.global.live.background.AppInstances
import com.global.live.base.BaseViewBindingFragment
import com.global.live.base.NBDelegate
import com.global.live.event.MedalGetEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.auth.InviteCodeActivity2
import com.global.live.ui.auth.event.LoginEvent
import com.global.live.ui.home.MlBannerAdapter
import com.global.live.ui.live.activity.RoomsActivity
import com.global.live.ui.live.event.UpdateAccountEvent
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.ui.live.sheet.GetMedalSheet
import com.global.live.ui.live.sheet.VipLimitMissionSheet2
import com.global.live.ui.me.adapter.MeTabToolAdapter
import com.global.live.ui.me.adapter.StatusAchievementAdapter
import com.global.live.ui.me.sheet.VipLevelGuideSheet1
import com.global.live.ui.sheet.vip.VIPIdentityUnLockSheet
import com.global.live.ui.sheet.vip.VIPUpgradeSheet
import com.global.live.ui.test.TestActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.event.RefreshMemberEvent
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.global.resource.R
import com.xl.basic.coreutils.log.XLLog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerExposureReporter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Locale

/**
 * Acts as its own click listener: initView registers this fragment on every tappable view, and
 * onClick tells them apart by reference identity against the current binding.
 */
class MeTabFragment : BaseViewBindingFragment<FragmentMyTabBinding>(),
    View.OnClickListener {

    /**
     * Profile currently on screen, null until a stored user or a refresh response exists. Click
     * handlers and the countdown runnable read from this field rather than from a response, so
     * they always see the latest refresh.
     */
    private var memberJson: MemberJson? = null
    /**
     * Typed view of binding.meBanner, cast in initView; setBanner fills it from the live config.
     */
    var bannerView: Banner<LiveBannerJson, MlBannerAdapter>? = null
    /**
     * The two cards created in initTopEntries; setTopEntriesData fills them from the first two
     * top_entries and applyTopEntriesLayout sizes them.
     */
    var topEntries1: ProfileTopEntriesTopItemView? = null
    var topEntries2: ProfileTopEntriesTopItemView? = null

    /**
     * Becomes true once the binding is inflated and is never reset here. setUserInfo,
     * setConfigView, onResume and onHiddenChanged do nothing while it is false, so lifecycle
     * callbacks that arrive before inflation leave the views alone.
     */
    var isAdd = false

    /**
     * 创建 View 的绑定对象
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMyTabBinding {
        // Set before inflating so that the initView run from onViewCreated passes the isAdd checks
        // in setUserInfo and setConfigView.
        isAdd = true
        return FragmentMyTabBinding.inflate(LayoutInflater.from(context), container, false)
    }

    /**
     * 初始化 View
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 初始化视图与点击事件
     */
    fun initView() {
        // Starts from the locally stored account so the header has data before refresh() returns.
        memberJson = AccountManager.getInstance().getAccount().getUserInfo()
        // Without the header the layout is treated as not ready, and nothing below is set up: no
        // listeners, banner, adapters or decorations.
        if (getBinding()?.flHeader == null) {
            return
        }


        // This first setUserInfo runs before the tool and achievement adapters and the top entry
        // cards exist, so those parts stay empty until the refresh response triggers another
        // redraw.
        setUserInfo()
        refresh()

        // Every listener points at onClick, which matches the tapped view by identity.
        getBinding()?.flHeader?.setOnClickListener(this)
        getBinding()?.llRoom?.setOnClickListener(this)
        getBinding()?.llVisitors?.setOnClickListener(this)
        getBinding()?.llFollowing?.setOnClickListener(this)
        getBinding()?.llFollowers?.setOnClickListener(this)
        getBinding()?.menuTitle?.setOnClickListener(this)
        getBinding()?.menuFeedback?.setOnClickListener(this)
        getBinding()?.menuBlockedList?.setOnClickListener(this)
        getBinding()?.menuSetings?.setOnClickListener(this)
        getBinding()?.menuAbout?.setOnClickListener(this)
        getBinding()?.llUserId?.setOnClickListener(this)
        getBinding()?.llUserSpecialId?.setOnClickListener(this)
        getBinding()?.menuUserInviteFriends?.setOnClickListener(this)
        getBinding()?.flCpContainer?.setOnClickListener(this)
        getBinding()?.clStatusAchievement?.setOnClickListener(this)
        getBinding()?.flVipLimitMission?.setOnClickListener(this)
        getBinding()?.menuUserIntiveCode?.setOnClickListener(this)
        getBinding()?.flSvip?.setOnClickListener(this)

        getBinding()?.userGenderAndVipLayout?.setMinLineHeight(UIUtils.dpToPx(22f))

        // Unchecked cast of the layout's banner to the LiveBannerJson/MlBannerAdapter types. It
        // starts with an empty list, and setBanner supplies the data.
        bannerView = getBinding()?.meBanner as Banner<LiveBannerJson, MlBannerAdapter>
        bannerView?.setAdapter(MlBannerAdapter(ArrayList(), "union_banner"))
        bannerView?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Reports an exposure for the newly selected page only while the fragment is visible,
            // and at most once per banner id through reportedBannerShowIds. A banner without an id
            // is reported every time it is selected.
            override fun onPageSelected(position: Int) {
                if (this@MeTabFragment.isFragmentVisible) {
                    bannerView?.let { view ->
                        val bannerAdapter = view.adapter
                        val data =
                            bannerAdapter.getData(position) as? LiveBannerJson
                        val id = data?.id
                        // HashSet.add returns false for an id already seen. For example, selecting
                        // banner 7, then 8, then 7 again reports 7 and 8 once each.
                        if (id == null || reportedBannerShowIds.add(id.toLong())) {
                            (bannerAdapter as? BannerExposureReporter)?.reportShow(position)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        bannerView?.setIndicator(CircleIndicator(context))

        // Pushes the header below the status bar with 16dp of extra room. For example, a 72px
        // status bar on a 3x screen gives 72 + 48 = 120px of top margin.
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context) + UIUtils.dpToPx(16f)
        (getBinding()?.flHeader?.layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = statusBarHeight

        // Reserves bottom padding equal to the main bottom tab height at the end of the scrolling
        // content.
        getBinding()?.llMyRoot?.setPaddingRelative(
            0, 0, 0, UIPxUtils.getMainBottomTabHeight()
        )

        // The test entry is reachable only when ServerHelper.isSwitchDebug is set; otherwise it
        // stays hidden and has no listener.
        if (ServerHelper.isSwitchDebug) {
            getBinding()?.menuTest?.visibility = View.VISIBLE
            getBinding()?.menuTest?.setOnClickListener(this)
        } else {
            getBinding()?.menuTest?.visibility = View.GONE
        }

        // Fills the banner from the current live config; updateLiveConfigEvent repeats this when
        // the config changes.
        setConfigView()

        //点击Level跳转到等级介绍说明
        getBinding()?.userGenderAndVipLayout?.getWealthLevelView()?.setOnClickListener(this)
        getBinding()?.userGenderAndVipLayout?.getCharmLevelView()?.setOnClickListener(this)


        // Tapping an achievement first removes the bubble guide if it points at that item, then
        // reports the click to the server when the item carries a red dot.
        mStatusAchievementAdapter =
            StatusAchievementAdapter(requireContext()).apply {
                onItemClickListener = { position, data ->
                    removeAchievementGuide(position, data)
                    clickProfileRoleAchievement(position, data)
                }
            }
        getBinding()?.rvAchievement?.adapter = mStatusAchievementAdapter
        getBinding()?.rvAchievement?.layoutManager = LinearLayoutManager(
            getBinding()?.rvAchievement?.context, LinearLayoutManager.HORIZONTAL, false
        )
        // The gap check uses state.itemCount. With three items, positions 0 and 1 get the 8dp
        // right gap and position 2 gets none.
        getBinding()?.rvAchievement?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position != state.itemCount - 1) {
                    // 不是最后一个, 在右侧添加间距
                    outRect.right = 8.dpInt
                }
            }
        })
        // Keeps the bubble guide on its target item while the strip scrolls. A non-zero dx tells
        // updateAchievementGuidePosition to reuse the edge offset it computed earlier.
        getBinding()?.rvAchievement?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                XLLog.d("MeTabFragment", "onScrolled:$dx")
                updateAchievementGuidePosition(from = "onScrolled", dx = dx)
            }
        })

        meTabToolAdapter = MeTabToolAdapter(requireContext())
        getBinding()?.ryTools?.adapter = meTabToolAdapter
        // Four-column grid; the decoration below spaces each cell according to its column.
        getBinding()?.ryTools?.layoutManager = GridLayoutManager(context, 4)
        getBinding()?.ryTools?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // The column comes from position % 4. For example, position 5 is column 1, a
                // middle cell with 5dp on each side, while position 4 starts a row and gets 10dp
                // only on its right.
                if (position % 4 == 0) { //左边的
                    outRect.right = 10.dpInt
                } else if (position % 4 == 3) { //右边的
                    outRect.left = 10.dpInt
                } else { //中间的
                    outRect.left = 5.dpInt
                    outRect.right = 5.dpInt
                }
                // Every cell gets 18dp below it, so all columns share the same row spacing.
                outRect.bottom = 18.dpInt
            }
        })

        //新称号
        if (memberJson?.first_reward_title_medal == true && (AppInstances.getCommonPreference()
                .getInt("key_new_me_title", 0) == 0)
        ) {
            // The New label shows only while the account has a first reward title medal and
            // key_new_me_title is still 0. Tapping the title menu writes 1 and clears the label.
            getBinding()?.menuTitle?.setLeftStatusText(resources.getString(R.string.New))
        }

        // Creates the two top entry cards last; later setUserInfo calls fill them.
        initTopEntries()
    }

    /**
     * Both cards share the row equally by weight, with a 10dp start margin on the second;
     * applyTopEntriesLayout later replaces these params.
     */
    private fun initTopEntries() {
        getBinding()?.llTopEntriesContainer?.run {
            topEntries1 = ProfileTopEntriesTopItemView(context)
            this.addView(topEntries1, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            topEntries2 = ProfileTopEntriesTopItemView(context)
            this.addView(topEntries2, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                this.marginStart = 10.dp.toInt()
            })
        }
    }

    /**
     * Null or empty input hides the whole row. Otherwise the cards take entries 0 and 1, and
     * getOrNull passes null for a missing entry: with a single entry, topEntries2 receives null.
     */
    private fun setTopEntriesData(topEntries: ArrayList<ProfileTopEntries>?) {
        if (topEntries.isNullOrEmpty()) {
            getBinding()?.llTopEntriesContainer?.visibility = View.GONE
            return
        }
        getBinding()?.llTopEntriesContainer?.visibility = View.VISIBLE
        this.topEntries1?.setItemData(topEntries.getOrNull(0))
        this.topEntries2?.setItemData(topEntries.getOrNull(1))
        applyTopEntriesLayout()
    }

    /**
     * Sizes the cards after they have their data. If the second card is hidden, the first spans
     * the row. Otherwise both share it equally, and when the first card holds game coins its
     * content width is checked after layout. If that width exceeds half the row, the second card
     * is fixed at 140dp and the first takes the rest.
     */
    private fun applyTopEntriesLayout() {
        val container = getBinding()?.llTopEntriesContainer ?: return
        val item1 = topEntries1 ?: return
        val item2 = topEntries2 ?: return
        val gap = 10.dpInt
        val secondMinWidth = 140.dpInt
        //item2不展示，直接设置item1充满
        if (item2.visibility != View.VISIBLE) {
            item1.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            return
        }
        item1.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        item2.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
            marginStart = gap
        }
        if (!item1.hasGameCoins()) return
        // Posted because container.width is 0 before layout. A non-positive width skips the
        // adjustment and keeps the equal split.
        container.post {
            val totalWidth = container.width
            if (totalWidth <= 0) return@post
            // For example, a 1000px row and a 30px gap give a halfWidth of 485. A first card
            // needing 520px then triggers the fixed-width second card.
            val halfWidth = (totalWidth - gap) / 2
            if (item1.contentWidthPx() > halfWidth) {
                item2.layoutParams = LinearLayout.LayoutParams(secondMinWidth, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    marginStart = gap
                }
                item1.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        // Taps are handled only when FastClickUtils.isFastClick() returns true. Each branch below
        // opens its target and returns, so one tap triggers at most one action.
        if (FastClickUtils.isFastClick()) {
            if (v === getBinding()?.flHeader) {
                UserDetails2Activity.open(
                    requireContext(),
                    AccountManager.getInstance().id, 4
                )
                return
            }
            if (v === getBinding()?.llRoom) {
                RoomsActivity.Companion.open(
                    requireContext(),
                    AccountManager.getInstance().id
                )
                return
            }
            if (v === getBinding()?.llVisitors) {
                // Hides the new-visitors badge locally before opening the list. The next redraw
                // shows it again if new_visited_num is still positive.
                getBinding()?.tvVisitorsCount?.visibility = View.GONE
                VisitedMemberActivity.Companion.open(requireContext())
                return
            }
            if (v === getBinding()?.llFollowing) {
                FollowingActivity.Companion.open(requireContext())
                return
            }
            if (v === getBinding()?.llFollowers) {
                // Same handling for the new-followers badge and new_fans.
                getBinding()?.tvFanMsgNum?.visibility = View.GONE
                FollowersActivity.Companion.open(requireContext())
                return
            }
            if (v === getBinding()?.menuFeedback) {
                SchemeUtils.openActivityByUrl(
                    requireContext(),
                    LiveConfig.getLiveConfig().web_url_config?.feedback_url
                )
                return
            }
            if (v === getBinding()?.menuTitle) {
                // The medal wall URL gets the user's own id and the my_page source in its extra
                // JSON.
                val extData = JSONObject()
                extData.put("otherMid", AccountManager.getInstance().id)
                extData.put("from", "my_page")
                SchemeUtils.openActivityByUrl(
                    requireContext(),
                    LiveConfig.getLiveConfig().web_url_config?.title_medal_wall_url,
                    otherInfoJson = extData
                )
                // Marks the New title label as seen, so initView stops showing it.
                AppInstances.getCommonPreference().edit()
                    .putInt("key_new_me_title", 1).apply()
                getBinding()?.menuTitle?.setLeftStatusText(null)
                return
            }
            if (v === getBinding()?.menuBlockedList) {
                BlackListActivity.Companion.open(requireContext())
                return
            }

            if (v === getBinding()?.menuSetings) {
                SetingsActivity.Companion.open(requireContext())
                return
            }
            if (v === getBinding()?.menuAbout) {
                AboutComposeActivity.Companion.open(requireContext())
                return
            }
            if (v === getBinding()?.llUserId) {
                // Copies the plain id, or 0 when no profile is loaded.
                TBUtils.copyTxt(
                    (memberJson?.id ?: 0L).toString(), R.string.copied
                )
                return
            }
            if (v === getBinding()?.llUserSpecialId) {
                // Copies zyid when it is set, falling back to the plain id.
                TBUtils.copyTxt(
                    (memberJson?.zyid ?: memberJson?.id).toString(), R.string.copied
                )
                return
            }
            if (v === getBinding()?.menuTest) {
                TestActivity.Companion.open(requireContext())
                return
            }
            if (v === getBinding()?.userGenderAndVipLayout?.getWealthLevelView()) {
                SchemeUtils.openActivityByUrl(
                    requireContext(),
                    LiveConfig.getLiveConfig().web_url_config?.level_url
                )
                return
            }
            if (v === getBinding()?.userGenderAndVipLayout?.getCharmLevelView()) {
                SchemeUtils.openActivityByUrl(
                    requireContext(),
                    LiveConfig.getLiveConfig().web_url_config?.charm_url
                )
                return
            }
            if (v === getBinding()?.menuUserInviteFriends) {
                // Passes the invite remain and month counts, using 0 for each when invite_config
                // is missing.
                InviteCodeActivity2.open(
                    requireContext(), null,
                    memberJson?.invite_config?.remain ?: 0,
                    memberJson?.invite_config?.month_cnt ?: 0
                )
                return
            }
            if (v === getBinding()?.flCpContainer) {
                SchemeUtils.openActivityByUrl(
                    requireContext(),
                    memberJson?.relation_info?.link_url
                )
                return
            }

            if(v === getBinding()?.clStatusAchievement) {
                // Logs the click with type 1 before opening the role center URL from the live
                // config.
                val analyticsExtend = HashMap<String, Any>()
                analyticsExtend["type"] = 1
                liveEvent(
                    "click", "me_status_achievement", analyticsExtend
                )

                val extData = JSONObject()
                extData.put("from", "me_page")
                SchemeUtils.openActivityByUrl(
                    requireContext(),
                    LiveConfig.getLiveConfig().web_url_config?.privilege_role_center_url,
                    otherInfoJson = extData,
                )
                return
            }

            if (v === getBinding()?.flVipLimitMission) {
                // Opens the mission sheet only while task_countdown, in epoch seconds, is still
                // ahead of now. For example, task_countdown 1000 at a current time of 900 gives
                // 100, so the sheet opens. A missing countdown falls back to 0 and does nothing.
                if (memberJson?.vip_card?.task_countdown?.minus(System.currentTimeMillis() / 1000)
                        ?.compareTo(0) ?: 0 > 0
                ) {
                    VipLimitMissionSheet2(
                        requireActivity(), 2
                    ).showOrNextSheet()
                }
                return
            }

            if (v === getBinding()?.flSvip) {
                HiyaBase.openActivityByUrl(
                    requireContext(), memberJson?.vip_card?.jump_url
                )
                return
            }
            if (v === getBinding()?.menuUserIntiveCode) {
                HiyaBase.openActivityByUrl(
                    requireContext(), memberJson?.invite_bind_url
                )
                return
            }
        }
    }

    /**
     * 请求刷新数据
     */
    private fun refresh() {
        // Runs only for a logged-in user. The response replaces memberJson, redraws the tab,
        // re-evaluates the achievement bubble, stores the account and posts it as an
        // UpdateAccountEvent.
        if (AccountManager.getInstance().isLogin(context)) {
            accountApi.accountProfile(
                "my_homepage"
            ).mainThread().compose(bindUntilEvent())
                .progressSubscribe({ memberJson2 ->
                    memberJson = memberJson2
                    setUserInfo()
                    showAchievementGuide(memberJson?.role_achievements)
                    AccountManager.getInstance().saveToPreference(memberJson, "MeTabFragment")
                    EventBus.getDefault()
                        .post(UpdateAccountEvent(memberJson))
                })
        }
    }

    /**
     * Created on first use by requestVipData.
     */
    private val mRoomApi: RoomApi by lazy { RoomApi() }

    //待弹出的弹窗数据
    private val mSheetMap: LinkedHashMap<String, Any> by lazy { LinkedHashMap<String, Any>() }

    //获取vip相关数据
    private fun requestVipData() {
        // Runs only for a logged-in user. Queues at most one popup per response, preferring
        // activation_popup_info over upgrade_popup_info, then tries to show the queue.
        if (AccountManager.getInstance().isLogin(context)) {
            mRoomApi.getVipActivationPopup(
                "app_profile"
            ).compose(bindUntilEvent())
                .mainThread().progressSubscribe({ json ->
                    if (json?.activation_popup_info != null) {
                        addSheetData(
                            "activation_popup_info", json.activation_popup_info
                        )
                    } else if (json?.upgrade_popup_info != null) {
                        addSheetData(
                            "upgrade_popup_info", json.upgrade_popup_info
                        )
                    }
                    showNextSheet()
                }, false) { }
        }
    }

    /**
     * Null data is never queued. Reusing an existing key overwrites its value but keeps its
     * original queue position, because LinkedHashMap keeps insertion order when a key is
     * reassigned.
     */
    private fun addSheetData(type: String, data: Any?) {
        if (data == null) {
            return
        }
        mSheetMap[type] = data
    }

    private val accountApi: AccountApi by lazy { AccountApi() }

    var meTabToolAdapter: MeTabToolAdapter? = null
    var mStatusAchievementAdapter: StatusAchievementAdapter? = null
    /**
     * Takes the oldest queued popup off the queue and shows it. Each sheet's dismiss callback
     * calls back here, so the queue drains one sheet at a time. While the tab is hidden nothing is
     * removed, and queued popups wait for the next call.
     */
    private fun showNextSheet() {
        if (isHidden) {
            return
        }
        if (mSheetMap.isEmpty()) {
            return
        }
        val entry: Map.Entry<String, Any?>? = mSheetMap.entries.firstOrNull()
        var data: Any? = null
        if (entry != null) {
            mSheetMap.remove(entry.key)
            data = entry.value
        }
        if (data == null) {
            return
        }

        // Only the two VIP popup types have a sheet; an entry of any other type is removed without
        // showing anything.
        if (data is VIPUnLockSheetJson) {
            VIPIdentityUnLockSheet(context as Activity).apply {
                setOnDismissCallback {
                    showNextSheet()
                }
                setData(data)
                showOption()
            }
        } else if (data is VIPUpgradeJson) {
            VIPUpgradeSheet(context as Activity).apply {
                setOnDismissCallback {
                    showNextSheet()
                }
                setData(data)
                showOption()
            }
        }
    }

    /**
     * Unhiding reloads the profile and the VIP popups. Hiding stops the countdown tick, which
     * setVipCardData restarts on a later redraw while a mission is still running.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isAdd) {
            if (!hidden) {
                refresh()
                requestVipData()
            } else {
                getBinding()?.tvSvipHour?.removeCallbacks(mVipLimitMissionRunnable)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming reloads only the profile, not the VIP popups, and only when the tab is visible.
        if (isAdd && !isHidden) {
            refresh()
        }
    }

    /**
     * 暂停
     */
    override fun onPause() {
        super.onPause()
        // Stops the per-second countdown; formatVipLimitTime would otherwise keep reposting it.
        getBinding()?.tvSvipHour?.removeCallbacks(mVipLimitMissionRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent?) {
        // Reloads from the locally stored account without a network call.
        memberJson = AccountManager.getInstance().getAccount().getUserInfo()
        setUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberEvent(event: RefreshMemberEvent?) {
        // && binds tighter than ||. The tab refreshes when it is resumed and visible, or when the
        // event asks for a refresh, and in either case only if mid1 is the current user.
        if (isResumed && !isHidden || event != null && event.isRefresh) {
            if (AccountManager.getInstance().isSelf(event?.mid1)) {
                refresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun medalGetEvent(event: MedalGetEvent) {
        // Medals are shown only while the tab is resumed and visible; events that arrive at other
        // times are dropped.
        if (isResumed && !isHidden) {
            GetMedalSheet(
                context as Activity, event.medalJson, 2
            ).showOption()
        }
    }

    /**
     * 初始化用户信息
     */
    private fun setUserInfo() {
        // Skipped until the binding exists and while no profile is loaded. Everything below is
        // redrawn from memberJson, so this can run again after each refresh.
        if (!isAdd) {
            return
        }
        if (memberJson != null) {

            // The adapters are null during the first call from initView, so these lists fill only
            // on later calls.
            meTabToolAdapter?.data = memberJson?.tile_area
            mStatusAchievementAdapter?.data = memberJson?.role_achievements

            getBinding()?.wivCover?.setAvatar(memberJson)
            getBinding()?.userNameGendeLayout?.setData(memberJson, R.color.CT_1)
            StringUtil.setText(
                getBinding()?.tvRoom, memberJson?.join_room_cnt?.let {
                    NumberUtils.getOneStepStr(it)
                }, "0"
            )
            StringUtil.setText(
                getBinding()?.tvVisitors, memberJson?.visit_num?.let {
                    NumberUtils.getOneStepStr(
                        it
                    )
                }, "0"
            )
            StringUtil.setText(
                getBinding()?.tvFollowing, memberJson?.follow_num?.let {
                    NumberUtils.getOneStepStr(
                        it
                    )
                }, "0"
            )
            StringUtil.setText(
                getBinding()?.tvFollowers, memberJson?.fans_num?.let {
                    NumberUtils.getOneStepStr(
                        it
                    )
                }, "0"
            )

            // Badge text is capped at 99+. For example, 150 new visitors shows 99+, 42 shows 42,
            // and 0 hides the badge.
            if ((memberJson?.new_visited_num ?: 0) > 0) {
                getBinding().let {
                    it?.tvVisitorsCount?.visibility = View.VISIBLE
                    val sb =
                        StringBuffer()
                    if ((memberJson?.new_visited_num ?: 0) > 99) {
                        sb.append("99+")
                    } else {
                        sb.append(memberJson?.new_visited_num)
                    }
                    it?.tvVisitorsCount?.text = sb.toString()
                }
            } else {
                getBinding()?.tvVisitorsCount?.visibility = View.GONE
            }

            // The same 99+ cap applies to new followers.
            if ((memberJson?.new_fans ?: 0) > 0) {
                getBinding().let {
                    it?.tvFanMsgNum?.visibility = View.VISIBLE
                    val sb =
                        StringBuffer()
                    if ((memberJson?.new_fans ?: 0) > 99) {
                        sb.append("99+")
                    } else {
                        sb.append(memberJson?.new_fans)
                    }
                    it?.tvFanMsgNum?.text = sb.toString()
                    it?.tvFanMsgNum?.requestLayout()
                }
            } else {
                getBinding()?.tvFanMsgNum?.visibility = View.GONE
            }

            setTopEntriesData(memberJson?.top_entries)
            getBinding()?.tvUserId?.text = "ID:" + memberJson?.id.toString()

            getBinding()?.userGenderAndVipLayout?.setAristocracy(memberJson?.live_privilege)
            getBinding()?.userGenderAndVipLayout?.setRaXunzhangContainer(memberJson?.live_privilege)
            getBinding()?.userGenderAndVipLayout?.setVipXunzhangContainer(memberJson?.live_privilege)
            getBinding()?.userGenderAndVipLayout?.setXunzhangContainer(memberJson?.live_privilege, false)
            getBinding()?.userGenderAndVipLayout?.setWealthLevel(memberJson?.wealth_level)
            getBinding()?.userGenderAndVipLayout?.setCharmLevel(memberJson?.charm_level)
            getBinding()?.userGenderAndVipLayout?.setOutfitLevel(memberJson?.collection_level)
            getBinding()?.userGenderAndVipLayout?.setInfluenceTitleCard(
                memberJson?.live_privilege?.title_plate
            )
            getBinding()?.userGenderAndVipLayout?.setNamingPlate(
                memberJson?.id, memberJson?.nameplate
            )
            getBinding()?.userGenderAndVipLayout?.setCampaignTag(
                memberJson?.live_privilege?.campaign_tags
            )
            getBinding()?.userGenderAndVipLayout?.updateView()

            // A non-null special_style replaces the plain id view with the styled special id,
            // which shows zyid.
            if (memberJson?.special_style != null) {
                getBinding()?.wivNoSpecialId?.visibility = View.GONE
                getBinding()?.llUserSpecialId?.visibility = View.VISIBLE
                getBinding()?.specialIdView?.setData(
                    memberJson?.special_style, memberJson?.zyid
                )
            } else {
                getBinding()?.wivNoSpecialId?.visibility = View.VISIBLE
                getBinding()?.llUserSpecialId?.visibility = View.GONE
            }
            val canInvite = memberJson?.invite_config?.enable == true
            if (canInvite) {
                getBinding()?.menuUserInviteFriends?.visibility = View.VISIBLE
            } else {
                getBinding()?.menuUserInviteFriends?.visibility = View.GONE
            }

            // Shows the red dot on Settings while isBindOldFacebook is true and
            // NBDelegate.isBindNewFacebook returns false.
            if (memberJson != null && memberJson!!.isBindOldFacebook && !NBDelegate.isBindNewFacebook(
                    memberJson
                )
            ) {
                getBinding()?.menuSetings?.getRedLeft()?.visibility = View.VISIBLE
            } else {
                getBinding()?.menuSetings?.getRedLeft()?.visibility = View.GONE
            }
            // The couple entry needs relation_info and requires memberJson to be the current user.
            if (AccountManager.getInstance()
                    .isSelf(memberJson?.id) && memberJson?.relation_info != null
            ) {
                getBinding()?.flCpContainer?.visibility = View.VISIBLE
                getBinding()?.ivCp?.glideLoad(memberJson?.relation_info?.icon)
            } else {
                getBinding()?.flCpContainer?.visibility = View.GONE
            }

            if ((memberJson?.vip_info?.is_bonus_act_doing == true) && ((memberJson?.vip_info?.bonus_ratio
                    ?: 0F) > 0F)
            ) {
                memberJson?.vip_info?.apply {
                    val addNumber = this.bonus_ratio
                    val duration = "$addNumber${resources.getString(R.string.hiya_time_multiple)}"
                    val lastString = duration + " " + StringProtoUtil.getString("md5_4094bde2ab8f39bea3bfdd6805d91617")
                    var result = SpannableString(lastString)
                    if (Language2Util.isRtl()){
                        val rtlString = StringProtoUtil.getString("md5_4094bde2ab8f39bea3bfdd6805d91617") + " " + duration
                        result = SpannableString(rtlString)
                    }
                    result.setSpan(
                        ForegroundColorSpan(
                            this.bonus_color.isNNNEmpty().let {
                                if (it) {
                                    ColorUtils.parseColor(this.bonus_color)
                                } else {
                                    ColorUtils.parseColor("#472A0C")
                                }
                            }
                        ), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    result.setSpan(
                        StyleSpan(Typeface.BOLD_ITALIC), result.indexOf(duration), duration.length + result.indexOf(duration), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            //贵族卡
            memberJson?.let {
                // With no vip_card, the card is hidden and the default page background is
                // restored. Otherwise setVipCardData also sets the background from the card.
                if (memberJson?.vip_card == null) {
                    getBinding()?.flSvip?.visibility = View.GONE
                    getBinding()?.ivMeTabBg?.glideLoad(R.drawable.ic_me_tab_topic_bg)
                } else {
                    getBinding()?.flSvip?.visibility = View.VISIBLE
                    setVipCardData(data = memberJson?.vip_card!!)
                }
            }

            if (memberJson?.show_invite == true) {
                getBinding()?.menuUserIntiveCode?.visibility = View.VISIBLE
            } else {
                getBinding()?.menuUserIntiveCode?.visibility = View.GONE
            }
            // Runs on every redraw; checkShowShopGuide collapses repeated calls into one delayed
            // attempt.
            checkShowShopGuide()
        }
    }

    /**
     * Shows the shop guide only when chips are positive and the guide has not been shown before.
     * The runnable is built once and reposted 1s later on each call, after removing the pending
     * one. As a result, several redraws within a second produce a single attempt.
     */
    private fun checkShowShopGuide() {
        val chips = memberJson?.chips ?: 0.0
        if (chips <= 0.0) return
        if (MeTabShopGuideSheet.checkGuideShown()) return
        if (showShopGuideRunnable == null) {
            showShopGuideRunnable = Runnable {
                try {
                    var position: Int? = null
                    meTabToolAdapter?.data?.let {
                        for ((index, item) in it.withIndex()) {
                            // The shop tile is the tool item with id 4. If no such item exists or
                            // its holder is not laid out, nothing is shown, and the next redraw
                            // tries again.
                            if (item?.id == 4) {
                                position = index
                                break
                            }
                        }
                    }
                    if (position != null) {
                        val holder = getBinding()?.ryTools?.findViewHolderForAdapterPosition(position!!)
                        holder?.itemView?.also { targetView ->
                            activity?.also {
                                MeTabShopGuideSheet.showGuide(targetView, it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while finding the target or showing the guide is only printed.
                    e.printStackTrace()
                }
            }
        }
        UiHandler.removeCallbacks(showShopGuideRunnable)
        UiHandler.postActionDelay(1000, showShopGuideRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes a pending shop guide attempt so it cannot run after the view is destroyed.
        UiHandler.removeCallbacks(showShopGuideRunnable)
    }

    //身份成就的气泡引导
    private var mMeTabVipBubbleGuideView: MeTabVipBubbleGuideView? = null

    /**
     * Created by checkShowShopGuide on first use and reused afterwards.
     */
    private var showShopGuideRunnable: Runnable? = null

    /**
     * Keeps an existing bubble while its target achievement still has a bubble_msg. If there is no
     * bubble, or the target's message is gone, the old bubble is removed. A new one is then built
     * for the first achievement of type 6, provided it has a message.
     */
    private fun showAchievementGuide(
        roleAchievements: List<MeTabVipInfoJson?>?
    ) {
        // For example, a bubble at index 2 survives a refresh whose item 2 still has text. It is
        // dropped when item 2 arrives with an empty message, or when the list shrinks to two items
        // and getOrNull returns null.
        var shouldReShowGuide = mMeTabVipBubbleGuideView?.targetHolderPosition?.let {
            roleAchievements?.getOrNull(it)?.bubble_msg.isNullOrEmpty()
        } ?: true
        if (shouldReShowGuide) {
            dismissAchievementGuideView()
        } else {
            return
        }

        val achievementGuideContainer = getBinding()?.flAchievementGuideContainer ?: return
        val targetAchievement =
            roleAchievements?.withIndex()?.firstOrNull { it.value?.type == 6 } ?: return
        val bubbleMsg = targetAchievement.value?.bubble_msg
        if (bubbleMsg.isNullOrEmpty()) {
            return
        }

        // The bubble forwards its clicks to the achievement item it points at, so tapping it acts
        // like tapping that item, which also removes the bubble.
        mMeTabVipBubbleGuideView = MeTabVipBubbleGuideView(achievementGuideContainer.context).apply {
            setOnClickListener {
                this@MeTabFragment.mMeTabVipBubbleGuideView?.targetHolderPosition?.let { targetPosition ->
                    getBinding()?.rvAchievement?.findViewHolderForAdapterPosition(targetPosition)?.itemView?.performClick()
                }
            }
            targetHolderPosition = targetAchievement.index
            // Added invisible and positioned 200ms later. The binding check skips that step once
            // the view is gone.
            visibility = View.INVISIBLE
            setBubbleText(targetAchievement.value?.bubble_msg ?: "")
            achievementGuideContainer.postDelayed({
                if (getBinding() == null) return@postDelayed
                mMeTabVipBubbleGuideView?.apply {
                    visibility = View.VISIBLE
                }
                updateAchievementGuidePosition("postDelayed", 0)
            }, 200L)
        }
        achievementGuideContainer.addView(mMeTabVipBubbleGuideView)
        achievementGuideContainer.visibility = View.VISIBLE
    }

    /**
     * Posts to the strip so item coordinates are current. If the target item has no holder, for
     * example because it has scrolled out, the bubble is hidden; otherwise the bubble follows the
     * item's x.
     */
    private fun updateAchievementGuidePosition(
        from: String, dx: Int?
    ) {
        val vipGuide = mMeTabVipBubbleGuideView ?: return
        val pagRecycleView = getBinding()?.rvAchievement!!
        getBinding()?.rvAchievement?.post {
            val targetPosition = vipGuide.targetHolderPosition ?: return@post
            val itemHolder = pagRecycleView.findViewHolderForAdapterPosition(targetPosition)
            if (itemHolder == null) {
                if (vipGuide.visibility != View.INVISIBLE) {
                    vipGuide.visibility = View.INVISIBLE
                }
                return@post
            }
            val parentWidth = getBinding()?.clStatusAchievement?.width ?: return@post
            val itemView = itemHolder.itemView
            val itemX = itemView.x // 获取视图的X坐标
            if (vipGuide.visibility != View.VISIBLE) {
                vipGuide.visibility = View.VISIBLE
            }
            // Only the initial placement (dx 0) recomputes the edge offset. For example, parent
            // width 1000, item x 800 and bubble width 300 overflow by 100, giving an offset of
            // -100 and a bubble x of 700. Scroll events keep that offset, so the bubble moves with
            // the item.
            if (dx == 0) {
                vipGuide.itemXOffset = if (itemX + vipGuide.width > parentWidth) {
                    parentWidth - vipGuide.width - itemX
                } else {
                    0f
                }
            }
            vipGuide.x = itemX + vipGuide.itemXOffset
            vipGuide.updateArrowFollowTargetCenter(itemView)
            XLLog.d("MeTabFragment", " vipGuide.x:" + vipGuide.x)
        }
    }

    /**
     * Reports the tap only for items showing a red dot; both the response and errors are ignored.
     */
    private fun clickProfileRoleAchievement(position: Int?, data: MeTabVipInfoJson?) {
        val type = data?.type ?: return
        if (data.red_dot != true) {
            return
        }
        accountApi.clickProfileRoleAchievement(
            type
        ).compose(bindUntilEvent()).mainThread().subscribe({ json ->
        }, { throwable ->
        })
    }

    /**
     * Only a tap on the item the bubble points at removes the bubble. Clearing bubble_msg on that
     * item keeps showAchievementGuide from rebuilding the bubble from the same data.
     */
    private fun removeAchievementGuide(position: Int?, data: MeTabVipInfoJson?) {
        val vipGuide = mMeTabVipBubbleGuideView ?: return
        if (position == null || vipGuide.targetHolderPosition != position) return
        dismissAchievementGuideView()
        data?.bubble_msg = null
    }

    /**
     * Detaches the bubble and drops the reference, so updateAchievementGuidePosition and
     * removeAchievementGuide return early until a new bubble is built.
     */
    private fun dismissAchievementGuideView() {
        val vipGuide = mMeTabVipBubbleGuideView ?: return
        getBinding()?.flAchievementGuideContainer?.removeView(vipGuide)
        mMeTabVipBubbleGuideView = null
    }

    /**
     * Fills the VIP card in order: rounded backgrounds, the remind line, the mission countdown and
     * card height, styling through setSvipData, the level text and progress bar, then the
     * first-time guide.
     */
    private fun setVipCardData(data: VipCardJson) {
        getBinding()?.apply {
            tvVipLevel.setBold(true)
            tvVipLevel.setItalic(true)
            // Backgrounds are created only when absent, so repeated redraws reuse them.
            if(tvSvipHour.background == null) {
                tvSvipHour.background = (GradientDrawable().apply {
                    setColor(ColorUtils.parseColor("#1AFFFFFF"))
                    cornerRadius = 4.dp
                })
                tvSvipMin.background = (GradientDrawable().apply {
                    setColor(ColorUtils.parseColor("#1AFFFFFF"))
                    cornerRadius = 4.dp
                })
                tvSvipSec.background = (GradientDrawable().apply {
                    setColor(ColorUtils.parseColor("#1AFFFFFF"))
                    cornerRadius = 4.dp
                })
            }

            if(vVipProgressBg.background == null) {
                vVipProgressBg.background = (GradientDrawable().apply {
                    setColor(ColorUtils.parseColor("#80FFFFFF"))
                    cornerRadius = 2.dp
                })
            }
            if(data.task_remind_msg.isNullOrEmpty()) {
                tvTaskRemind.visibility = View.GONE
                ivTaskIcon.visibility = View.GONE
            } else {
                tvTaskRemind.setTextColor(ColorUtils.parseColor(data.progress_bar_colour))
                tvTaskRemind.visibility = View.VISIBLE
                tvTaskRemind.text = data.task_remind_msg
                ivTaskIcon.visibility = View.VISIBLE
                ivTaskIcon.glideLoad(data.reward_icon)
            }

            // Remaining mission time in seconds, with task_countdown treated as an epoch-seconds
            // deadline and missing meaning 0. For example, a deadline 3725s ahead gives 3725 and
            // starts the countdown.
            val vipMissionTime =
                ((data.task_countdown ?: 0) - (System.currentTimeMillis() / 1000))
            if (vipMissionTime > 0) {
                flVipLimitMission.visibility = View.VISIBLE
                tvVipLimitContent.text = data.task_msg
                // The card height is the screen width divided by a fixed ratio. The smaller
                // divisor, used while a mission runs or a remind line is shown, gives a taller
                // card.
                ivVipBg.setSize(
                    UIUtils.getScreenWidth(), (UIUtils.getScreenWidth() / 2.5337837f).toInt()
                )
                setVipLimitMissionTime(vipMissionTime)
            } else {
                if (data.task_remind_msg.isNullOrEmpty()) {
                    flVipLimitMission.visibility = View.GONE
                    ivVipBg.setSize(
                        UIUtils.getScreenWidth(), (UIUtils.getScreenWidth() / 3.2894738f).toInt())
                } else {
                    ivVipBg.setSize(
                        UIUtils.getScreenWidth(), (UIUtils.getScreenWidth() / 2.5337837f).toInt()
                    )
                }
            }

            setSvipData(data)

            tvVipLevel.text =
                if (HiyaBase.isRtl()) {
                    " ${data.cur_level?.vip_type?.uppercase()} ${data.cur_level?.level}"
                } else {
                    "${data.cur_level?.vip_type?.uppercase()} ${data.cur_level?.level} "
                }

            // Bar width is out of 200dp. No next level, or next level 0, fills the bar. Otherwise
            // the width is cur exp / next exp, clamped to 0..1 and at least 1px. For example, 300
            // of 1200 gives 50dp, and a next exp of 0 keeps the ratio at 1.
            if (data.next_level != null) {
                if (data.next_level?.level == 0) {
                    vVipProgress.setSize(200.dp.toInt())
                } else {
                    var mProgress = 1f
                    if ((data.next_level?.exp ?: 0L) > 0L) {
                        val exp: Long = data.cur_level?.exp ?: 0L
                        mProgress = (exp / (data.next_level?.exp ?: 1L).toFloat())
                    }
                    mProgress = mProgress.coerceIn(0f, 1f)
                    val width: Int = (200.dp * mProgress).toInt().coerceAtLeast(1)
                    vVipProgress.setSize(width)
                }
            } else {
                vVipProgress.setSize(200.dp.toInt())
            }

            if (data.is_retention == true) {
                tvVipUpgrade.text = resources.getString(R.string.VIP_Level_Button2)
            } else {
                tvVipUpgrade.text = resources.getString(R.string.VIP_Level_Button1)
            }

            // The top label changes only when top is present; otherwise it keeps its previous
            // text.
            if (!data.top.isNullOrEmpty()) {
                tvVipTop.text = resources.getString(
                    R.string.Top_Privilege_Level2, "${data.top}"
                )
            }
            // Names the next level as the upper-cased type followed directly by the level; for
            // example, type vip and level 3 give VIP3.
            tvVipPrivilege.text = resources.getString(
                R.string.Privilege_next_level, "${data.next_level?.vip_type?.uppercase()}${
                    data.next_level?.level
                }"
            )
        }
        checkVipCardGuide()
    }

    /**
     * Shows the VIP level guide once. The preference defaults to true and is set to false right
     * after the sheet is shown. Both steps run in a post on flSvip, after first checking that the
     * host activity is not destroyed.
     */
    private fun checkVipCardGuide() {
        val pref = AppInstances.getCommonPreference()
        val shouldShow = pref.getBoolean("key_me_tab_vip_card_guide", true)
        if (!shouldShow) return
        val flSvip = getBinding()?.flSvip ?: return
        flSvip.post {
            if (ActivityUtils.isDestroy(context)) return@post
            VipLevelGuideSheet1(
                context as Activity, flSvip
            ).showInOption()
            pref.edit().apply { putBoolean("key_me_tab_vip_card_guide", false) }.apply()
        }
    }

    /**
     * Spacing depends on the level. Level 10 is in 8..16 and above 7, so it gets 32dp under
     * llVipLevel, 34dp under the upgrade button and 10dp under the mission frame. Level 5 gets 28,
     * 30 and 14dp; level 17 gets 28, 34 and 14dp. Only level 16 uses the dark upgrade text colour.
     */
    private fun setSvipData(data: VipCardJson) {
        getBinding()?.apply {
            if(data.cur_level?.level ?: 0 in 8..16) {
                llVipLevel.setMargin(null, null, 32.dp.toInt())
            } else {
                llVipLevel.setMargin(null, null, 28.dp.toInt())
            }

            if(data.cur_level?.level ?: 0 > 7) {
                tvVipUpgrade.setMargin(null, null, 34.dp.toInt())
            } else {
                tvVipUpgrade.setMargin(null, null, 30.dp.toInt())
            }


            if(data.cur_level?.level ?: 0 in 8..16) {
                flVipLimitMission.setMargin(bottom = 10.dp.toInt())
                tvTaskRemind.setMargin(bottom = 10.dp.toInt())
            } else {
                flVipLimitMission.setMargin(bottom = 14.dp.toInt())
                tvTaskRemind.setMargin(bottom = 10.dp.toInt())
            }
            if(data.cur_level?.level ?: 0 == 16) {
                tvVipUpgrade.setTextColor(ColorUtils.parseColor("#52240E"))
            } else {
                tvVipUpgrade.setTextColor(ColorUtils.parseColor("#FFFFFF"))
            }

            // Uses the card's own page background, or the default image when it has none.
            if(data.background_image.isNullOrEmpty()) {
                ivMeTabBg.glideLoad(R.drawable.ic_me_tab_topic_bg)
            } else {
                ivMeTabBg.glideLoad(data.background_image)
            }
            // The card image load is posted, so it runs after the height change made in
            // setVipCardData.
            ivVipBg.post {
                ivVipBg.glideLoad(data.card_image)
            }

            if(!data.vip_word_colour.isNullOrEmpty()) {
                tvVipLevel.setColors(getVipGradientSrc(data.vip_word_colour!!))
            }
            tvVipConversionHint.setTextColor(ColorUtils.parseColor(data.progress_bar_colour))
            tvVipConversionHint.text = data.exp_text
            tvVipConversionHint.isSelected = !data.exp_text.isNullOrEmpty()

            // The button gradient runs left to right through the listed colours, with 15dp
            // corners.
            if(!data.button_colour.isNullOrEmpty()) {
                tvVipUpgrade.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    getVipGradientSrc(data.button_colour!!)
                ).apply {
                    cornerRadius = 15.dp
                }
            }

            tvVipPrivilege.setTextColor(ColorUtils.parseColor(data.progress_bar_colour))

            // Transparent fill with a 1dp outline in the progress colour.
            tvVipTop.background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#00000000"))
                setStroke(1.dp.toInt(), ColorUtils.parseColor(data.progress_bar_colour))
                cornerRadius = 20.dp
            }
            tvVipTop.setTextColor(ColorUtils.parseColor(data.progress_bar_colour))
            vVipProgress.background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor(data.progress_bar_colour))
                cornerRadius = 2.dp
            }
        }
    }

    /**
     * One countdown tick. It recomputes the remaining seconds from memberJson each time, so a
     * refresh with a new deadline takes effect on the next tick.
     */
    private val mVipLimitMissionRunnable = Runnable {
        formatVipLimitTime(
            (memberJson?.vip_card?.task_countdown
                ?: 0) - (System.currentTimeMillis() / 1000)
        )
    }

    /**
     * Positive time sets the active colours and gift, then restarts the tick after removing any
     * pending one, so only one chain runs. Zero or less sets the greyed styling and posts no tick,
     * which is how an expired countdown stops.
     */
    private fun setVipLimitMissionTime(countdown: Long) {
        getBinding()?.apply {
            if (countdown > 0) {
                ivVipLimitGift.setImageResource(R.drawable.ic_svip_gift)
                tvVipLimitContent.setTextColor(ColorUtils.parseColor("#C74C00"))
                tvSvipHour.setTextColor(ColorUtils.parseColor("#C74C00"))
                tvSvipMin.setTextColor(ColorUtils.parseColor("#C74C00"))
                tvSvipSec.setTextColor(ColorUtils.parseColor("#C74C00"))
                tvVipPoint1.setTextColor(ColorUtils.parseColor("#C74C00"))
                tvVipPoint2.setTextColor(ColorUtils.parseColor("#C74C00"))
                ivGo.glideLoadWebp(R.drawable.ic_svip_go)
                tvSvipHour.removeCallbacks(mVipLimitMissionRunnable)
                tvSvipHour.post(mVipLimitMissionRunnable)
            } else {
                ivVipLimitGift.setImageResource(R.drawable.ic_svip_gift_grey)
                tvVipLimitContent.setTextColor(ColorUtils.parseColor("#7C7C7C"))
                tvSvipHour.setTextColor(ColorUtils.parseColor("#7C7C7C"))
                tvSvipMin.setTextColor(ColorUtils.parseColor("#7C7C7C"))
                tvSvipSec.setTextColor(ColorUtils.parseColor("#7C7C7C"))
                tvVipPoint1.setTextColor(ColorUtils.parseColor("#7C7C7C"))
                tvVipPoint2.setTextColor(ColorUtils.parseColor("#7C7C7C"))
                ivGo.glideLoad(R.drawable.ic_svip_go_grey)
            }
        }
    }

    /**
     * Negative time switches to the grey state and ends the chain. Otherwise the fields show
     * zero-padded hours, minutes and seconds, and the next tick is posted 1s later. For example,
     * 3725 shows 01, 02, 05. Hours are not wrapped, so 90000 shows 25, 00, 00. Zero shows 00, 00,
     * 00 once before the next tick turns grey.
     */
    private fun formatVipLimitTime(time: Long) {
        if (time < 0) {
            setVipLimitMissionTime(time)
            return
        }

        var time = time
        val hour = time / 1 / 60 / 60
        time %= 1 * 60 * 60
        val min = time / 1 / 60
        val s: Long = time % 60
        getBinding()?.apply {
            tvSvipHour.text = String.format(Locale.US, "%02d", hour)
            tvSvipMin.text = String.format(Locale.US, "%02d", min)
            tvSvipSec.text = String.format(Locale.US, "%02d", s)
            tvSvipHour.postDelayed(mVipLimitMissionRunnable, 1000)
        }
    }

    /**
     * A single colour is doubled, [c] to [c, c], so callers building a gradient always get at
     * least two entries; longer lists are converted as they are.
     */
    private fun getVipGradientSrc(list: List<String>): IntArray {
        if(list.size == 1) {
            val color = ColorUtils.parseColor(list[0])
            return intArrayOf(color, color)
        } else {
            val arrays = list.map { color ->
                ColorUtils.parseColor(color)
            }
            return arrays.toIntArray()
        }
    }

    /**
     * Banner ids already reported as shown by this fragment instance. The set is never cleared, so
     * each id is reported at most once per instance.
     */
    private val reportedBannerShowIds = HashSet<Long>()

    /**
     * An empty config list hides the banner area. Otherwise the data is set, and once the banner
     * has run its posted task, the current page is reported if its id is new. getRealPosition
     * converts currentItem to a data index.
     */
    fun setBanner() {
        if (LiveConfig.getLiveConfig().mixed_banner_list.isNullOrEmpty()) {
            getBinding()?.rlMeBanner?.visibility = View.GONE
        } else {
            bannerView?.setDatas(LiveConfig.getLiveConfig().mixed_banner_list)
            bannerView?.let { banner ->
                banner.post {
                    val id = (banner.adapter.getData(banner.adapter.getRealPosition(banner.currentItem)) as? LiveBannerJson)?.id
                    if (id == null || reportedBannerShowIds.add(id.toLong())) {
                        (banner.adapter as? BannerExposureReporter)?.reportShow(banner.adapter.getRealPosition(banner.currentItem))
                    }
                }
            }
            getBinding()?.rlMeBanner?.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLiveConfigEvent(event: UpdateLiveConfigEvent) {
        // Only the banner depends on the live config here.
        setConfigView()
    }

    fun setConfigView() {
        // Skipped before the binding exists; initView calls this again once the views are ready.
        if (!isAdd) {
            return
        }
        setBanner()
    }

    companion object {
        /**
         * Plain constructor; the fragment takes no arguments.
         */
        fun newInstance(): MeTabFragment {
            return MeTabFragment()
        }
    }
}
