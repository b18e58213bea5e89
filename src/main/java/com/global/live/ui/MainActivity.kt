/*
 * Hosts the app's main screen: a bottom TabLayout whose tabs come from the live config's
 * bottom_tab_info, each mapped to a fragment in mFragmetsMap that is created lazily and then only
 * shown or hidden, never replaced. onCreate reads the launch extras (url, scheme, push content,
 * ext JSON), routes to at most one deep link, builds the tabs, selects the default tab and starts
 * background work: heartbeat polling, stay-time tracking, IPC binder checks, web preloading and
 * payment retries. Every programmatic tab change goes through updateTab, which calls showFragment
 * and then setTab, while TabLayout callbacks replay the PAG icon animations and handle reselect
 * refreshes. EventBus subscribers and the ProcessDelegate foreground and background callbacks
 * update badges, report usage events and persist stay-time counters, and onDestroy removes the
 * posted runnables and listeners that onCreate set up.
 */
package com.global.live.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.compat.statusbar.setSystemBarMode
import com.global.base.HiyaBase
import com.global.base.capture.share.CaptureShareTriggerManager
import com.global.base.ext.getDp
import com.global.base.ext.glideLoadFile
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.home.GameHomeProxy
import com.global.base.home.HomeTabV2Fragment
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.IMainActivityStyleProxy
import com.global.base.home.skin.SkinManager
import com.global.base.json.ClosePageJson
import com.global.live.json.account.AccountLandingJson
import com.global.base.json.live.FooterTabJson
import com.global.base.json.live.TabInfo
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.LiveLogUtils
import com.global.live.utils.PermissionUtils
import com.global.base.utils.TBUtils
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.utils.cache.CacheUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.LiveRequestManager
import com.global.live.api.ServerHelper
import com.global.live.api.account.AccountApi
import com.global.live.api.live.BaseApi
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.base.BaseActivity
import com.global.live.base.BaseFragment
import com.global.live.base.BaseTabFragment
import com.global.live.base.HomeRoomRefreshEvent
import com.global.live.base.NBDelegate
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.common.AppController
import com.global.live.common.ConfigDataManager
import com.global.live.common.HiyaConstants
import com.global.live.common.HiyaProfilerPlugin
import com.global.live.common.LiveConfigHelper
import com.global.live.common.LocalLocationManager
import com.global.live.event.ChangeHomeRefreshEvent
import com.global.live.event.HomeTabPointEvent
import com.global.live.gpbanner.GPBannerManager
import com.global.live.network.netcheck.NetworkDetectionManager
import com.global.live.process.IPCInstance
import com.global.live.process.IPCType
import com.global.live.push.MsgSyncManager
import com.global.live.push.OpenPushMessage
import com.global.live.push.data.ChatUser
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.CloseWebEvent
import com.global.live.push.event.MessageCrumbEvent
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.auth.AccountSecurityActivity
import com.global.live.ui.auth.event.LoginEvent
import com.global.live.ui.badge.BadgeManager
import com.global.live.ui.chat.ChatFragment
import com.global.live.ui.chat.chatunion.ChatUnionInviteRoomSheet
import com.global.live.ui.down.DownManage
import com.global.live.ui.homeweb.HomeWebFragment
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.beauty.TEBeautyPanelResource
import com.global.live.ui.live.beauty.TEBeautySdk
import com.global.live.ui.live.event.LandingRequestEvent
import com.global.live.ui.live.event.MainUpdateTabAndFinshEvent
import com.global.live.ui.live.event.RequestAccountProfileEvent
import com.global.live.ui.live.event.ShowAppScore
import com.global.live.ui.live.event.ShowSecondJoinRoomEvent
import com.global.live.ui.live.event.UpdateAccountEvent
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.ui.live.floatingview.FloatingView
import com.global.live.ui.live.floatingview.LiveVideoFloatingManager
import com.global.live.ui.live.net.GroupConnection
import com.global.live.ui.live.service.LiveForegroundService
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.post.PostTabFragment
import com.global.live.ui.post.event.PostRefreshEvent
import com.global.live.ui.sheet.ExitAppSheet
import com.global.live.ui.test.SchemeAutomationReceiver
import com.global.live.ui.user.event.RefreshMemberEvent
import com.global.live.ui.webview.PayApiRetryHandler
import com.global.live.ui.webview.PayRetryHandler
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.live.ui.live.utils.SplashUtils
import com.global.live.utils.TabData
import com.global.live.utils.WebPreloadQueue
import com.global.live.utils.adjust.AdjustEventUtils
import com.global.live.utils.log.LogUploadManager
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.pag.MyPAGView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.solvevio.analytics.device.RootUtil
import com.solvevio.delegate.ProcessDelegate
import com.solvevio.image.crop.Crop
import com.solvevio.json.JSON
import com.xl.basic.coreutils.log.XLLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libpag.PAGFile
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as its own TabLayout selection listener, as the app-wide foreground/background listener
 * registered with ProcessDelegate, and as an IMainActivityStyleProxy whose tab background styling
 * is forwarded to mainStyleProxy.
 */
class MainActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    ProcessDelegate.OnAppForegroundChangeListener,
    IMainActivityStyleProxy {
    /**
     * The tab keys are used in three places: as keys of mFragmetsMap, as each TabLayout tab's tag,
     * and as the value of selectedTabPosition. onTabSelected compares tab.getTag().toString() with
     * these strings, so all three must use the same constants.
     */
    val TAB_HOME = "home"
    val TAB_POST = "post"
    val TAB_IM = "im"
    val TAB_ME = "me"
    val TAB_WEB = "web"
    /**
     * Time in ms when the account-security dialog was last shown; read lazily from the preference
     * key_fackbook_error the first time it is needed, so 0 here means not loaded yet.
     */
    var fackbookErrorTime: Long = 0

    /**
     * Both views come from the home tab's item view and are bound in initTabs; they stay null when
     * the config has no home tab, which is why every use is null-safe.
     */
    var iv_tab_refresh: ImageView? = null
    var iv_lottie_tab: MyPAGView? = null
    /**
     * Set by exit() so that a second exit path does not log the exit event or call finish() twice.
     */
    var isFinish: Boolean = false
    /**
     * Filled from the launching intent's extras in onCreate and used only there to pick the deep
     * link to open.
     */
    var url: String? = ""
    var scheme: String? = ""
    var message_id: String? = ""
    /**
     * Badge views are bound in initTabs only for tabs present in the config, so any of them may
     * remain null.
     */
    var tvBadgePost: TextView? = null
    var tvBadgeIm: TextView? = null
    var tvBadgeHome: TextView? = null
    var tvMsgMy: TextView? = null
    /**
     * Created 100 ms after onCreate by initWebPreloadQueueRunnable and destroyed and cleared in
     * onDestroy.
     */
    private var webPreloadQueue: WebPreloadQueue? = null
    /**
     * Exit sheet shown on the first back press; while it is added, the next back press really
     * leaves the app.
     */
    var sheet: ExitAppSheet? = null
    /**
     * Prevents repeated back presses from starting several exit-session database reads at once;
     * cleared in both the success and the error callback.
     */
    var isGetExitAppSession: Boolean = false
    /**
     * Limits the account-security dialog to one showing per activity instance, on top of the
     * 24-hour preference throttle.
     */
    var is_verify_facebook: Boolean = false
    var tvBadgeMy: TextView? = null
    val liveApi = LiveApi()
    val baseApi = BaseApi()
    val accountApi = AccountApi()
    /**
     * Keeps only one close-page request in flight; closeWeb ignores further CloseWebEvents until
     * the request finishes either way.
     */
    var isRequestCloseWeb: Boolean = false

    /**
     * processRunnable rebinds the IPC service only when it sees a null game binder on two checks
     * in a row, so one transient null does not trigger a rebind.
     */
    var lastBinderIsNull = false
    var payRetryHandler: PayRetryHandler? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    /**
     * The order below matters: tab data must exist before the views are built, skin resources must
     * be loaded before the tab icons are set, and routing the launch link happens before the
     * default tab is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with SchemeAutomationReceiver.unregister in onDestroy.
        SchemeAutomationReceiver.register(this)
        // The served banner's BannerConfig has no settable INDICATOR_RTL; its pager follows the layout direction.
        isActive = true
        // Fills mFragmetsMap and defaultTabName; initTabs, showFragment and setTab below all
        // iterate or look up this map, so it must run first.
        addTabFragmentData()
        // The style proxy is fetched before initTabBackground uses it; when the proxy is null, the
        // tab background is left unchanged.
        mainStyleProxy = GameHomeProxy.getGameMainActivityProxy()?.invoke()
        val tabBackgroundView = findViewById<View>(R.id.view_tab_bg)
        initTabBackground(tabBackgroundView)
        // Fills tabsSkinMap and the gradient drawables before initTabs loads the PAG icons and
        // setTab applies the tab bar background.
        setSkinRes()
        if (LiveConstants.isNewRegist) {
            LiveConstants.isNewRegist = false
        }
        // Stay-time tracking starts only when the saved flag is true and no segment is running;
        // stayTimeSustainFirstTime marks the start of the current measuring segment, and 0 means
        // stopped.
        if (showStaySustainJson.optBoolean(
                "showStayTimeSustain",
                false
            ) && stayTimeSustainFirstTime <= 0
        ) {
            //开启留存监控活动
            stayTimeSustainFirstTime = System.currentTimeMillis()
            // Restores the milliseconds accumulated in earlier sessions so that the configured
            // thresholds are measured across app launches.
            stayTimeSustainShowTime = showStaySustainJson.optLong("stayTimeSustainShowTime", 0L)
            heartbeatStayTimeSustain()
        }
        url = getIntent().getStringExtra("url")
        mDeeplink = getIntent().getStringExtra("deeplink")
        scheme = getIntent().getStringExtra("scheme")
        message_id = getIntent().getStringExtra("message_id")
        val actionId = getIntent().getStringExtra("action_id")
        // message_types defaults to 0 when the launcher did not supply it; it is only forwarded to
        // the push click event.
        val types = getIntent().getIntExtra("message_types", 0)
        val pushMessage = getIntent().getStringExtra("content")
        val ext = getIntent().getStringExtra("ext")
        // On recreation the FragmentManager restores the old tab fragments, while mFragmetsMap was
        // rebuilt with null fragments. Removing the restored ones stops them from staying in the
        // container alongside the new ones that checkPositionInit will add. Clearing the tabs lets
        // initTabs start from an empty TabLayout.
        if (savedInstanceState != null) {
            try {
                val fragmentList = supportFragmentManager.fragments
                var fragment: Fragment
                for (i in fragmentList.indices) {
                    fragment = fragmentList[i]
                    supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            } catch (e: Exception) {

            }
            findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        }

        // Malformed ext JSON leaves extJson null. Only positive main_tab_id and main_kind_id
        // values overwrite TabData, so -1 or 0 keeps whatever was already set.
        var extJson: JSONObject? = null
        if (!ext.isNullOrEmpty()) {
            try {
                extJson = JSONObject(ext)
                try {
                    val main_tab_id = extJson.optInt("main_tab_id", -1)
                    val main_kind_id = extJson.optInt("main_kind_id", -1)
                    if (main_tab_id > 0) {
                        TabData.main_tab_id = main_tab_id
                    }
                    if (main_kind_id > 0) {
                        TabData.main_kind_id = main_kind_id
                    }
                } catch (e: Exception) {

                }
            } catch (_: Exception) {

            }
        }
        // Gives -1 when ext has no quick_match_room_id and 0 when there is no ext at all; either
        // way the quick-room branch below is skipped, because it requires a value above 0.
        val quickRoomId = extJson?.optLong("quick_match_room_id", -1L) ?: 0L

        // Fetches the push instance token asynchronously. On failure, the exception message is
        // reported as a firebase_token_error event; on success, the token is sent through
        // bindToken, and both its result and its error are ignored.
        if (!ServerHelper.isCloseFirebase) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        XLLog.w("firebaseToken", "getInstanceId failed")
                        task.exception?.message?.let {
                            val pm = HashMap<String, Any>()
                            pm["error_reason"] = it
                            liveEvent(
                                "push_token",
                                "firebase_token_error", pm
                            )
                        }
                        return@addOnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result?.token
                    XLLog.d("firebaseToken", "instanceId--$token")
                    baseApi.bindToken(token)
                        .subscribe({ result ->
                        }, { t ->
                        })
                }
        }

        // Only one launch route runs, in this order of precedence: url, then scheme, then push
        // content, then quick room. A url with a message_id is logged as a push click and opened
        // with source "push"; otherwise it is opened as "external", unless GPBannerManager
        // recognises it as its own deeplink.
        if (!this.url.isNullOrEmpty()) {
            if (!this.message_id.isNullOrEmpty()) {
                val pm = HashMap<String, Any?>()
                pm["url"] = url
                pm["message_id"] = message_id
                pm["action_id"] = actionId
                pm["types"] = types
                liveEvent(
                    this, "click", "hiya_push", pm
                )
                SchemeUtils.openActivityByUrl(this, url, "push", null, null, true)
            } else if (!GPBannerManager.isGPBannerDeeplink(this.url)) {
                SchemeUtils.openActivityByUrl(this, url, "external", null, null, true)
            }
            // Runs after either url branch: any url containing "deeplink_" is also reported to the
            // enter-room analyzer.
            if (this.url?.contains("deeplink_") == true) {
                ReportEventAnalyzeManager.analyzeEnterRoomEvent(ReportEventAnalyzeManager.TYPE_DEEPLINK, "MainActivity onCreate deeplink:${this.url}")
            }
        } else if (!scheme.isNullOrEmpty()) {
            SchemeUtils.openActivityByUrl(this, scheme, null, "shanping", null, true)
        } else if (!pushMessage.isNullOrEmpty()) {
            OpenPushMessage.openUrl(this, pushMessage)
        } else if (quickRoomId > 0) {
            val openRoomFrom = extJson?.optString("open_room_from") ?: ""
            OpenRoomUtils.openRoom(this, quickRoomId, openRoomFrom)
        }
        // initDark forces dark_mode_ab to 0, so setTab's home branch chooses
        // setLightStatusBar(false); game-type apps keep whatever value TabData already holds.
        if (NBDelegate.appType() != NBDelegate.TYPE_GAME) {
            initDark()
        }
        // The tabs are built first, then the default fragment is shown, then setTab selects its
        // tab view. setTab stores selectedTabPosition before it selects the tab, so the
        // onTabSelected callback that follows sees no change and does not switch again.
        initTabs()
        showFragment(defaultTabName)
        setTab(defaultTabName)
        // Handles the auth-refresh extra, which can finish this activity right after it is set up.
        dispatchIntent()
        refreshBadge()
        // The listener is removed in onDestroy; until then onForeground and onBackground track the
        // session times below.
        ProcessDelegate.getInstance().registerListener(this)
        // Start of the current foreground session; onBackground turns the difference into the
        // appuse duration.
        startTime = System.currentTimeMillis()
        // Starts the heartbeat loop, which reschedules itself every 120 seconds while the user is
        // logged in.
        heartbeat()
        if (!ServerHelper.isCloseFirebase) {
            FirebaseCrashlytics.getInstance().setUserId(AccountManager.getInstance().getId().toString())
            FirebaseAnalytics.getInstance(this)
                .setUserId(AccountManager.getInstance().getId().toString())
        }
        // Gives the crop screen its localized button labels through static fields of Crop.
        Crop.scaleText = resources.getString(com.global.resource.R.string.scale)
        Crop.rotationText = resources.getString(com.global.resource.R.string.rotation)
        Crop.resetText = resources.getString(com.global.resource.R.string.reset)
        Crop.carryText = resources.getString(com.global.resource.R.string.carry_out)
        // Resource downloads and preloads are deferred by 3 seconds, and onDestroy removes the
        // callback if the activity dies first.
        findViewById<FrameLayout>(R.id.container).postDelayed(downLoadRunnable, 3000)
        // Restores the room floating window when a room is still joined and the video floating
        // manager is not already showing its own.
        if (RoomInstance.getInstance().isJoin() && !LiveVideoFloatingManager.isActive) {
            FloatingView.get().add()
        }
        // Retries pending payment confirmations at startup; setMainRetry(true) marks this retry as
        // started from the main screen.
        payRetryHandler = PayRetryHandler(this)
        payRetryHandler?.setMainRetry(true)
        payRetryHandler?.queryAndConfirm()
        PayApiRetryHandler().confirmApi(this)
        RoomHeartManager.getInstance().initData()
        initAB()

        GroupConnection.getInstance().connect()
        accounLanding("main_init")
        initBackground()

        checkIsRoot()
        // Binding is delayed by 100 ms and marked for retry; processRunnable later keeps checking
        // the binder every 4 seconds.
        findViewById<FrameLayout>(R.id.container).postDelayed({
            IPCInstance.getInstance().bind(this)
            IPCInstance.getInstance().isNeedRetryStart = true
        }, 100)

        // Removing before posting keeps at most one pending copy of processRunnable, even if
        // onCreate runs again on this view.
        findViewById<FrameLayout>(R.id.container).removeCallbacks(
            processRunnable
        )
        findViewById<FrameLayout>(R.id.container).postDelayed(
            processRunnable,
            4000
        )
        // When this activity is not the root of its task, the game process is sent an EXIT_PROCESS
        // message.
        if (!isTaskRoot) {
            IPCInstance.getInstance().sendGameMsg(IPCType.EXIT_PROCESS, "")
        }
        LiveConfig.isLoginConfig = false
        startLiveService()
        // Request code 100 is matched in onRequestPermissionsResult, which only logs the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
        }
        findViewById<FrameLayout>(R.id.container).postDelayed(
            initWebPreloadQueueRunnable, 100
        )
        // Effect level is read from the common preferences and defaults to 0 when it was never
        // saved.
        HiyaConstants.EFFECT_LEVEL = AppInstances.getCommonPreference().getInt("key_effect_level", 0)
        initConfig()
        initMainTabsRemind()
        // Uploads the network-check log only when NetworkDetectionManager's upload flag is set.
        if (NetworkDetectionManager.getUploadLogFlog()) {
            LogUploadManager.uploadNetCheckLog()
        }
    }

    /**
     * Despite its name, this holds a tab key string, not an index; updateTab and onTabSelected
     * compare against it to skip reselecting the current tab.
     */
    var selectedTabPosition: String = TAB_HOME
    /**
     * The insertion order follows the config list, and the first key serves as the fallback
     * default tab. Each bean's fragment stays null until checkPositionInit creates it.
     */
    private var mFragmetsMap: LinkedHashMap<String, TabFragmentBean> = LinkedHashMap()
    var defaultTabName = TAB_HOME

    /**
     * Builds one TabFragmentBean per known config id (0 home, 1 post, 2 im, 3 me, 4 web), with
     * position set to the entry's index in the list. A null or empty list falls back to ids 0 to
     * 3. Example: list [1, 0, 3] with default_id 0 gives post at 0, home at 1 and me at 2, and
     * home is the default. An unknown or null default_id leaves TAB_HOME.
     */
    private fun addTabFragmentData() {
        when (LiveConfig.liveConfig.bottom_tab_info?.default_id) {
            0 -> defaultTabName = TAB_HOME
            1 -> defaultTabName = TAB_POST
            2 -> defaultTabName = TAB_IM
            3 -> defaultTabName = TAB_ME
            4 -> defaultTabName = TAB_WEB
        }
        for ((i, info) in (LiveConfig.liveConfig.bottom_tab_info?.list?.takeIf {
            it.isNotEmpty()
        } ?: arrayListOf(TabInfo(0), TabInfo(1), TabInfo(2), TabInfo(3))).withIndex()) {
            // images[0] is the unselected animation and images[1] the selected one; both asset
            // paths also serve as keys into tabsSkinMap.
            when (info.id) {
                0 -> {
                    mFragmetsMap[TAB_HOME] = TabFragmentBean(
                        null,
                        arrayOf("anim/home_unselect.pag", "anim/home_select.pag"),
                        i,
                        TAB_HOME,
                        info
                    )
                }
                1 -> {
                    mFragmetsMap[TAB_POST] = TabFragmentBean(
                        null,
                        arrayOf("anim/feed_unselect.pag", "anim/feed_select.pag"),
                        i,
                        TAB_POST,
                        info
                    )
                }
                2 -> {
                    mFragmetsMap[TAB_IM] = TabFragmentBean(
                        null,
                        arrayOf("anim/chat_unselect.pag", "anim/chat_select.pag"),
                        i,
                        TAB_IM,
                        info
                    )
                }
                3 -> {
                    mFragmetsMap[TAB_ME] = TabFragmentBean(
                        null,
                        arrayOf("anim/me_unselect.pag", "anim/me_select.pag"),
                        i,
                        TAB_ME,
                        info
                    )
                }
                4 -> {
                    mFragmetsMap[TAB_WEB] = TabFragmentBean(
                        null,
                        arrayOf("anim/web_unselect.pag", "anim/web_select.pag"),
                        i,
                        TAB_WEB,
                        info
                    )
                }
            }
        }
        // When the configured default tab is not in the map, the first configured tab is used; for
        // example, default_id 4 with no web tab and list [1, 0] yields "post".
        if (!mFragmetsMap.containsKey(defaultTabName)) {
            mFragmetsMap.keys.firstOrNull()?.let {
                defaultTabName = it
            }
        }
    }

    /**
     * Only remind entries with tab_id 4 are handled, and they toggle the red dot on the me tab; a
     * null num counts as 0, so the dot is hidden. Errors are ignored.
     */
    private fun initMainTabsRemind(){
        liveApi.getTabRemindStatus()
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ tabRemindStatus ->
                tabRemindStatus?.list?.forEach {
                    when(it.tab_id){
                        4 -> {
                            tvMsgMy?.visibility = if ((it.num ?: 0) > 0){
                                View.VISIBLE
                            } else{
                                View.GONE
                            }
                        }
                    }
                }
            }, { t ->
            })
    }

    /**
     * The config request is retried only when LiveConfig.assetsList is null or empty.
     */
    private fun initConfig() {
        //若不为空就不再请求了
        if (LiveConfig.assetsList.isNullOrEmpty()) {
            LiveConfigHelper.retryConfig(this)
        }
    }
    /**
     * Records whether startService succeeded. A failed start leaves the flag false so that the
     * next onForeground tries again. stopLiveService asks the service to stop with the broadcast
     * "live.action_finish_service" instead of calling stopService.
     */
    var isStartLiveService = false
    private fun startLiveService(){
        if (!isStartLiveService) {
            try {
                startService(Intent(this, LiveForegroundService::class.java))
                isStartLiveService = true
            }catch (ex : Exception){

            }
        }
    }
    fun stopLiveService(){
        if (isStartLiveService) {
            try {
                sendBroadcast(Intent("live.action_finish_service"))
                isStartLiveService = false
            }catch (ex : Exception){

            }
        }
    }
    private fun initDark() {
        TabData.dark_mode_ab = 0
    }

    /**
     * RootUtil.isDeviceRooted runs on the io scheduler and the result is stored through
     * ServerHelper.setRoot; the observable emits no items and only completes.
     */
    private fun checkIsRoot() {
        val obj = Observable.unsafeCreate { subscriber: Subscriber<in Int> ->
            ServerHelper.setRoot(RootUtil.isDeviceRooted())
            subscriber.onCompleted()
        }
        obj.subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .subscribe({ integer -> }, { throwable ->

            })
    }

    /**
     * Stores the AB response in LiveConfig.abJson; on error the previous value is kept. This
     * subscription is not bound to the activity lifecycle.
     */
    private fun initAB() {
        liveApi.liveAB()
            .mainThread()
            .subscribe({ abJson ->
                LiveConfig.abJson = abJson

            }, { throwable ->
            })
    }

    /**
     * Shows the unread chat count on the im tab: 0 hides the badge as INVISIBLE, 42 shows "42",
     * and 150 shows "99+". The count is delivered through lifecycleScope, and tvBadgeIm may be
     * null when there is no im tab.
     */
    private fun refreshBadge() {
        BadgeManager.getAllChatCount(
            lifecycleScope
        ) { i ->
            if (i in 1..99) {
                tvBadgeIm?.visibility = View.VISIBLE
                tvBadgeIm?.text = i.toString()
            } else if (i > 99) {
                tvBadgeIm?.visibility = View.VISIBLE
                tvBadgeIm?.text = "99+"
            } else {
                tvBadgeIm?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * homeTabFragmentWeakReference is set only for HomeTabV3Fragment, so with the V2 home page
     * these inserts do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAppScoreEvent(showAppScore: ShowAppScore?) {
        homeTabFragmentWeakReference?.get()?.insertDataInList(showAppScore?.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSecondJoinRoomEvent(showSecondJoinRoom: ShowSecondJoinRoomEvent) {
        homeTabFragmentWeakReference?.get()?.insertDataInList(showSecondJoinRoom.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStateChange(event: LoginEvent?) {
        BadgeManager.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun message(e: MessageCrumbEvent) {
        refreshBadge()
    }

    /**
     * Besides updating the dot, this posts RefreshMemberEvent for the current account id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeTabRedPoint(e: HomeTabPointEvent) {
        refreshRedPoint(e.data, e.isShow)
        EventBus.getDefault().post(RefreshMemberEvent(AccountManager.getInstance().id))
    }

    /**
     * The deep link returned for the closed page is opened, and the guard is cleared on both
     * success and error so that later close events are accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeWeb(e: CloseWebEvent) {
        if (isRequestCloseWeb) return
        isRequestCloseWeb = true
        baseApi.liveClosePage(e.url).mainThread().subscribe({ data: ClosePageJson ->
            SchemeUtils.openActivityByUrl(this, data.deep_link)
            isRequestCloseWeb = false
        }, {
            isRequestCloseWeb = false
        })
    }

    /**
     * A refreshing home tab shows the static refresh icon; otherwise the PAG icon is restored at
     * progress 1.0, which is its last frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeHomeRefresh(e: ChangeHomeRefreshEvent?) {
        if (e != null && e.isRefresh) {
            iv_tab_refresh?.visibility = View.VISIBLE
            iv_lottie_tab?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            iv_tab_refresh?.visibility = View.INVISIBLE
            iv_lottie_tab?.visibility = View.VISIBLE
            iv_lottie_tab?.setProgress(1.0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RequestAccountProfileEvent(e: RequestAccountProfileEvent) {
        refresh()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dispatchIntent()
    }

    /**
     * An intent built by openAuthRefresh finishes this activity and starts the login flow with the
     * AUTH_MESSAGE text.
     */
    fun dispatchIntent() {
        if (intent.getBooleanExtra(IS_AUTH_REFRESH, false)) {
            finish()
            AccountManager.getInstance().login(this, intent.getStringExtra(AUTH_MESSAGE))
        }
    }

    /**
     * Sends back presses to handleMainBack, which shows the exit sheet or exits.
     */
    override fun initView() {
        setBackPressedCallback {
            handleMainBack()
        }
    }

    /**
     * The bottom bar height is dp44 plus the navigation bar height, and the bottom padding of
     * navHeight keeps the icons above the navigation bar. Example: with dp44 at 132 px and
     * navHeight at 63 px, the bar is 195 px tall with 63 px of bottom padding. The skin image uses
     * 50 dp plus navHeight.
     */
    override fun initWindowInsets() {
        super.initWindowInsets()
        UIPxUtils.setNavHeight(navHeight)
        UIPxUtils.setStatusBarsHeight(statusBarsHeight)
        UIPxUtils.setMainBottomTabHeight(UIPxUtils.dp44 + navHeight)
        findViewById<TabLayout>(R.id.tabLayout)
            .layoutParams.height = UIPxUtils.getMainBottomTabHeight()
        findViewById<TabLayout>(R.id.tabLayout)
            .setPaddingRelative(0, 0, 0, navHeight)
        findViewById<View>(R.id.view_tab_bg)
            .layoutParams.height = UIPxUtils.getMainBottomTabHeight()
        findViewById<View>(R.id.view_tab_bg)
            .setPaddingRelative(0, 0, 0, navHeight)

        findViewById<ImageView>(R.id.iv_tab_bg)
            .layoutParams.height = 50.getDp().toInt() + navHeight
        findViewById<ImageView>(R.id.iv_tab_bg)
            .setPaddingRelative(0, 0, 0, navHeight)


    }

    /**
     * Makes sure the target fragment exists, then shows it and hides every other created fragment,
     * each in its own transaction. commitAllowingStateLoss lets this run even after the state has
     * been saved. An unknown key only shows the default tab's fragment and hides nothing.
     */
    private fun showFragment(tabKey: String) {
        checkPositionInit(tabKey)
        if (mFragmetsMap.containsKey(tabKey)) {
            for ((_, fragmentBean) in mFragmetsMap) {
                fragmentBean.fragment?.let { f ->
                    if (tabKey == fragmentBean.tag) {
                        supportFragmentManager.beginTransaction()
                            .show(f)
                            .commitAllowingStateLoss()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .hide(f)
                            .commitAllowingStateLoss()
                    }
                }
            }
        } else {
            checkPositionInit(defaultTabName)
            mFragmetsMap[defaultTabName]?.let {
                it.fragment?.let { f ->
                    supportFragmentManager.beginTransaction()
                        .show(f)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Creates a tab's fragment on first use and adds it to the container hidden, tagged with the
     * tab key; showFragment then reveals it. For home, TabData.is_new_homepage selects V3 or V2,
     * and only V3 receives the deeplink and is stored in homeTabFragmentWeakReference.
     */
    private fun checkPositionInit(tab: String) {
        mFragmetsMap[tab]?.let {
            if (null == it.fragment) {
                if (tab == TAB_HOME) {
                    it.fragment = if(TabData.is_new_homepage) {
                        HomeTabV3Fragment.newInstance().apply {
                            setDeeplink(mDeeplink)
                            homeTabFragmentWeakReference = WeakReference(this)
                        }
                    }else {
                        HomeTabV2Fragment.newInstance()
                    }
                } else if (tab == TAB_POST) {
                    it.fragment = PostTabFragment.newInstance()
                } else if (tab == TAB_IM) {
                    it.fragment = ChatFragment.newInstance()
                } else if (tab == TAB_ME) {
                    it.fragment = MeTabFragment.newInstance()
                }else if(tab == TAB_WEB){
                    it.fragment = HomeWebFragment.newInstance(it.tabInfo)
                }
                it.fragment?.let { f ->
                    supportFragmentManager.beginTransaction()
                        .add(R.id.container, f, it.tag)
                        .hide(f)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    val dp16: Int by lazy { UIUtils.dpToPx(16f) }

    /**
     * Adds one tab per map key, in map order, each tagged with its key. Every tab first gets its
     * selected animation as its composition, without playing it. The listener is added only after
     * the loop, so adding the tabs does not send selection callbacks to this activity.
     */
    private fun initTabs() {
        for (tag in mFragmetsMap.keys) {
            val tabItemView = LayoutInflater.from(this).inflate(
                R.layout.tab_item, findViewById<View>(R.id.tabLayout) as ViewGroup, false
            )
            // Stable view ids are given to the four fixed tabs only when
            // ServerHelper.isSwitchDebug is set; the web tab never gets one.
            if (ServerHelper.isSwitchDebug) {
                if (TAB_HOME == tag) {
                    tabItemView.id = R.id.id_tab_home
                } else if (TAB_POST == tag) {
                    tabItemView.id = R.id.id_tab_post
                } else if (TAB_IM == tag) {
                    tabItemView.id = R.id.id_tab_im
                } else if (TAB_ME == tag) {
                    tabItemView.id = R.id.id_tab_me
                }
            }
            // With more than four tabs and a getPhysicsScreenSize value below 375, the centre
            // badge gets a 16 dp start margin.
            if(mFragmetsMap.size > 4 && UIUtils.getPhysicsScreenSize() < 375){
                (tabItemView.findViewById<View>(R.id.view_badge_center).layoutParams as ViewGroup.MarginLayoutParams).marginStart = dp16
            }
            val tab = findViewById<TabLayout>(R.id.tabLayout)
                .newTab()
                .setCustomView(tabItemView)
                .setTag(tag)
            findViewById<TabLayout>(R.id.tabLayout)?.addTab(tab)
            if (TAB_HOME == tag) {
                iv_tab_refresh = tabItemView.findViewById(R.id.iv_tab_refresh)
                iv_lottie_tab = tabItemView.findViewById(R.id.iv_lottie_tab)
            }
            if (TAB_IM == tag) {
                tvBadgeIm = tabItemView.findViewById(R.id.tv_badge)
            } else if (TAB_POST == tag) {
                tvBadgePost = tabItemView.findViewById(R.id.tv_badge)
            } else if (TAB_ME == tag) {
                tvBadgeMy = tabItemView.findViewById(R.id.tv_badge)
                tvMsgMy = tabItemView.findViewById(R.id.tv_red_msg)
            } else if (TAB_HOME == tag) {
                tvBadgeHome = tabItemView.findViewById(R.id.tv_red_msg)
            }
            mFragmetsMap[tag]?.let { tabFragmentBean ->
                val images = tabFragmentBean.images
                tab.customView?.let { tabCustomView ->
                    val ivLottieTab = tabCustomView.findViewById<MyPAGView>(R.id.iv_lottie_tab)
                    loadTabPAGRes(images[1])?.let { file ->
                        ivLottieTab?.let {
                            it.setComposition(file)
                        }
                    }
                }
            }
        }
        findViewById<TabLayout>(R.id.tabLayout)?.addOnTabSelectedListener(this)
    }

    /**
     * tab_id 1 shows the home dot only while the TabLayout index is not 0, and always hides it
     * when isShow is false. tab_id 4 sets the me dot only while the index is not 3: visible for
     * type 2, or for type 1 with num above 0 (type 1 with num 0 hides it). tab_id 2 and 3 are
     * ignored. The checks use TabLayout indices, not tab keys.
     */
    private fun refreshRedPoint(data: FooterTabJson?, isShow: Boolean) {
        when (data?.tab_id) {
            1 -> tvBadgeHome?.let {
                if (isShow) {
                    if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition != 0) {
                        it.visibility = View.VISIBLE
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
            2, 3 -> {}
            4 -> tvMsgMy?.let {
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition != 3) {
                    it.visibility = if (data?.type == 1 && (data?.num ?: 0) > 0 || data?.type == 2) View.VISIBLE else View.GONE;
                }
            }
        }
    }

    /**
     * The same flag is passed for both the status bar and the navigation bar.
     */
    fun setLightStatusBar(dark: Boolean) {
        setSystemBarMode(dark, dark)
    }

    /**
     * Built by setSkinRes from the skin's colour pairs; they stay null when the skin gives fewer
     * than two colours, and setTab then leaves the background alone.
     */
    var tabLightBGDrawable: GradientDrawable? = null
    var tabDarkBGDrawable: GradientDrawable? = null

    /**
     * Selecting the tab fires onTabSelected if the selection changes. The selected animation is
     * then played once from frame 0; when loading fails, the icon is left as it was.
     */
    private fun setTabViewIndex(tabKey: String) {
        mFragmetsMap[tabKey]?.let {
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(it.position)?.select()
            val ivLottieTab = findViewById<TabLayout>(R.id.tabLayout)
                .getTabAt(it.position)?.customView?.findViewById<MyPAGView>(R.id.iv_lottie_tab)
            val file = loadTabPAGRes(it.images[1])
            if (null != file) {
                ivLottieTab?.setComposition(file)
                ivLottieTab?.setProgress(0.0)
                ivLottieTab?.setRepeatCount(1)
                ivLottieTab?.play()
            }
        }
    }

    /**
     * Requires a key that is in the map; any other key is redirected to defaultTabName, which
     * addTabFragmentData keeps in the map whenever the map has entries. The key is stored before
     * the tab view is selected, so the callback does not treat it as a change.
     */
    private fun setTab(tabKey: String) {
        if (mFragmetsMap.containsKey(tabKey)) {

            selectedTabPosition = tabKey

            setTabViewIndex(tabKey)
            if (tabKey == TAB_IM) {
                val pm = HashMap<String, Any>()
                pm["page"] = "all"
                liveEvent(this, "show", "message", pm)
            } else if (tabKey == TAB_ME) {
                liveEvent(this, "show", "my")
                tvMsgMy?.visibility = View.GONE
            } else if(tabKey == TAB_WEB){
                val pm = HashMap<String, Any?>()
                pm["union_id"] = LiveConfig.liveConfig.union_id
                liveEvent("click", "homepage_event_tab", pm)
            } else if (tabKey == TAB_HOME) {
                liveEvent(this, "show", "homepage")
            }
            // Runs after selectedTabPosition is updated, so the capture-share monitor sees the new
            // tab.
            updateMainTabCaptureShareMonitor()
            //状态栏的颜色；
            if (tabKey == TAB_HOME) {
                if (TabData.dark_mode_ab == 1) {
                    setLightStatusBar(true)
                } else {
                    setLightStatusBar(false)
                }
            } else if(tabKey == TAB_WEB){
                setLightStatusBar(false)
            } else {
                setLightStatusBar(true) //黑色 true
            }

            //背景颜色
            if (tabKey == TAB_ME) {
                if (findViewById<ImageView>(R.id.iv_tab_bg).visibility == View.GONE) {
                    findViewById<TabLayout>(R.id.tabLayout)
                        .setBackgroundColor(resources.getColor(com.global.resource.R.color.live_white))
                }
            } else {
                findViewById<TabLayout>(R.id.tabLayout)
                    .setBackgroundColor(resources.getColor(com.global.resource.R.color.transparent))
            }

            // Home and web use the dark skin gradient and all other tabs the light one; without a
            // gradient, the bar keeps the colour set just above.
            if (tabKey == TAB_HOME) {
                if (null != tabDarkBGDrawable) {
                    findViewById<TabLayout>(R.id.tabLayout)
                        .setBackgroundColor(resources.getColor(com.global.resource.R.color.transparent))
                    findViewById<View>(R.id.view_tab_bg).background = tabDarkBGDrawable
                }
            } else if(tabKey == TAB_WEB){
                if (null != tabDarkBGDrawable) {
                    findViewById<TabLayout>(R.id.tabLayout)
                        .setBackgroundColor(resources.getColor(com.global.resource.R.color.transparent))
                    findViewById<View>(R.id.view_tab_bg).background = tabDarkBGDrawable
                }
            } else {
                if (null != tabLightBGDrawable) {
                    findViewById<TabLayout>(R.id.tabLayout)
                        .setBackgroundColor(resources.getColor(com.global.resource.R.color.transparent))
                    findViewById<View>(R.id.view_tab_bg).background = tabLightBGDrawable
                }
            }
            ChatUnionInviteRoomSheet.requestUnionReceptionMatchAnchor()
        } else {
            setTab(defaultTabName)
        }
    }

    /**
     * Everything here depends on the home skin JSON; when it is null, nothing changes, and any
     * exception is only printed. setSkinTabsRes runs first so that tabsSkinMap is filled before
     * initTabs loads the icons.
     */
    private fun setSkinRes() {
        try {
            XLLog.d("SkinManager", " main activity " + "setSkinRes" + SkinManager.getHomeSkinResDirectionJson())
            SkinManager.getHomeSkinResDirectionJson()?.let {
                setSkinTabsRes()
                // A skin image that exists on disk makes iv_tab_bg visible, which in turn stops
                // setTab from painting the me tab bar white.
                it.bottom_printing?.let { skin_url ->
                    SkinManager.getSinkFilePath(skin_url)?.let { file ->
                        if (file.exists()) {
                            val iv_voice = findViewById<ImageView>(R.id.iv_tab_bg)
                            iv_voice.visibility = View.VISIBLE
                            iv_voice.glideLoadFile(file.absolutePath)
                        }
                    }
                }
                // onCreate calls setSkinRes before initTabs, so iv_tab_refresh is still null here;
                // posting defers the lookup until the current main-thread message, and so
                // onCreate, has finished and initTabs has bound it.
                findViewById<ImageView>(R.id.iv_tab_bg)?.post {
                    iv_tab_refresh?.let { iv_tab_refresh ->
                        it.refresh_icon?.let { refresh_icon ->
                            SkinManager.getSinkFilePath(refresh_icon)?.let { file ->
                                if (file.exists()) {
                                    iv_tab_refresh.glideLoadFile(file.absolutePath)
                                }
                            }
                        }

                    }

                }
                // Only the first two colours are used, drawn top to bottom; a list with fewer than
                // two leaves the drawable null.
                it.bottom_background_dark?.let { dark ->
                    if (dark.size > 1) {
                        val drawable = GradientDrawable()
                        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.colors = intArrayOf(
                            ColorUtils.parseColor(dark[0]),
                            ColorUtils.parseColor(dark[1])
                        )
                        tabDarkBGDrawable = drawable
                    }
                }
                it.bottom_background_light?.let { light ->
                    if (light.size > 1) {
                        val drawable = GradientDrawable()
                        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.colors = intArrayOf(
                            ColorUtils.parseColor(light[0]),
                            ColorUtils.parseColor(light[1])
                        )
                        tabLightBGDrawable = drawable
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prefers the skin file mapped for this asset path and falls back to the bundled asset when
     * there is no mapping or the skin load yields null. Any exception returns null, and callers
     * then skip the animation.
     */
    private fun loadTabPAGRes(assetPath: String): PAGFile? {
        return try {
            tabsSkinMap[assetPath]?.let {
                PAGFile.Load(it)
            } ?: run {
                PAGFile.Load(assets, assetPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Maps a bundled asset path such as "anim/home_select.pag" to the absolute path of the
     * downloaded skin file.
     */
    private val tabsSkinMap = mutableMapOf<String, String>()
    /**
     * Each tab's two asset paths are mapped to the matching skin field; paths with no field, or
     * for which getSinkFilePath returns null, keep using the bundled asset.
     */
    private fun setSkinTabsRes() {
        for (fragmentBean in mFragmetsMap.values) {
            for (path in fragmentBean.images) {
                val url = when (path) {
                    "anim/home_unselect.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.room_icon_quit_dynamic
                    }
                    "anim/feed_unselect.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.discover_icon_quit_dynamic
                    }
                    "anim/chat_unselect.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.chat_icon_quit_dynamic
                    }
                    "anim/me_unselect.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.homepage_icon_quit_dynamic
                    }
                    "anim/web_unselect.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.celebration_icon_quit_dynamic
                    }

                    "anim/home_select.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.room_icon_dynamic
                    }
                    "anim/feed_select.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.discover_icon_dynamic
                    }
                    "anim/chat_select.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.chat_icon_dynamic
                    }
                    "anim/me_select.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.homepage_icon_dynamic
                    }
                    "anim/web_select.pag" -> {
                        SkinManager.getHomeSkinResDirectionJson()?.celebration_icon_dynamic
                    }
                    else -> null
                }
                SkinManager.getSinkFilePath(url)?.let {
                    tabsSkinMap[path] = it.absolutePath
                }
            }
        }
    }


    /**
     * A count of 0 or below hides the post badge as INVISIBLE, 1 to 99 shows the number, and 100
     * shows "99+".
     */
    fun showPostBadge(cnt: Int) {
        if (cnt <= 0) {
            tvBadgePost?.visibility = View.INVISIBLE
        } else {
            tvBadgePost?.visibility = View.VISIBLE
            if (cnt > 99) {
                tvBadgePost?.let {
                    it.text = "99+"
                }
            } else {
                tvBadgePost?.text = cnt.toString()
            }
        }
    }


    /**
     * Time of the last selection; onTabReselected ignores a reselect that arrives within 100 ms of
     * it.
     */
    var tabSelectTime: Long = 0
    /**
     * Acts only when the tag differs from the current key. When TabData.isShowRefresh is set,
     * leaving home restores the PAG icon at its last frame and entering home shows the refresh
     * icon. Entering home also clears a visible home dot and requests the "home_tab" landing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelectTime = System.currentTimeMillis()
        if (null != tab && null != tab.getTag()) {
            val pos = tab.getTag().toString()
            if (pos != selectedTabPosition) {
                updateTab(pos)
                if (pos != TAB_HOME) {
                    if (TabData.isShowRefresh) {
                        iv_tab_refresh?.visibility = View.INVISIBLE
                        iv_lottie_tab?.let {
                            it.visibility = View.VISIBLE
                            it.setProgress(1.0)
                        }
                    }
                } else {
                    if (TabData.isShowRefresh) {
                        iv_tab_refresh?.visibility = View.VISIBLE
                        iv_lottie_tab?.visibility = View.INVISIBLE
                    }
                }
                if (pos == TAB_HOME) {
                    if (tvBadgeHome != null && tvBadgeHome?.visibility == View.VISIBLE) {
                        refreshRedPoint(
                            FooterTabJson(1),
                            false
                        )
                    }
                    //首页回落参数
                    accounLanding("home_tab")

                }
            }
        }
    }

    /**
     * Both ids are ignored; only the home tab is selected.
     */
    fun openHomeTab(main_tab_id: Int?, main_kind_id: Int?) {
        updateTab(TAB_HOME)
    }
    /**
     * During main init it only sets the default and creates the home fragment, because onCreate
     * shows it afterwards; otherwise it switches tabs. openLiveTab is called only when home is a
     * HomeTabV3Fragment.
     */
    fun openLiveListLiveTab(isMainInit: Boolean){
        if(isMainInit){
            defaultTabName = TAB_HOME
            checkPositionInit(defaultTabName)
        }else{
            updateTab(TAB_HOME)
        }
        (mFragmetsMap[TAB_HOME]?.fragment as? HomeTabV3Fragment)?.openLiveTab()
    }

    fun openDressTab(){
        updateTab(TAB_IM)
    }

    /**
     * A reselect with a different key switches normally. Reselecting post more than 100 ms after
     * selection posts PostRefreshEvent. Reselecting home with isShowRefresh set scrolls to the top
     * and refreshes, restores the PAG icon and clears the flag, so the next reselect does nothing
     * until it is set again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (null != tab && null != tab.getTag()) {
            val pos = tab.getTag().toString()
            if (pos != selectedTabPosition) {
                updateTab(pos)
            } else {
                if (pos == TAB_POST && System.currentTimeMillis() - tabSelectTime > 100) {
                    EventBus.getDefault().post(PostRefreshEvent())
                }
                if (pos == TAB_HOME) {
                    if (TabData.isShowRefresh && System.currentTimeMillis() - tabSelectTime > 100) {
                        val pm = HashMap<String, Any>()
                        liveEvent(
                            this, "click",
                            "back_to_top", pm
                        )
                        // 双击回到首页顶部并刷新数据
                        EventBus.getDefault().post(HomeRoomRefreshEvent())
                        iv_tab_refresh?.visibility = View.INVISIBLE
                        iv_lottie_tab?.let {
                            it.visibility = View.VISIBLE
                            it.setProgress(1.0)
                        }
                        TabData.isShowRefresh = false
                    }
                }
            }
        }
    }

    /**
     * Plays the tab's unselected animation once from frame 0; tabs without a tag or a bean are
     * skipped.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val ivLottieTab = tab?.getCustomView()?.findViewById<MyPAGView>(R.id.iv_lottie_tab)
        val tabFragmentBean = tab?.getTag()?.let { mFragmetsMap[it.toString()] }
        tabFragmentBean?.let {
            val file = loadTabPAGRes(tabFragmentBean.images[0])
            if (null != file) {
                ivLottieTab?.setComposition(file)
                ivLottieTab?.setProgress(0.0)
                ivLottieTab?.setRepeatCount(1)
                ivLottieTab?.play()
            }
        }
    }

    /**
     * The account profile is fetched only on the first resume of this instance; later refreshes
     * come from RequestAccountProfileEvent.
     */
    var isFirst = true
    override fun onResume() {
        super.onResume()
        showAccountSecurityDialog()
        if (isFirst) {
            refresh()
            isFirst = false
        }
        ChatUnionInviteRoomSheet.showCacheSheet();
        ChatUnionInviteRoomSheet.requestUnionReceptionMatchAnchor();
        updateMainTabCaptureShareMonitor()
    }

    /**
     * Returns the same numbering as default_id and TabInfo ids: post 1, im 2, me 3, web 4, and 0
     * for home or anything else.
     */
    fun getCurrentTabID(): Int {
        if(selectedTabPosition == TAB_POST) {
            return 1
        }
        if(selectedTabPosition == TAB_IM) {
            return 2
        }
        if(selectedTabPosition == TAB_ME) {
            return 3
        }
        if(selectedTabPosition == TAB_WEB) {
            return 4
        }
        return 0
    }

    /**
     * Runs only when logged in. The saved profile is broadcast as UpdateAccountEvent, which
     * updateAccountEvent below uses for the security dialog and the me badge.
     */
    private fun refresh() {
        if (AccountManager.getInstance().isLogin(this)) {
            accountApi.accountProfile()
                .mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe(onNext = { member ->
                    AccountManager.getInstance().saveToPreference(member, "MainActivity")
                    EventBus.getDefault().post(UpdateAccountEvent(member))
                })
        }
    }

    override fun onPause() {
        AdjustEventUtils.day0Time10min()
        AdjustEventUtils.day0Time20min()
        // Screen-capture monitoring stops whenever the activity is paused; onResume restarts it
        // through updateMainTabCaptureShareMonitor.
        mainTabCaptureShareTriggerManager.stop()
        super.onPause()
    }

    /**
     * The preload views live in the ml_preload container. The current URL from AppController is
     * queued first, and the game preload list is then requested and added.
     */
    private fun initWebPreloadQueue() {
        webPreloadQueue = WebPreloadQueue(
            this,
            findViewById<FrameLayout>(R.id.ml_preload),
            "2"
        )

        //默认一个队列
        webPreloadQueue?.enqueue(AppController.instance?.getCurUrl())
        //拉取游戏预加载队列
        webPreloadQueue?.requestGamePreloadInfo()
    }

    /**
     * Removes every runnable posted by this activity before super.onDestroy, so none runs against
     * a destroyed activity.
     */
    override fun onDestroy() {
        SchemeAutomationReceiver.unregister(this)
        findViewById<FrameLayout>(R.id.container).removeCallbacks(
            initWebPreloadQueueRunnable
        )
        webPreloadQueue?.destroy()
        webPreloadQueue = null

        mainTabCaptureShareTriggerManager.stop()

        isActive = false
        LiveLogUtils.saveStartTimeLog()
        ProcessDelegate.getInstance().removeListener(this)
        startTime = 0
        showTime = 0
        cancelPolling()
        findViewById<TabLayout>(R.id.tabLayout).removeCallbacks(pollingTaskStayTimeSustain)
        // Exceptions from the release, cache clearing and stay-time save are swallowed so that the
        // remaining teardown still runs.
        try {
            LocalLocationManager.getInstance().release()
            if(PermissionUtils.isReadAndWrite(this)) {
                CacheUtils.clearExitCache()
            }
            // An open stay-time segment is saved one last time; unlike onBackground,
            // stayTimeSustainFirstTime is not reset here.
            if(stayTimeSustainFirstTime > 0) {
                saveStaySustain()
            }
        }catch (ex : Exception){

        }
        MsgSyncManager.getInstance().chatGroupEnterJson = null
        IPCInstance.getInstance().unbind()
        findViewById<FrameLayout>(R.id.container).removeCallbacks(
            processRunnable
        )
        findViewById<FrameLayout>(R.id.container).removeCallbacks(downLoadRunnable)
        findViewById<FrameLayout>(R.id.container).removeCallbacks(lostUserRecallRunnable)
        super.onDestroy()
    }

    /**
     * Reports the finished foreground session in seconds. Example: startTime 1,000,000 and now
     * 1,125,400 give dur 125. The time is added to showTime, and startTime is zeroed so that a
     * second background callback cannot count it again. The stay-time segment is saved and closed,
     * and the live service stops unless a room is joined.
     */
    override fun onBackground(activity: Activity?, duration: Long, start: Long, end: Long) {
        HiyaProfilerPlugin.isForeground = false
        startBackGround = System.currentTimeMillis()
        if (startTime != 0L) {
            val pm = HashMap<String, Any?>()
            val t = System.currentTimeMillis() - startTime
            pm["dur"] = t / 1000
            pm["push"] = if (TBUtils.isNotificationEnabled(this)) 1 else 0
            checkLocationPermission()
            pm["location"] = AppController.instance?.location
            pm["product_type"] = LiveConfig.liveConfig.device_mark?.level
            pm["star_score"] = LiveConfig.liveConfig.device_mark?.score
            liveEvent(
                this, "foreground",
                "appuse", pm
            )
            showTime += t
            startTime = 0
        }
        saveStaySustain()
        stayTimeSustainFirstTime = 0
        AdjustEventUtils.day0Time10min()
        AdjustEventUtils.day0Time20min()
        if (!RoomInstance.getInstance().isJoin()) {
            stopLiveService();
        }
    }

    /**
     * Sets location to 0 when fine location is not granted on API 23 and up, and to 1 otherwise;
     * the appuse events read this value right afterwards.
     */
    private fun checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AppController.instance?.location = 0

        } else {
            AppController.instance?.location = 1
        }
    }

    /**
     * Starts a new session and resumes a joined room. Example: after 300 seconds in the background
     * with splash_screen_dur 180 (default 18000 when unset), 300 > 180 and, if
     * SplashUtils.needShow(), the splash is shown again; otherwise the landing and config report
     * run. Stay-time tracking restarts when it is flagged on and stopped.
     */
    override fun onForeground(activity: Activity?, duration: Long, start: Long, end: Long) {
        HiyaProfilerPlugin.isForeground = true
        startTime = System.currentTimeMillis()
        val pm = HashMap<String, Any?>()
        pm["use_mod"] = "hot"
        pm["push"] = if (TBUtils.isNotificationEnabled(this)) 1 else 0
        checkLocationPermission()
        pm["location"] = AppController.instance?.location
        pm["product_type"] = LiveConfig.liveConfig.device_mark?.level
        pm["star_score"] = LiveConfig.liveConfig.device_mark?.score
        liveEvent(
            this, "background",
            "appuse", pm
        )

        if (RoomInstance.getInstance().isJoin()) {
            LiveConstants.isInLive = true
            RoomInstance.getInstance().onRetry()
        }
        startLiveService();
        val duration = LiveConfig.liveConfig.splash_screen_dur ?: 18000
        if (startBackGround != 0L && (System.currentTimeMillis() - startBackGround) / 1000 > duration && SplashUtils.needShow()) {
            ReSplashActivity.open(this)
            startBackGround = 0
        } else {
            if (this@MainActivity.isResume) {
                accounLanding("foreground")
            }
            baseApi.configReport(filesDir.absolutePath)
                .subscribe({ emptyJson ->
                }, { t ->
                })
        }
        if (showStaySustainJson.optBoolean("showStayTimeSustain", false) && stayTimeSustainFirstTime <= 0) {
            //开启留存监控活动
            stayTimeSustainFirstTime = startTime
            findViewById<TabLayout>(R.id.tabLayout).removeCallbacks(pollingTaskStayTimeSustain)
            heartbeatStayTimeSustain()
        }
    }

    /**
     * Cancels any pending poll and, when logged in, sends a heartbeat, scheduling the next one 120
     * seconds after either success or error. When logged out, nothing is rescheduled, so the loop
     * stops.
     */
    fun heartbeat() {
        cancelPolling()
        if (AccountManager.getInstance().isLogin(this)) {
            accountApi.heartbeat()
                .compose(bindUntilEvent())
                .mainThread()
                .subscribe({ emptyJson ->
                    findViewById<TabLayout>(R.id.tabLayout)
                        .postDelayed(pollingTask, 120000L)
                }, { t ->
                    findViewById<TabLayout>(R.id.tabLayout)
                        .postDelayed(pollingTask, 120000L)
                })
        }
    }

    /**
     * Runs every 15 s while a segment is open. Each run folds the elapsed time into the total and
     * starts a new segment. Every configured minute value m has a one-minute report window [m,
     * m+1) min. Example: config [5, 10] with 5 min 20 s reports 5 once; at 11 min the window for
     * 10, the last value, has passed, so tracking stops. Without config, tracking stops after 2
     * minutes.
     */
    fun heartbeatStayTimeSustain() {
        if (stayTimeSustainFirstTime > 0) {
            val configStayTime = LiveConfig.liveConfig.config_stay_time
            // With no configured thresholds, tracking is switched off for good once more than 2
            // minutes have been accumulated.
            if ((configStayTime.isNullOrEmpty()) && stayTimeSustainShowTime > TimeUnit.MINUTES.toMillis(2)) {
                showStaySustainJson!!.put("showStayTimeSustain", false)
                findViewById<TabLayout>(R.id.tabLayout).removeCallbacks(pollingTaskStayTimeSustain)
                saveStaySustain()
                stayTimeSustainFirstTime = 0
                return
            }
            saveStaySustain()
            stayTimeSustainFirstTime = System.currentTimeMillis()
            if (!configStayTime.isNullOrEmpty()) {
                for (i in configStayTime.indices) {
                    val showTime = configStayTime[i] * 60 * 1000L
                    if (stayTimeSustainShowTime >= showTime) {
                        if (stayTimeSustainShowTime < showTime + TimeUnit.MINUTES.toMillis(1)) {
                            // The per-threshold flag, keyed by the minute value as a string, keeps
                            // each threshold from being reported twice, including across launches.
                            if (!showStaySustainJson.optBoolean(configStayTime[i].toString(), false)) {
                                liveApi.stayTimeSustain(configStayTime[i]).compose(
                                    bindUntilEvent()
                                ).mainThread().progressSubscribe(onNext = { emptyJson ->
                                        showStaySustainJson!!.put(
                                            configStayTime[i].toString(), true
                                        )
                                        if (i == configStayTime.size - 1) {
                                            showStaySustainJson.put("showStayTimeSustain", false)
                                            findViewById<TabLayout>(R.id.tabLayout).removeCallbacks(
                                                pollingTaskStayTimeSustain
                                            )
                                            stayTimeSustainFirstTime = 0
                                        }
                                        saveStaySustain()
                                        if (stayTimeSustainFirstTime > 0) {
                                            stayTimeSustainFirstTime = System.currentTimeMillis()
                                        }
                                    }, false)
                            }
                        } else {
                            // The report window of the last threshold has passed without a report,
                            // so tracking is switched off.
                            if (i == configStayTime.size - 1) {
                                showStaySustainJson!!.put("showStayTimeSustain", false)
                                saveStaySustain()
                                stayTimeSustainFirstTime = 0
                                findViewById<TabLayout>(R.id.tabLayout).removeCallbacks(
                                    pollingTaskStayTimeSustain
                                )
                            }
                        }
                    }
                }
            }
            // Reposted even after tracking was switched off in this run; the next run then sees
            // stayTimeSustainFirstTime as 0 and does nothing.
            findViewById<TabLayout>(R.id.tabLayout)
                .postDelayed(pollingTaskStayTimeSustain, 15000L)
            return
        }
    }

    /**
     * Adds the time since the segment start to the total only when that start lies between 1 and
     * now. Example: start 1,000,000 and now 1,015,000 add 15,000 ms. The start is not reset here,
     * so callers must reset it to avoid counting the same interval twice. The whole JSON is
     * written to preferences on every call.
     */
    private fun saveStaySustain() {
        val current = System.currentTimeMillis()
        if (stayTimeSustainFirstTime in 1..<current) {
            stayTimeSustainShowTime += current - stayTimeSustainFirstTime
            showStaySustainJson!!.put(
                "stayTimeSustainShowTime",
                stayTimeSustainShowTime
            )
        }
        AppInstances.getCommonPreference().edit()
            .putString("key_show_stay_sustain", showStaySustainJson.toString())
            .apply()
    }

    /**
     * Maps event tab numbers 0 to 3 onto the tab keys; any other value, including 4, is ignored.
     */
    override fun mainUpdateTabAndFinshEvent(event: MainUpdateTabAndFinshEvent?) {
        event?.let {
            when (it.tab) {
                0 -> updateTab(TAB_HOME)
                1 -> updateTab(TAB_POST)
                2 -> updateTab(TAB_IM)
                3 -> updateTab(TAB_ME)
            }
        }
    }

    private val pollingTask = Runnable { heartbeat() }

    /**
     * findViewById can return null here when the content view is missing, so the check avoids an
     * exception during teardown.
     */
    private fun cancelPolling() {
        if (findViewById<TabLayout>(R.id.tabLayout) == null) {
            return
        }
        findViewById<TabLayout>(R.id.tabLayout).removeCallbacks(pollingTask)
    }

    private val pollingTaskStayTimeSustain =
        Runnable { heartbeatStayTimeSustain() }

    /**
     * Exiting takes two steps. The first back press reads the exit-chat session on the io thread;
     * a user with a non-empty name gets the ExitAppSheet, and otherwise, or on error, the app
     * exits. A back press while the sheet is added logs way 2 and falls through to the default
     * back handling.
     */
    private fun handleMainBack() {
        //退出app event
        if (sheet != null && sheet!!.isAdded) {
            val pm = HashMap<String, Any?>()
            pm["way"] = 2
            liveEvent(this, "exit", "app", pm)
            dispatchBackPressedToDefault()
            return
        }
        if (isGetExitAppSession) return
        isGetExitAppSession = true
        Observable.unsafeCreate { subscriber: Subscriber<in ChatUser> ->
            subscriber.onNext(XMessageDB.exitAppSession())
            subscriber.onCompleted()
        }
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatUser ->
                isGetExitAppSession = false
                if (null == chatUser || null == chatUser.name || chatUser.name.isEmpty()) {
                    exit()
                } else {
                    sheet = ExitAppSheet(this, chatUser)
                    sheet?.showOption()
                    val pm = HashMap<String, Any>()
                    liveEvent(
                        this,
                        "show", "exit_chat_popup", pm
                    )
                }
            }, { throwable ->
                isGetExitAppSession = false
                exit()
            })
    }

    /**
     * Logs the exit with way 0 and finishes once; the isFinish guard makes later calls return at
     * once.
     */
    fun exit() {
        if (isFinish) return
        val pm = HashMap<String, Any>()
        pm["way"] = 0
        liveEvent(this, "exit", "app", pm)
        isFinish = true
        try {
            finish()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        LocalLocationManager.getInstance().init(this).getLocation()
    }

    /**
     * No-op when the tab is already current. Otherwise the fragment is shown, the tab is updated,
     * and a lost-user recall request is made on every switch.
     */
    fun updateTab(tabKey: String) {
        if (selectedTabPosition != tabKey) {
            showFragment(tabKey)
            setTab(tabKey)
            lostUserRecall()
        }
    }

    /**
     * Capture-share monitoring runs only while the activity is resumed and a tab other than home
     * is showing.
     */
    private fun updateMainTabCaptureShareMonitor() {
        if (this@MainActivity.isResume && selectedTabPosition != TAB_HOME) {
            mainTabCaptureShareTriggerManager.start()
        } else {
            mainTabCaptureShareTriggerManager.stop()
        }
    }

    /**
     * Created on first use so that MainTabCaptureShareSceneProvider gets a fully constructed
     * activity; the second argument is a lambda that always returns false.
     */
    private val mainTabCaptureShareTriggerManager: CaptureShareTriggerManager by lazy {
        CaptureShareTriggerManager(MainTabCaptureShareSceneProvider(this), { false })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLandingRequestEvent(event: LandingRequestEvent) {
        accounLanding(event.from)
    }

    /**
     * The recall request runs 1 s after each config update, and removing the pending runnable
     * first means a burst of updates causes one request. When video live is enabled, the beauty
     * resources are downloaded and preloaded, and a device_log entry triggers a log upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveConfigEvent(event: UpdateLiveConfigEvent) {
        scheduleLostUserRecallAfterConfig()
        if (LiveConfig.liveConfig.video_live_enable == true) {
            TEBeautyPanelResource.download()
            TEBeautySdk.preload()
        }
        LiveConfig.liveConfig.device_log?.let {
            LogUploadManager.uploadDeviceLog(it, "config")
        }
    }

    private fun scheduleLostUserRecallAfterConfig() {
        findViewById<FrameLayout>(R.id.container).removeCallbacks(lostUserRecallRunnable)
        findViewById<FrameLayout>(R.id.container).postDelayed(lostUserRecallRunnable, 1000)
    }

    /**
     * Logs the start, the returned deeplink (empty when missing) or the API error, and opens the
     * deeplink only when it is non-empty.
     */
    private fun lostUserRecall() {
        liveEvent(this, "show", "lost_user_recall", hashMapOf("result" to "start api"))
        liveApi.lostUserRecall()
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe(onNext = { recallSheetJson ->
                val deeplink = recallSheetJson?.deeplink
                liveEvent(this, "show", "lost_user_recall", hashMapOf("result" to ("deeplink: ${deeplink ?: ""}")))
                if (!deeplink.isNullOrEmpty()) {
                    SchemeUtils.openActivityByUrl(this, deeplink)
                }
            }, false, onError = {
                liveEvent(this, "show", "lost_user_recall", hashMapOf("result" to "api error"))
            })
    }

    /**
     * Without a deeplink, any user_popup is passed to the V3 home fragment. With a deeplink, the
     * result is used only while the activity is resumed; otherwise it is dropped. A share landing
     * that arrives while the new-user guide is still pending waits for it, and otherwise the link
     * opens at once and home is selected when both ids are positive.
     */
    fun accounLanding(from: String) {
        accountApi.landing(from, HiyaBase.LANDING_CODE)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe(onNext = { it ->
                if (it?.deeplink.isNullOrEmpty()) {
                    if (it?.user_popup != null) {
                        homeTabFragmentWeakReference?.get()?.apply {
                            insertDataInList(it.user_popup)
                        }
                    }
                } else if (isResume) {
                    if (it?.is_share == true && isWaitNewUserSheet()) {
                        // 数据请求回来并且判定需要等新人sheet弹出之后才执行回落逻辑，那么需要等弹出回调之后再执行回落逻辑
                        delayShareLandingAction(it)
                    } else {
                        SchemeUtils.openActivityByUrl(this, it?.deeplink)
                        if ((it?.main_tab_id ?: 0) > 0 && (it?.main_kind_id ?: 0) > 0) {
                            openHomeTab(it?.main_tab_id, it?.main_kind_id)
                        }
                    }
                }
            }, false)
    }

    /**
     * Defers the landing until the home guide reports back: a false result opens the link and may
     * switch to home, and the callback clears itself after one call. With no V3 home fragment, the
     * landing is dropped.
     */
    private fun delayShareLandingAction(landingData: AccountLandingJson) {
        homeTabFragmentWeakReference?.get()?.apply {
            setInitGuideCallback {
                if(it == false){
                    SchemeUtils.openActivityByUrl(this@MainActivity, landingData.deeplink)
                    if ((landingData.main_tab_id ?: 0) > 0 && (landingData.main_kind_id ?: 0) > 0) {
                        openHomeTab(landingData.main_tab_id, landingData.main_kind_id)
                    }
                }
                setInitGuideCallback(null)
            }
        }
    }
    /**
     * True only when a V3 home fragment exists and its init guide callback has not fired yet.
     */
    private fun isWaitNewUserSheet(): Boolean = homeTabFragmentWeakReference?.get()?.run { !isInitGuideCallbackInvoke() } ?: false

    /**
     * Runs ConfigDataManager.checkAppDetectList on the io scheduler; the subscription has no error
     * handler and is not bound to the lifecycle.
     */
    fun initBackground() {
        Observable.just(true)
            .observeOn(Schedulers.io())
            .doOnNext {
                ConfigDataManager.checkAppDetectList()
            }
            .subscribe()
    }

    /**
     * Shows a blocking dialog that leads to account security when the user's config enables it and
     * no new binding exists. It is limited to once per instance and once per 86,400,000 ms (24 h),
     * unless the debug switch is on. Example: last shown 20 h ago means it is skipped. The time of
     * showing is saved for the throttle.
     */
    fun showAccountSecurityDialog() {
        AccountManager.getInstance().userInfo?.let {
            val accountBindFacebookConfig = it.bind_facebook_config
            if (!is_verify_facebook && accountBindFacebookConfig?.enable1 == true && !NBDelegate.isBindNewFacebook(AccountManager.getInstance().userInfo)) {
                if (fackbookErrorTime <= 0) {
                    fackbookErrorTime = AppInstances.getCommonPreference()
                        .getLong("key_fackbook_error", 0)
                }
                if (ServerHelper.isSwitchDebug || System.currentTimeMillis() - fackbookErrorTime >= 24 * 60 * 60 * 1000L) {
                    is_verify_facebook = true
                    GLAlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage(com.global.resource.R.string.Hiya_Fb_Main_tip)
                        .setConfirm(com.global.resource.R.string.Hiya_Fb_Main_Go_Settng) {
                            AccountSecurityActivity.open(this@MainActivity)
                        }.show()
                    AppInstances.getCommonPreference().edit()
                        .putLong(
                            "key_fackbook_error", System.currentTimeMillis()
                        )
                        .apply()
                }
            }
        }

    }


    /**
     * The me badge shows "1" when the member has only the old binding and no new one; otherwise it
     * is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAccountEvent(event: UpdateAccountEvent?) {
        showAccountSecurityDialog()
        val memberJson = event?.memberJson;
        if (memberJson?.isBindOldFacebook == true && !NBDelegate.isBindNewFacebook(memberJson)) {
            tvBadgeMy?.text = "1"
            tvBadgeMy?.visibility = View.VISIBLE
        } else {
            tvBadgeMy?.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 is the code used for the notification request in onCreate; the result is only
        // logged.
        if (requestCode == 100) {
            val permisson = hasPermissionsGranted(permissions)
            XLLog.d("onRequestPermissionsResult", "${requestCode}--$permisson")
        }
    }

    /**
     * Checks the current grant state of each permission instead of grantResults, and returns true
     * for an empty array.
     */
    private fun hasPermissionsGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    this, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
    /**
     * Posted 3 s after onCreate and removed in onDestroy.
     */
    val downLoadRunnable = Runnable {
        DownManage.downInit()
        LiveRequestManager.requestPreloadResource()
    }

    /**
     * Checks the game binder every 4 s until onDestroy removes it. Example: the first null sets
     * the flag, the second null in a row rebinds and clears it, and a non-null binder clears it.
     * Removing itself before reposting keeps a single pending copy.
     */
    val processRunnable: Runnable = object : Runnable {
        override fun run() {
            if (IPCInstance.getInstance().getGameBinder() == null) {
                if (lastBinderIsNull) {
                    IPCInstance.getInstance().bind(this@MainActivity)
                    IPCInstance.getInstance().isNeedRetryStart = true
                    lastBinderIsNull = false
                } else {
                    lastBinderIsNull = true
                }
            } else {
                lastBinderIsNull = false
            }
            findViewById<FrameLayout>(R.id.container).removeCallbacks(this)
            findViewById<FrameLayout>(R.id.container).postDelayed(
                this,
                4000
            )
        }
    }

    /**
     * Kept as fields so that onDestroy can remove exactly the instances that were posted.
     */
    private val initWebPreloadQueueRunnable = Runnable { initWebPreloadQueue() }
    private val lostUserRecallRunnable = Runnable { lostUserRecall() }

    /**
     * Delegates to the style proxy; when the proxy is null, the tab background view keeps its
     * layout styling.
     */
    override fun initTabBackground(tabBackgroundView: View) {
        mainStyleProxy?.initTabBackground(tabBackgroundView)
    }

    override fun isPendingTransition(): Boolean = false
    override fun isFitsNavigationBar(): Boolean = false
    override fun isFitsSystemWindows(): Boolean = false

    /**
     * position tab 索引位置
     * images 资源
     */
    data class TabFragmentBean(
        var fragment: BaseFragment? = null,
        val images: Array<String>,
        val position: Int,
        val tag: String,
        val tabInfo: TabInfo
    )

    /**
     * Launch deeplink passed to the V3 home fragment when it is created.
     */
    var mDeeplink: String? = null
    var mainStyleProxy: IMainActivityStyleProxy? = null
    /**
     * A weak reference, so this activity does not keep the fragment alive; it is set only for
     * HomeTabV3Fragment and used by the landing and popup inserts.
     */
    var homeTabFragmentWeakReference: WeakReference<BaseTabFragment>? = null


    /**
     * Loaded once from the preference key_show_stay_sustain, or empty when absent. It holds the
     * "showStayTimeSustain" switch, the accumulated "stayTimeSustainShowTime", and one boolean per
     * reported minute threshold.
     */
    val showStaySustainJson: JSONObject by lazy {
        val showStaySustainJson = AppInstances.getCommonPreference().getString("key_show_stay_sustain", null)
        if (showStaySustainJson != null) {
            JSON.parseObject(showStaySustainJson)
        } else {
            JSONObject()
        }
    }

    /**
     * startTime is the start of the foreground session (0 when none is open); startBackGround is
     * when the app last went to the background (0 after a re-splash).
     */
    var startTime: Long = 0
    var startBackGround: Long = 0
    /**
     * Start of the current stay-time segment in ms; 0 means tracking is stopped.
     */
    var stayTimeSustainFirstTime: Long = 0
    /**
     * Accumulated stay time in ms across launches, stored in showStaySustainJson.
     */
    var stayTimeSustainShowTime: Long = 0
    /**
     * Total foreground ms of this instance's sessions, cleared in onDestroy.
     */
    var showTime: Long = 0

    companion object {
        const val IS_AUTH_REFRESH: String = "isAuthRefresh"
        const val AUTH_MESSAGE: String = "authMessage"
        /**
         * Static flag set in onCreate and cleared in onDestroy, readable without an instance.
         */
        var isActive: Boolean = false

        /** Function form of [isActive], as PushPullActivity asks it. */
        @JvmName("isActiveNow")
        fun isActive(): Boolean = isActive

        /**
         * NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a fresh task, even
         * from a non-activity context.
         */
        @JvmStatic
        fun openNewTask(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("open_notification_preferences", false)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("open_notification_preferences", false)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /**
         * onCreate reads "url", "deeplink" and "ext"; the ext JSON may carry main_tab_id,
         * main_kind_id and quick_match_room_id.
         */
        @JvmStatic
        fun openUrl(
            context: Context, url: String? = null, deeplink: String? = null, ext: JSONObject? = null
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("open_notification_preferences", false)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("url", url)
            intent.putExtra("deeplink", deeplink)
            ext?.let {
                intent.putExtra("ext", it.toString())
            }
            context.startActivity(intent)
        }
        @JvmStatic
        fun openUrlExt(
            context: Context, url: String? = null, ext: String? = null
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("open_notification_preferences", false)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("url", url)
            intent.putExtra("ext", ext)
            context.startActivity(intent)
        }

        /**
         * A splash launch uses CLEAR_TASK; otherwise NEW_TASK with CLEAR_TOP reuses an existing
         * MainActivity in the task and delivers the intent to onNewIntent.
         */
        @JvmStatic
        fun open(context: Context, scheme: String?, isSplash: Boolean = true) {
            val intent = Intent(context, MainActivity::class.java)
            if (isSplash) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            intent.putExtra("open_notification_preferences", false)
            intent.putExtra("scheme", scheme)
            context.startActivity(intent)
        }

        /**
         * The message_id extra makes onCreate log a push click and open the url with source
         * "push".
         */
        @JvmStatic
        fun open(
            context: Context, url: String, message_id: String?, action_id: String?, types: Int?
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("url", url)
            intent.putExtra("message_id", message_id)
            intent.putExtra("action_id", action_id)
            intent.putExtra("message_types", types)
            intent.putExtra("open_notification_preferences", false)
            context.startActivity(intent)
        }

        /**
         * The content string is handed to OpenPushMessage.openUrl when no url or scheme is
         * present.
         */
        @JvmStatic
        fun openPush(context: Context, conetnt: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("content", conetnt)
            intent.putExtra("open_notification_preferences", false)
            context.startActivity(intent)
        }
        /**
         * dispatchIntent in the new instance finishes it and starts the login with authMessage;
         * the transition animation is disabled when the caller is an Activity.
         */
        @JvmStatic
        fun openAuthRefresh(context: Context, isAuthRefresh: Boolean, authMessage: String? = null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(IS_AUTH_REFRESH, isAuthRefresh)
            intent.putExtra(AUTH_MESSAGE, authMessage)
            intent.putExtra("open_notification_preferences", false)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(0, 0)
        }
    }

}
