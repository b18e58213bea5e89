/*
 * Hosts a web page in an MlWebView and connects it to native features through a JavaScript bridge.
 * The companion `open` calls pack intent extras. `initView` reads those extras, sets up loading,
 * full-screen and title handling, then calls `registHandler`, which registers the bridge handlers
 * the page calls. The page's reply functions are kept in fields while a permission prompt, picker,
 * crop and upload run, and they are cleared once answered. Lifecycle callbacks push
 * "webWillAppear" and "visibleChange" to the page, and `onStop` and `onDestroy` both call
 * `destroyPay` on the web view.
 */
package com.global.live.ui.webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.StatusBarHeightUtil
import com.android.compat.statusbar.setSystemBarMode
import com.global.live.matisse.MatisseHelper
import com.global.live.matisse.MimeType
import com.global.live.media.LocalMedia
import com.example.upload.listener.UploadFinishCallback
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.base.HiyaBase
import com.global.base.capture.share.CaptureShareTriggerManager
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftJson
import com.global.live.ui.live.net.json.GuizuMsgJson
import com.global.base.json.live.LivePrivilegeJson
import com.global.live.ui.live.net.json.SelectImagesJson
import com.global.base.matisse.ui.MatisseActivity
import com.global.base.upload.Uploader
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.analytics.PermissionEvent
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.base.BaseActivity
import com.global.live.event.ClosePurchaseEvent
import com.global.live.event.HighRichUserEvent
import com.global.live.event.RecordDoneEvent
import com.global.live.event.WebSheetDismissEvent
import com.global.live.push.event.CloseWebEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.auth.event.LoginEvent
import com.global.live.ui.live.view.ChatGiftMsgView
import com.global.live.ui.live.view.LiveEnterView
import com.global.live.ui.live.view.LiveGuizuView
import com.global.live.ui.live.view.PropsView
import com.global.live.ui.sheet.HighRichUserSheet
import com.global.live.ui.webview.data.JSEffect
import com.global.live.ui.webview.data.JSStaticEffect
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.Loading
import com.global.live.ui.live.view.LiveAvatarView
import com.solvevio.delegate.ProcessDelegate
import com.solvevio.image.crop.Crop
import com.solvevio.json.JSON
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import com.solvevio.webview.XCWebChromeClient
import com.solvevio.webview.delegate.FileChooserDelegate
import java.io.File
import java.util.EnumSet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Listens for app foreground and background changes through ProcessDelegate. It registers in
 * `initView` and unregisters in `onDetachedFromWindow`, so each foreground or background switch
 * reaches the page as a "visibleChange" message.
 */
class WebActivity : BaseActivity(), ProcessDelegate.OnAppForegroundChangeListener {

    /**
     * Created on first use in `onResume`. It is stopped in both `onStop` and `onDestroy`, so it
     * only runs while the activity is started.
     */
    private val captureShareTriggerManager by lazy {
        CaptureShareTriggerManager(WebActivityCaptureShareSceneProvider(this))
    }

    /**
     * Filled from intent extras in `initView`. `url` is loaded once and is also posted back in
     * CloseWebEvent from `onDestroy`.
     */
    var url: String? = ""
    var ext: String? = ""
    /**
     * Only the value 1 selects the edge-to-edge layout in `initView`. Any other value keeps the
     * toolbar and offsets the root below the status bar.
     */
    var fullScreen: Int? = 0
    /**
     * Hold the full-screen video view that the WebChromeClient shows, along with its callback. A
     * non-null `mCustomView` means a video is currently showing.
     */
    private var mCustomView: View? = null
    private var mCustomCallback: WebChromeClient.CustomViewCallback? = null
    var mBundle: Bundle? = null
    private var mWebGameManager: WebGameManager? = null
    /**
     * Set only when the bundle carries both a positive channel and a positive gid. `initThirdGame`
     * does nothing while this is null.
     */
    private var mWebData: WebGameManager.WebGameData? = null
    /**
     * Read as 1 or not 1. A value of 1 only takes effect together with `fullScreen` 1, where it
     * switches the system bar mode and makes the root background black.
     */
    var isDark = 0
    private var webAppearFun: CallBackFunction? = null

    override fun initView() {

        // The back callback and the `iv_back` button both end here, because the button goes
        // through the back dispatcher. The payment state in the web view is torn down before the
        // activity finishes.
        setBackPressedCallback {
            findViewById<MlWebView>(R.id.webView).destroyPay()
            finish()
        }

        url = intent.getStringExtra("url")
        ext = intent.getStringExtra("ext")
        fullScreen = intent.getIntExtra("full_screen", 0)
        isDark = intent.getIntExtra("is_dark", 0)
        // An optional bundle carrying extra page settings. The companion's second `open` puts it
        // in only when it is non-null.
        mBundle = intent.getBundleExtra("key_bundle")
        if (mBundle != null) {
            // Passes an optional page label to the web view's loading-time tracking. The field is
            // left unchanged when the key is absent.
            var loadingPage = mBundle?.getString("loading_time_page", null)
            if (loadingPage != null) {
                findViewById<MlWebView>(R.id.webView).mLoadingTimePage = loadingPage
            }
            // Both keys must be above zero. For example, channel 3 with gid 0 yields no
            // WebGameData, and no game manager is started.
            val thirdGameType1: Int =
                mBundle?.getInt("third_game_channel", 0) ?: 0
            val thirdGameType2: Int =
                mBundle?.getInt("third_game_gid", 0) ?: 0
            if (thirdGameType1 > 0 && thirdGameType2 > 0) {
                mWebData =
                    WebGameManager.WebGameData(thirdGameType1, thirdGameType2)
            }
        }

        // The loading overlay is used only when the extra is exactly 1. Its success callback hides
        // the overlay through `PageFinish`, and its failure callback finishes the activity and
        // shows a toast.
        val needLoading = intent.getIntExtra("needLoading", 0) == 1
        if (needLoading) {
            findViewById<FrameLayout>(R.id.game_loading).visibility = View.VISIBLE
            findViewById<MlWebView>(R.id.webView).setloadOver(
                { PageFinish() }, {
                    finish()
                    ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Request_failed)
                })
            findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
        }

        findViewById<MlWebView>(R.id.webView).setCloseSheetCallback {
            finish()
        }

        // Registration happens once here and is undone in `onDetachedFromWindow`. `onForeground`
        // and `onBackground` run only between these two points.
        ProcessDelegate.getInstance().registerListener(this)

        // Runs before `loadUrl`, so when game data exists the game manager already holds the web
        // view when the first page load starts.
        initThirdGame()

        // A missing "url" extra loads an empty string.
        findViewById<MlWebView>(R.id.webView).loadUrl(url ?: "")
        val webSetting = findViewById<MlWebView>(R.id.webView).settings
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true

        // Kept in a field so `onActivityResult` can pass file chooser results back to this client
        // through `onReceiveValue`.
        webChromeClient = object : XCWebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Cuts the title at its first '?'. Example: "Shop?id=5" becomes "Shop".
                val tempTitle =
                    if (title!!.indexOf('?') >= 0) title.substring(0, title.indexOf('?')) else title
                if (view!!.url == null) {
                    setTitle("")
                } else {
                    val url: String = if (view.url?.indexOf('?') ?: 0 < 0) {
                        view.url ?: ""
                    } else {
                        if (view.url != null) view.url?.substring(
                            0,
                            view.url?.indexOf('?') ?: 0
                        ) ?: "" else ""
                    }
                    if (url.contains(tempTitle)) setWebTitle("") else setWebTitle(title)
                }
            }

            // Request code 263 must match the check in `onActivityResult`, which hands the chosen
            // file URI back to this client.
            override fun openFileContentProxy(acceptTypes: Array<out String>?): Boolean {
                return fileChooserDelegate.openFileContent(
                    this@WebActivity, this,
                    "com.global.live.fileprovider", acceptTypes, 263
                )
            }

            // Only one custom view may show at a time. A second request is told it was hidden at
            // once, and the existing view stays.
            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                super.onShowCustomView(view, callback)
                if (mCustomView != null) {
                    callback.onCustomViewHidden()
                    return
                }
                mCustomView = view
                mCustomView!!.visibility = View.VISIBLE
                mCustomCallback = callback
                findViewById<FrameLayout>(R.id.fl_all_video).addView(mCustomView)
                findViewById<FrameLayout>(R.id.fl_all_video).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_all_video).bringToFront()
                // Rotating to landscape triggers `onConfigurationChanged`, which swaps in
                // FLAG_FULLSCREEN for the video.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // Does nothing when no custom view is showing, so the stored callback is told only
            // once. Afterwards the activity returns to portrait.
            override fun onHideCustomView() {
                super.onHideCustomView()
                if (mCustomView != null) {
                    mCustomView?.visibility = View.GONE
                    findViewById<FrameLayout>(R.id.fl_all_video).removeView(mCustomView)
                    mCustomView = null
                    findViewById<FrameLayout>(R.id.fl_all_video).visibility = View.GONE
                    mCustomCallback?.onCustomViewHidden()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        findViewById<MlWebView>(R.id.webView).setWebChromeClient(webChromeClient)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        if (fullScreen != null && fullScreen == 1) {
            // Below API 23 the status bar color is set to transparent. Below API 35 the window is
            // also made translucent so content can draw under the status bar.
            if (Build.VERSION.SDK_INT < 23) {
                StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
            }
            if (Build.VERSION.SDK_INT < 35) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            findViewById<FrameLayout>(R.id.rootView).setPaddingRelative(
                0, 0, 0,
                0
            )
            // With the toolbar hidden, the web view is padded by the status bar height so page
            // content starts below the status bar.
            findViewById<MlWebView>(R.id.webView).setPaddingRelative(
                0,
                StatusBarHeightUtil.getStatusBarHeight(this), 0, 0
            )
            findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
            if (isDark == 1) {
                setSystemBarMode(null, false)
                findViewById<FrameLayout>(R.id.rootView).setBackgroundColor(Color.BLACK)
            }
        } else {
            // Outside full-screen mode the root view is moved down by the status bar height,
            // because `isFitsSystemWindows` is false and the system adds no inset.
            val lp =
                findViewById<FrameLayout>(R.id.rootView).layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = StatusBarHeightUtil.getStatusBarHeight(this)
        }
        // Must run after the views are available. It also sets the preview close button listeners.
        registHandler()
    }

    /**
     * Creates the game manager only once. Its listener finishes the activity when it reports
     * WEB_DESTROY and ignores every other event type.
     */
    private fun initThirdGame() {
        val webData = mWebData
        if (webData != null) {
            if (mWebGameManager == null) {
                mWebGameManager = WebGameManager { type, info ->
                    if (type == WebGameManager.WEB_DESTROY) finish()
                }
            }
            mWebGameManager?.startLoad(
                findViewById<MlWebView>(R.id.webView),
                webData
            )
        }
    }

    /**
     * Makes the first `onResume` skip "webWillAppear", since the page has only just started
     * loading. Later resumes send it.
     */
    var isFirst = true
    override fun onResume() {
        super.onResume()
        captureShareTriggerManager.start()
        // Posted to the web view so the messages go out after the pending work in the view's
        // queue. Every resume sends visibleChange {"visibility":true}.
        findViewById<MlWebView>(R.id.webView).post {
            if (isFirst) {
                isFirst = false
            } else {
                findViewById<MlWebView>(R.id.webView).callHandler(
                    "webWillAppear",
                    null,
                    null
                )
            }
            val jo = JSONObject()
            jo.put("visibility", true)
            findViewById<MlWebView>(R.id.webView).callHandler(
                "visibleChange",
                jo.toString(),
                null
            )
        }

    }

    /**
     * Initialized when the activity is constructed, so it is ready before `initView` creates the
     * chrome client that uses it.
     */
    private val fileChooserDelegate = FileChooserDelegate()
    private var webChromeClient: XCWebChromeClient? = null

    /**
     * Request codes for the Matisse pickers. `setSelectMedia` uses them to tell picture results
     * from video results.
     */
    private val reqCodeSelectPicture = 100
    private val reqCodeSelectVideo = 101

    /**
     * Registers the page-callable handlers. Six of them ("showStaticImgEffect", "showGiftEffect",
     * "showEnterEffect", "showAvatarEffect", "showBubbleEffect", "showSpecialEffect") show the
     * `fl_preview` overlay. Each makes its own panel visible and hides the other five. None of
     * those six call the page's reply function.
     */
    private fun registHandler() {

        // Replies with the raw "ext" extra string, which may be null or "".
        findViewById<MlWebView>(R.id.webView).registerHandler(
            "requestReportInfo"
        ) { _, function -> function.onCallBack(ext) }

        // Queues the parsed message on the aristocracy view. Each call replaces the animation-end
        // listener with one wrapping this call's reply function, so the reply goes to the most
        // recent caller.
        findViewById<MlWebView>(R.id.webView).registerHandler("showAristocracyEffect") { s, function ->
            val fromJson = JSON.parseObject(s, GuizuMsgJson::class.java)
            findViewById<LiveGuizuView>(R.id.live_guizu_view).checkQueue(fromJson)
            findViewById<LiveGuizuView>(R.id.live_guizu_view).setOnAnimEndListener(
                WebActivityOnAnimEndListener(function)
            )
        }

        findViewById<MlWebView>(R.id.webView).registerHandler("selectImages") { s, function ->
            val fromJson = JSON.parseObject(s, SelectImagesJson::class.java)
            openImageSelect(fromJson, function)
        }

        findViewById<MlWebView>(R.id.webView).registerHandler("selectVideos") { s, function ->
            val fromJson = JSON.parseObject(s, SelectImagesJson::class.java)
            openVideoSelect(fromJson, function)
        }

        // Only sets a flag. The reload happens in the next `onStart`, for example when the user
        // comes back from another activity.
        findViewById<MlWebView>(R.id.webView).registerHandler(
            "pageAppearReload"
        ) { _, _ -> isNeedRefresh = true }

        findViewById<MlWebView>(R.id.webView).registerHandler("showStaticImgEffect") { s, _ ->
            val fromJson = JSON.parseObject(s, JSStaticEffect::class.java)
            findViewById<FrameLayout>(R.id.fl_preview).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_pic_show).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_show_store).visibility = View.GONE
            findViewById<ChatGiftMsgView>(R.id.gift_msg_view).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_avatar).visibility = View.GONE
            findViewById<LiveEnterView>(R.id.live_enter_view).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_show_propsView).visibility = View.GONE

            findViewById<TextView>(R.id.tv_pic_name).text = fromJson?.txt1
            findViewById<TextView>(R.id.tv_pic_desc).text = fromJson?.txt2
            GlideLoader.loadWebP(findViewById(R.id.iv_pic), fromJson?.url)
        }

        // Acts only on gift types 1, 2 and 3, and any other type or a missing gift is ignored. It
        // copies the display fields into a fresh GiftJson, sets `cnt` to Int.MAX_VALUE and `time`
        // to the current millis locally, then queues it on the gift view.
        findViewById<MlWebView>(R.id.webView).registerHandler("showGiftEffect") { s, _ ->
            val fromJson = JSON.parseObject(s, JSEffect::class.java)
            if (fromJson?.gift != null && (fromJson.gift.type == 1 || fromJson.gift.type == 2 || fromJson.gift.type == 3)) {
                findViewById<FrameLayout>(R.id.fl_preview).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_pic_show).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_show_store).visibility = View.GONE
                findViewById<LiveEnterView>(R.id.live_enter_view).visibility = View.GONE
                findViewById<ChatGiftMsgView>(R.id.gift_msg_view).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_show_propsView).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_avatar).visibility = View.GONE

                val giftJson = GiftJson()
                giftJson.type = fromJson.gift.type
                giftJson.show_url = fromJson.gift.show_url
                giftJson.sound = fromJson.gift.sound
                giftJson.show_effect_avatar = fromJson.gift.show_effect_avatar
                giftJson.avatar_location = fromJson.gift.avatar_location
                giftJson.svga_avatar_key = fromJson.gift.svga_avatar_key
                giftJson.cnt = Int.MAX_VALUE
                giftJson.time = System.currentTimeMillis().toDouble()
                findViewById<ChatGiftMsgView>(R.id.gift_msg_view).onGiftMsg(giftJson)
                findViewById<ChatGiftMsgView>(R.id.gift_msg_view).checkQueue()
            }
        }

        // Needs a user from AccountManager, because a null `userInfo` makes `user!!` throw. The
        // user's `live_privilege` is replaced with a new LivePrivilegeJson that holds only the
        // page's vfx before it is passed to the enter view.
        findViewById<MlWebView>(R.id.webView).registerHandler("showEnterEffect") { s, _ ->
            val fromJson = JSON.parseObject(s, JSEffect::class.java)
            if (fromJson?.vfx != null) {
                findViewById<FrameLayout>(R.id.fl_preview).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_pic_show).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_show_store).visibility = View.GONE
                findViewById<ChatGiftMsgView>(R.id.gift_msg_view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_avatar).visibility = View.GONE
                findViewById<LiveEnterView>(R.id.live_enter_view).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_show_propsView).visibility = View.GONE

                val user = AccountManager.getInstance().userInfo
                user?.live_privilege = LivePrivilegeJson()
                user?.live_privilege?.vfx = fromJson.vfx
                findViewById<LiveEnterView>(R.id.live_enter_view).onEnter(user!!)
                findViewById<LiveEnterView>(R.id.live_enter_view).checkQueue()
            }
        }

        // Loads the avatar icon into `wiv_avatar_ext`. AvatarPreviewRequestListener receives the
        // load result for the preview, which stays INVISIBLE until then.
        findViewById<MlWebView>(R.id.webView).registerHandler("showAvatarEffect") { s, _ ->
            val fromJson = JSON.parseObject(s, JSEffect::class.java)
            if (fromJson?.avatar != null) {
                findViewById<FrameLayout>(R.id.fl_preview).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_pic_show).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_show_store).visibility = View.GONE
                findViewById<ChatGiftMsgView>(R.id.gift_msg_view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_avatar).visibility = View.VISIBLE
                findViewById<LiveEnterView>(R.id.live_enter_view).visibility = View.GONE
                // INVISIBLE keeps the avatar preview's layout space while the icon loads through
                // AvatarPreviewRequestListener.
                findViewById<LiveAvatarView>(R.id.avatar_view_preview).visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.fl_show_propsView).visibility = View.GONE

                findViewById<ImageView>(R.id.wiv_avatar_ext).glideLoad(
                    fromJson.avatar?.icon,
                    requestListener = AvatarPreviewRequestListener(this)
                )
            }
        }

        // Shows the bubble preview by handing the page's `dmk_bubble` data to PropsView.
        findViewById<MlWebView>(R.id.webView).registerHandler("showBubbleEffect") { s, _ ->
            val fromJson = JSON.parseObject(s, JSEffect::class.java)
            if (fromJson?.dmk_bubble != null) {
                findViewById<FrameLayout>(R.id.fl_preview).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_show_store).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_pic_show).visibility = View.GONE
                findViewById<ChatGiftMsgView>(R.id.gift_msg_view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_avatar).visibility = View.GONE
                findViewById<LiveEnterView>(R.id.live_enter_view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_show_propsView).visibility = View.VISIBLE

                findViewById<PropsView>(R.id.propsView).setData(fromJson.dmk_bubble)
            }
        }

        // Fills the store card from `relation_card`, with null title or message shown as "". The
        // refund description line is shown only for types 10, 20, 30 and 102; for example, type 40
        // hides it.
        findViewById<MlWebView>(R.id.webView).registerHandler("showSpecialEffect") { s, _ ->
            val fromJson = JSON.parseObject(s, JSEffect::class.java)
            if (fromJson?.relation_card != null) {
                findViewById<FrameLayout>(R.id.fl_preview).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_show_store).visibility = View.VISIBLE
                findViewById<ChatGiftMsgView>(R.id.gift_msg_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_pic_show).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_avatar).visibility = View.GONE
                findViewById<LiveEnterView>(R.id.live_enter_view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_show_propsView).visibility = View.GONE

                GlideLoader.loadWebP(
                    findViewById(R.id.wiv_store_show_icon),
                    fromJson.relation_card.show_icon
                )
                findViewById<FakeBoldTextView>(R.id.tv_store_show_title).text = fromJson.relation_card.show_title ?: ""
                findViewById<FakeBoldTextView>(R.id.tv_store_show_msg).text = fromJson.relation_card.show_msg ?: ""
                if (fromJson.relation_card.type == 10
                    || fromJson.relation_card.type == 20
                    || fromJson.relation_card.type == 30
                    || fromJson.relation_card.type == 102
                ) {
                    findViewById<FakeBoldTextView>(R.id.tv_store_show_description).visibility =
                        View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_store_show_description).setText(com.global.resource.R.string.Coins_will_be_returned_if_rejected_or_unsuccessfully_built_for_24_hours)
                } else {
                    findViewById<FakeBoldTextView>(R.id.tv_store_show_description).visibility =
                        View.GONE
                }
            }
        }

        // Closing the preview hides the overlay. It also releases the gift and enter animation
        // views, so queued effects do not keep playing behind it.
        findViewById<ImageView>(R.id.iv_close_preview).setOnClickListener {
            findViewById<FrameLayout>(R.id.fl_preview).visibility = View.GONE
            findViewById<ChatGiftMsgView>(R.id.gift_msg_view).release()
            findViewById<LiveEnterView>(R.id.live_enter_view).destroy()
        }

        // An empty click listener makes the overlay clickable, so taps on it are consumed and do
        // not reach the web view underneath.
        findViewById<FrameLayout>(R.id.fl_preview).setOnClickListener { }
    }

    /**
     * Set by the "pageAppearReload" handler and cleared after one reload, so each request causes
     * at most one reload.
     */
    var isNeedRefresh = false
    /**
     * `onStart` runs before `onResume`, so a requested reload begins before the resume messages
     * are posted to the page.
     */
    override fun onStart() {
        super.onStart()
        if (isNeedRefresh) {
            findViewById<MlWebView>(R.id.webView).reload()
            isNeedRefresh = false
        }
    }

    private fun setWebTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_web
    }

    /**
     * Insets are applied by hand in `initView` through padding or a top margin, so the system must
     * not add its own.
     */
    override fun isFitsSystemWindows() = false

    /**
     * Tells the web view a login happened, whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStateChange(event: LoginEvent?) {
        findViewById<MlWebView>(R.id.webView).loginSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePurchaseEvent(event: ClosePurchaseEvent?) {
        findViewById<MlWebView>(R.id.webView).destroyPay()
    }

    /**
     * Sends the page the same "webWillAppear" signal it gets on resume, when a web sheet above it
     * closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webSheetDismissEvent(event: WebSheetDismissEvent?) {
        findViewById<MlWebView>(R.id.webView).callHandler("webWillAppear", null, null)
    }

    private var recordFun: CallBackFunction? = null

    /**
     * When `recordFun` is set, sends it a JSON object with the recording's uri and duration.
     * JSONObject.put with a null value removes the name, so a null event leaves out both keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordDone(event: RecordDoneEvent?) {
        if (recordFun != null) {
            val jsonObject = JSONObject()
            jsonObject.put("uri", event?.uri)
            jsonObject.put("duration", event?.duration)
            recordFun?.onCallBack(jsonObject.toString())
        }
    }

    /**
     * Priority 1 delivers the event before default-priority subscribers. The event is handled only
     * when this activity is the target sheet host and nobody has consumed it yet, and it is then
     * marked consumed so later subscribers skip it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun HighRichUserEvent(event: HighRichUserEvent) {
        val isTargetActivity = HighRichUserSheet.isTargetActivity(this)
        if (isTargetActivity && !event.isConsume) {
            event.isConsume = true
            HiyaBase.highRichUserEvent?.invoke(event, this)
        }
    }

    /**
     * The capture manager stops before `super.onStop`. Payment state is destroyed on every stop,
     * not only on finish.
     */
    override fun onStop() {
        captureShareTriggerManager.stop()
        super.onStop()
        findViewById<MlWebView>(R.id.webView).destroyPay()
    }

    /**
     * Loads about:blank after stopping, which clears the page. CloseWebEvent carries the URL this
     * activity was opened with. The game manager, if one exists, is destroyed last.
     */
    override fun onDestroy() {
        captureShareTriggerManager.stop()
        super.onDestroy()
        findViewById<LiveGuizuView>(R.id.live_guizu_view).destroy()
        findViewById<MlWebView>(R.id.webView).stopLoading()
        findViewById<MlWebView>(R.id.webView).loadUrl("about:blank")
        findViewById<MlWebView>(R.id.webView).destroyPay()
        EventBus.getDefault().post(CloseWebEvent(url))
        mWebGameManager?.onDestroy()
    }

    /**
     * Picker and crop results are processed only with RESULT_OK, and result code 96 only shows a
     * toast. The 263 hand-off below runs for every result code, so a cancelled chooser also
     * reaches the chrome client.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                setSelectMedia(data, requestCode)
            }
            96 -> ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Change_picture)
        }
        // 263: file chooser request
        if (requestCode == 263) webChromeClient?.onReceiveValue(
            resultCode, fileChooserDelegate.getFileUri(this, resultCode, data)
        )
    }

    /**
     * Pending bridge replies and picker options shared by the select, upload and error paths. Each
     * is set when a permission is granted and cleared after the page has been answered.
     */
    private var selectImagesCallBackFunction: CallBackFunction? = null
    private var selectVideosCallBackFunction: CallBackFunction? = null
    private var selectImagesJson: SelectImagesJson? = null

    /**
     * The reply function is stored only after permissions are granted. On denial it is not called.
     * A single-select request opens the single static picker. Otherwise a `maxNum` that is null or
     * below 1 is raised to 1; for example, 0 becomes 1 and 9 stays 9. Only JPEG, PNG and BMP can
     * be picked.
     */
    fun openImageSelect(selectImagesJson: SelectImagesJson, function: CallBackFunction?) {
        PermissionProxy.with(this,
            object : PermissionProxyListener {
                override fun onGranted() {
                    selectImagesCallBackFunction = function
                    this@WebActivity.selectImagesJson = selectImagesJson

                    if (selectImagesJson.singleSelected == true) {
                        MatisseHelper.openForSingleStaticImageSelect(
                            this@WebActivity,
                            reqCodeSelectPicture,
                            false,
                            MatisseActivity::class.java
                        )
                    } else {
                        if ((selectImagesJson.maxNum ?: 0) < 1) {
                            selectImagesJson.maxNum = 1
                        }
                        MatisseHelper.openForSelectStaticWithSelectedImages(
                            this@WebActivity,
                            selectImagesJson.maxNum ?: 1,
                            reqCodeSelectPicture, null,
                            EnumSet.of(
                                MimeType.JPEG,
                                MimeType.PNG,
                                MimeType.BMP
                            ),
                            MatisseActivity::class.java
                        )
                    }
                }

                // Shows a toast and reports the denied permissions with code 5. The page's reply
                // function is not called.
                override fun onDenied(permissions: List<String?>, cancel: Boolean) {
                    ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                    PermissionEvent.report(
                        5, permissions
                    )
                }

                override fun onSettingBack() {

                }
            }).title(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).needGoSetting(true).start()
    }

    /**
     * Uses the same permission request as the image picker, but stores the reply in
     * `selectVideosCallBackFunction` and opens the video picker with `reqCodeSelectVideo`.
     */
    private fun openVideoSelect(selectImagesJson: SelectImagesJson?, function: CallBackFunction?) {
        PermissionProxy.with(this,
            object : PermissionProxyListener {
                override fun onGranted() {
                    selectVideosCallBackFunction = function
                    this@WebActivity.selectImagesJson = selectImagesJson
                    MatisseHelper.openForSelectWithVideo(
                        this@WebActivity,
                        reqCodeSelectVideo,
                        null,
                        MatisseActivity::class.java
                    )
                }

                override fun onDenied(permissions: List<String?>, cancel: Boolean) {
                    ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                    PermissionEvent.report(
                        5, permissions
                    )
                }

                override fun onSettingBack() {

                }
            }).title(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).needGoSetting(true).start()
    }

    /**
     * Holds the picked image between starting a crop and receiving its result. Its path is then
     * replaced with the cropped file's path.
     */
    private var temp: LocalMedia? = null
    /**
     * Does nothing for a null intent. Video results are uploaded directly. Picture results are
     * cropped only when both `singleSelected` and `singleJumpEdit` are true; otherwise they are
     * uploaded as picked. The request code 69 branch reads the intent with `Crop.getOutput`.
     */
    private fun setSelectMedia(intent: Intent?, requestCode: Int) {
        intent?.let { data ->
            if (requestCode == reqCodeSelectVideo) {
                val result: ArrayList<LocalMedia> =
                    MatisseHelper.obtainLocalResult(data) as ArrayList<LocalMedia>
                sendVideoToServer(result)
            } else if (requestCode == reqCodeSelectPicture) {
                val resultA: ArrayList<LocalMedia> =
                    MatisseHelper.obtainLocalResult(data) as ArrayList<LocalMedia>
                if (selectImagesJson?.singleSelected == true && selectImagesJson?.singleJumpEdit == true) {
                    // Only the first item that is not type 1 is handled. The method returns after
                    // it, so at most one crop starts.
                    for (localMedia in resultA) {
                        // skip videos
                        if (localMedia.type == 1) {
                            continue
                        }
                        temp = localMedia
                        val path: String = localMedia.path
                        try {
                            val uri = Uri.parse("file://" + path)
                            uri?.path?.let { uriString ->
                                val originFile = File(uriString)
                                // The crop output goes to the temp directory under the original
                                // file name.
                                val destFile = File(
                                    AppInstances.getPathManager().tmpFilePath, originFile.name
                                )
                                val outputUri = Uri.fromFile(destFile)
                                if (uri.isAbsolute) {
                                    // The last two arguments are 300 and 300 times
                                    // `singleJumpEditW2H`. For example, a ratio of 0.5 gives 300
                                    // and 150, and a null ratio gives 300 and 300.
                                    Crop.crop(
                                        this,
                                        uri,
                                        outputUri,
                                        resources.displayMetrics.widthPixels,
                                        resources.getString(com.global.resource.R.string.crop_image),
                                        300F,
                                        300F * (selectImagesJson?.singleJumpEditW2H ?: 1F)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // If any step while preparing the crop throws, the uncropped selection
                            // is uploaded instead, so the page still gets a reply.
                            sendImageToServer(resultA)
                        }
                        return

                    }
                } else sendImageToServer(resultA)
            } else if (requestCode == 69) {
                val output: Uri? = Crop.getOutput(intent)
                val path = output?.path
                // Points the saved item at the cropped file before uploading it as a one-item
                // list. Without a saved item, nothing is sent.
                temp?.path = path
                temp?.let {
                    val localMedia: java.util.ArrayList<LocalMedia> = java.util.ArrayList()
                    localMedia.add(it)
                    sendImageToServer(localMedia)
                }
            }
        }

    }

    /**
     * An empty list is answered at once with the empty error reply. Otherwise a loading dialog
     * shows until the upload finishes or fails. On success the page gets the ids as JSON; for
     * example, ids 11 and 12 give {"imageIds":[11,12]}.
     */
    private fun sendImageToServer(medias: java.util.ArrayList<LocalMedia>) {
        if (medias.isEmpty()) {
            this@WebActivity.sendImagError()
            return
        }
        Uploader("avatar").also { uploader ->
            Loading.showLoading(this@WebActivity)
            uploader.upload(medias, "avatar", null, object : UploadFinishCallback {
                override fun onUploadFinished(
                    videoIds: MutableList<Long>?,
                    imgIds: MutableList<Long>?,
                    medias: java.util.ArrayList<LocalMedia>?,
                ) {
                    val jsonObject = JSONObject()
                    jsonObject.put("imageIds", JSON.parseArray(JSON.toJSONString(imgIds)))
                    selectImagesCallBackFunction?.onCallBack(jsonObject.toString())
                    // Cleared after replying, so a later upload or error cannot answer the same
                    // request twice.
                    selectImagesCallBackFunction = null
                    selectImagesJson = null
                    Loading.dismiss(this@WebActivity)
                }

                override fun onUploadFailed(e: Throwable) {
                    ToastUtil.showLENGTH_LONG_CENTER(e)
                    this@WebActivity.sendImagError()
                    Loading.dismiss(this@WebActivity)
                }
            })
        }
    }

    /**
     * Same flow as the image upload. The reply adds "videoIds" and a "durations" array in the
     * order of the uploaded medias. For example, two clips give
     * {"imageIds":[...],"videoIds":[7,8],"durations":[d1,d2]}.
     */
    private fun sendVideoToServer(medias: java.util.ArrayList<LocalMedia>) {
        if (medias.isEmpty()) {
            this@WebActivity.sendImagError()
            return
        }
        Uploader("avatar").also { uploader ->
            Loading.showLoading(this@WebActivity)
            uploader.upload(medias, "avatar", null, object : UploadFinishCallback {
                override fun onUploadFinished(
                    videoIds: MutableList<Long>?,
                    imgIds: MutableList<Long>?,
                    medias: java.util.ArrayList<LocalMedia>?,
                ) {
                    val jsonObject = JSONObject()
                    jsonObject.put("imageIds", JSON.parseArray(JSON.toJSONString(imgIds)))
                    jsonObject.put("videoIds", JSON.parseArray(JSON.toJSONString(videoIds)))

                    val durations = JSONArray()
                    medias?.forEach {
                        durations.put(it?.duration)
                    }
                    jsonObject.put("durations", durations)

                    selectVideosCallBackFunction?.onCallBack(jsonObject.toString())
                    selectVideosCallBackFunction = null
                    selectImagesJson = null
                    Loading.dismiss(this@WebActivity)
                }

                override fun onUploadFailed(e: Throwable) {
                    ToastUtil.showLENGTH_LONG_CENTER(e)
                    this@WebActivity.sendImagError()
                    Loading.dismiss(this@WebActivity)
                }
            })
        }
    }

    /**
     * Answers both pending replies with "{}" and clears them, so an error in one flow also answers
     * an open request from the other.
     */
    fun sendImagError() {
        val jsonObject = JSONObject()
        selectImagesCallBackFunction?.onCallBack(jsonObject.toString())
        selectImagesCallBackFunction = null
        selectImagesJson = null

        selectVideosCallBackFunction?.onCallBack(jsonObject.toString())
        selectVideosCallBackFunction = null
        selectImagesJson = null
    }

    /**
     * Tells the page it is visible again when the app returns to the foreground.
     */
    override fun onForeground(currentActivity: Activity?, allTime: Long, lastTime: Long, dispatchTime: Long) {
        val jo = JSONObject()
        jo.put("visibility", true)
        findViewById<MlWebView>(R.id.webView).callHandler(
            "visibleChange",
            jo.toString(),
            null
        )
    }

    /**
     * Tells the page it is hidden when the whole app goes to the background.
     */
    override fun onBackground(currentActivity: Activity?, allTime: Long, lastTime: Long, dispatchTime: Long) {
        val jo = JSONObject()
        jo.put("visibility", false)
        findViewById<MlWebView>(R.id.webView).callHandler(
            "visibleChange",
            jo.toString(),
            null
        )
    }

    /**
     * Undoes the ProcessDelegate registration from `initView`, so no visibility messages go to a
     * detached web view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ProcessDelegate.getInstance().removeListener(this)
    }

    /**
     * Portrait clears FLAG_FULLSCREEN and forces the non-fullscreen mode. Landscape, which
     * `onShowCustomView` requests for video, does the opposite.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            else -> {}
        }
    }

    /**
     * Success callback from the web view's load handling. It hides the loading overlay shown when
     * "needLoading" is 1.
     */
    fun PageFinish() {
        findViewById<FrameLayout>(R.id.game_loading).visibility = View.GONE
    }

    /**
     * The first `open` sets only url, ext and full_screen. The second also sets is_dark and
     * needLoading, and attaches the bundle when one is given. Third-game data is read only from
     * the bundle keys "third_game_channel" and "third_game_gid".
     */
    companion object {
        @JvmStatic
        fun open(
            context: Context,
            url: String = "",
            ext: String? = "",
            fullScreen: Int? = 0,
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("ext", ext)
            intent.putExtra("full_screen", fullScreen)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(
            context: Context,
            url: String = "",
            ext: String? = "",
            fullScreen: Int? = 0,
            needLoading: Int? = 0,
            thirdGameType: Int? = 0,
            isDark: Int? = 0,
            bundle: Bundle? = null,
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("ext", ext)
            intent.putExtra("full_screen", fullScreen)
            intent.putExtra("is_dark", isDark)
            intent.putExtra("needLoading", needLoading)
            bundle?.let {
                intent.putExtra("key_bundle", bundle)
            }
            context.startActivity(intent)
        }
    }
}
