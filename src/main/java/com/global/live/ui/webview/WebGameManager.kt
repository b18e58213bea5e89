package com.global.live.ui.webview

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.utils.RxLifecycleUtil
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.RoomLiveApi
import com.global.live.background.AppInstances
import com.global.live.event.TopUpCompleteEvent
import com.global.live.ui.live.RoomInstance
import com.xl.basic.coreutils.log.XLLog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Bridges an H5 game page in a WebView to the app. For each channel it configures the WebView and
 * exposes a JavaScript object that the game calls; it fetches the game's channel config and sends
 * results and wallet refreshes back as javascript: URLs. Page events reach mCallback as an action
 * code plus a string payload. It registers with EventBus when constructed, so onDestroy must be
 * called to unregister it.
 */
class WebGameManager(val mCallback: (action: Int, data: String) -> Unit) {

    /**
     * Current game, set by startLoad and cleared by resetGameType. Its channel picks the
     * wallet-update script, and rc_tab/rc_from are passed to the recharge request.
     */
    private var mWebGameData: WebGameData? = null
    /**
     * Held weakly so the manager does not keep the WebView alive. It is captured only on the first
     * startLoad, so callJs keeps targeting that first WebView.
     */
    private var mWebView: WeakReference<WebView>? = null
    /**
     * Set only by onDestroy and never cleared. The bridge methods and callJs check it, so late JS
     * calls or network results do nothing.
     */
    private var isDestroy = false

    /**
     * Channel ids are compared with WebGameData.channel. The WEB_* values are the action codes
     * given to mCallback, with the bridge's params string or an empty string as data.
     */
    companion object {

        private const val TAG = "WebGameManager"

        /**百顺  */
        const val CHANNEL_BAISHUN = 1

        /**灵仙  */
        const val CHANNEL_LINGXIAN = 2

        /**页面被destroy  */
        const val WEB_DESTROY = -1

        /**H5游戏加载完毕  */
        const val WEB_LOADED = 2

        /**Web页面加载完毕  */
        const val WEB_PAGE_FINISHED = 3

        /**H5游戏内部请求充值  */
        const val WEB_RECHARGE = 1
    }

    init {
        // Needed for topUpComplete to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private val mRoomLiveApi: RoomLiveApi by lazy { RoomLiveApi() }
    /**
     * Time in milliseconds of the latest startLoad. Zero means nothing is pending, which limits
     * load analytics to one report per load.
     */
    private var startLoadTime: Long = 0

    /**
     * Page-finished goes to mCallback with empty data. A load error only goes to analytics, as a
     * failed load (type 2).
     */
    fun setWebLoadCallback(webView: MlWebView) {
        webView.setloadOver(function = { mCallback(WEB_PAGE_FINISHED, "") },
                onReceivedError = { _, _, _ ->
                    liveEventGameLoadFinish(false)
                })
    }

    /**
     * rc_tab and rc_from start null and are filled only by a config response that matches this
     * channel and gid.
     */
    data class WebGameData(val channel: Int,
                           val gid: Int,
                           var rc_tab: Int? = null,
                           var rc_from: Int? = null
    )

    /**
     * Until startLoad runs again, getConfig returns early and walletUpdate sends an empty script.
     */
    fun resetGameType() {
        mWebGameData = null
    }

    private fun fillWebGameData(json: JSONObject) {
        val channel = json.optInt("channel", 0)
        val gid = json.optInt("gid", 0)
        // Drops stale responses: if gid 5 was requested but gid 7 is now loaded, the current
        // game's recharge fields stay untouched. Missing keys read as 0.
        if (null == mWebGameData || channel != mWebGameData?.channel || gid != mWebGameData?.gid) {
            return
        }
        // Missing keys become 0, not null, so the recharge call then gets rcFrom 0 rather than
        // EMPTY_FROM.
        mWebGameData?.rc_tab = json.optInt("rc_tab", 0)
        mWebGameData?.rc_from = json.optInt("rc_from", 0)
    }

    @SuppressLint("AddJavascriptInterface")
    fun getSchemeGameType(channel: Int, gid: Int): WebGameData {
        // Recharge fields start null; no manager state changes.
        return WebGameData(channel, gid)
    }

    @SuppressLint("AddJavascriptInterface")
    fun startLoad(webView: WebView, webGameData: WebGameData) {
        // Data and timestamp are set before the bridge setup, because getConfig and the load
        // analytics read them.
        mWebGameData = webGameData
        startLoadTime = System.currentTimeMillis()
        // Only the first WebView is captured, and its load callback is hooked only once.
        if (null == mWebView) {
            mWebView = WeakReference(webView)
            if (webView is MlWebView) {
                setWebLoadCallback(webView)
            }
        }
        // An unknown channel sets up no bridge, but the data and start time are still recorded.
        if (isBaiShunGame()) {
            initBaiShunGame(webView);
        }
        if (isLingXianGame()) {
            initLingXianGame(webView)
        }
    }

    private fun isBaiShunGame(): Boolean {
        return mWebGameData?.channel == CHANNEL_BAISHUN
    }

    private fun isLingXianGame(): Boolean {
        return mWebGameData?.channel == CHANNEL_LINGXIAN
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initBaiShunGame(webView: WebView) {
        // Global name under which the game script reaches the object added below.
        val interfaceName = "NativeBridge";
        val webSetting = webView.settings
        webSetting.defaultTextEncodingName = "UTF-8";
        // Cached resources are used whenever present, and the network only on a miss.
        webSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // The object is added once per interface name in this manager. It reads the manager's
        // fields at call time, so a later startLoad with new data still works through it.
        if (gameBridgeRegisterMap[interfaceName] != true) {
            webView.addJavascriptInterface(object : Any() {

                @JavascriptInterface
                //加载H5游戏时，调用此接口获取游戏相关配置
                @Throws(JSONException::class)
                fun getConfig(params: String?) {
                    // JavascriptInterface methods are not called on the main thread; the config
                    // result is moved to main by mainThread.
                    XLLog.d(TAG, "$interfaceName getConfig...")
                    if (isDestroy) {
                        return
                    }
                    if (null == mWebGameData) {
                        return
                    }
                    // The request is bound to the WebView context's lifecycle through
                    // RxLifecycleUtil.
                    mRoomLiveApi.getChannelConfig(mWebGameData?.channel ?: 0, mWebGameData?.gid ?: 0)
                            .compose(RxLifecycleUtil.bindUntilEvent<JSONObject>(webView.context))
                            .mainThread()
                            .progressSubscribe(onNext = {
                                if (isDestroy) {
                                    return@progressSubscribe
                                }
                                try {
                                    fillWebGameData(it)
                                    var jsonResult = it.optJSONObject("config")
                                    if (jsonResult == null) {
                                        jsonResult = JSONObject()
                                    }
                                    // Example: params {"jsCallback":"onCfg"} yields
                                    // onCfg({...,"roomId":123}). Null params parse as an empty
                                    // object, leaving the callback name blank.
                                    val jsonParams = JSONObject(params ?: "{}")
                                    val jsCallback = jsonParams.optString("jsCallback")
                                    // roomId is numeric, and 0 when there is no room.
                                    jsonResult.put("roomId", RoomInstance.getInstance().roomId
                                            ?: 0L)
                                    callJs("$jsCallback($jsonResult)")
                                } catch (e: Exception) {
                                    // Bad JSON in the response or params is only logged, and the
                                    // game gets no answer.
                                    e.printStackTrace()
                                }
                            })
                }

                @JavascriptInterface
                //游戏销毁时，会调用此接口
                fun destroy(params: String) {
                    XLLog.d(TAG, "$interfaceName destroy:$params")
                    if (isDestroy) {
                        return
                    }
                    // Passes the game's raw params string through.
                    mCallback(WEB_DESTROY, params)
                }

                @JavascriptInterface
                //游戏内请求充值时，会调用此接口
                fun gameRecharge(params: String) {
                    XLLog.d(TAG, "$interfaceName gameRecharge:$params")
                    // A recharge request is ignored once the WebView has been collected.
                    if (isDestroy || null == mWebView?.get()) {
                        return
                    }
                    // If config never arrived, rc_from is null and falls back to EMPTY_FROM;
                    // rc_tab may be passed as null.
                    HiyaWalletRequestManager.getRCOpt(rcTab = mWebGameData?.rc_tab,
                            rcFrom = mWebGameData?.rc_from ?: HiyaWalletRequestManager.EMPTY_FROM)
                }

                @JavascriptInterface
                //H5游戏加载完毕时，会调用此接口
                fun gameLoaded(params: String) {
                    if (isDestroy) {
                        return
                    }
                    XLLog.d(TAG, "$interfaceName gameLoaded:$params")
                    mCallback(WEB_LOADED, params)
                    // Reports a successful load (type 1).
                    liveEventGameLoadFinish(true)
                }
            }, interfaceName);
            gameBridgeRegisterMap[interfaceName] = true
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initLingXianGame(webView: WebView) {
        val interfaceName = "LingxianAndroid";
        val webSetting = webView.settings
        // Unlike the other bridge, this uses the default cache policy and needs a user gesture
        // before media plays.
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.setMediaPlaybackRequiresUserGesture(true)
        if (gameBridgeRegisterMap[interfaceName] != true) {
            webView.addJavascriptInterface(object : Any() {

                @JavascriptInterface
                //加载H5游戏时，调用此接口获取游戏相关配置
                @Throws(JSONException::class)
                fun getConfig() {
                    if (isDestroy) {
                        return
                    }
                    XLLog.d(TAG, "$interfaceName getConfig")
                    if (null == mWebGameData) {
                        return
                    }
                    mRoomLiveApi.getChannelConfig(mWebGameData?.channel ?: 0, mWebGameData?.gid
                            ?: 0)
                            .compose(RxLifecycleUtil.bindUntilEvent<JSONObject>(webView.context))
                            .mainThread()
                            .progressSubscribe(onNext = {
                                if (isDestroy) {
                                    return@progressSubscribe
                                }
                                try {
                                    fillWebGameData(it)
                                    var jsonResult = it.optJSONObject("config")
                                    if (jsonResult == null) {
                                        jsonResult = JSONObject()
                                    }
                                    // The key is lowercase roomid with a string value, e.g. "123",
                                    // unlike the numeric roomId of the other bridge.
                                    jsonResult.put("roomid", (RoomInstance.getInstance().roomId
                                            ?: 0L).toString())
                                    callJs("onConfigParams($jsonResult)")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            })
                }

                @JavascriptInterface
                //游戏销毁时，会调用此接口
                fun closeGame() {
                    if (isDestroy) {
                        return
                    }
                    XLLog.d(TAG, "$interfaceName closeGame")
                    // No params exist, so the data is an empty string.
                    mCallback(WEB_DESTROY, "")
                }

                @JavascriptInterface
                //游戏内请求充值时，会调用此接口
                fun pay() {
                    if (isDestroy) {
                        return
                    }
                    XLLog.d(TAG, "$interfaceName pay")
                    // Same guard as the other bridge's recharge.
                    if (null == mWebView || null == mWebView?.get()) {
                        return
                    }
                    HiyaWalletRequestManager.getRCOpt(rcTab = mWebGameData?.rc_tab,
                            rcFrom = mWebGameData?.rc_from ?: HiyaWalletRequestManager.EMPTY_FROM)
                }

                @JavascriptInterface
                //H5游戏加载完毕时，会调用此接口
                fun loadComplete() {
                    if (isDestroy) {
                        return
                    }
                    XLLog.d(TAG, "$interfaceName loadComplete")
                    mCallback(WEB_LOADED, "")
                    liveEventGameLoadFinish(true)
                }
            }, interfaceName);
            gameBridgeRegisterMap[interfaceName] = true
        }
    }

    /**
     * Interface names this manager has already added, so a repeated startLoad does not add the
     * same object again.
     */
    private val gameBridgeRegisterMap: HashMap<String, Boolean> = HashMap()

    private fun callJs(js: String) {
        // Nothing is sent if the WebView was never captured or has been collected.
        val webView = mWebView?.get() ?: return
        if (isDestroy) {
            return
        }
        XLLog.d(TAG, "callJs:$js")
        // Posting lets callers on any thread run loadUrl on the WebView's thread. The javascript:
        // scheme runs the text in the page.
        webView.post(Runnable { webView.loadUrl("javascript:$js") })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun topUpComplete(topUpCompleteEvent: TopUpCompleteEvent) {
        // After any completed top-up, the game is told to refresh its balance.
        walletUpdate()
    }

    @Throws(JSONException::class)
    private fun walletUpdate() {
        // Example: channel CHANNEL_BAISHUN with mid 42 gives walletUpdate({"userId":"42"}). With
        // no game, the empty string still goes to callJs as a bare "javascript:".
        val js: String = if (isBaiShunGame()) {
            val json = JSONObject()
            json.put("userId", HiyaBase.mid?.toString())
            "walletUpdate($json)"
        } else if (isLingXianGame()) {
            "updateCoin()"
        } else {
            ""
        }
        callJs(js)
    }

    private fun getGameName(): String? {
        // Example: channel 1, gid 5 gives "1_5". It serves as the analytics game name and the
        // suffix of the first-open preference key.
        return mWebGameData?.let {
            "${it.channel}_${it.gid}"
        }
    }

    /**
     * 统计游戏加载时间
     * isLoadFinish 是否加载完成
     */
    private fun liveEventGameLoadFinish(isLoadFinish: Boolean) {
        // Zero means this load was already reported or never started, so an error after a finished
        // load, or a second load-complete, is not counted twice.
        if (0L == startLoadTime) {
            return
        }
        getGameName()?.let {
            val map = hashMapOf<String, Any>(
                    "game_name" to it,
                    "time" to (System.currentTimeMillis() - startLoadTime)
            )
            // The flag is cleared on the first report, so only the first report ever for a game
            // name sends 1; the flag persists in preferences.
            val showFirst = isFirstOpenFun(it)
            map["is_first_time"] = if (showFirst) {
                setFirstOpen(false, it)
                1 // 第一次打开游戏
            } else {
                0 // 不是第一次打开
            }
            // 1 means loaded, 2 means load error.
            map["type"] = if (isLoadFinish) 1 else 2
            liveEvent("show", "game", map)
        }
        // Reset even when there is no game name, so this load is never reported later.
        startLoadTime = 0
    }

    /**
     * 是否第一次打开玩法
     */
    private val gameFirstOpenMap: HashMap<String, Boolean> = HashMap()
    private fun isFirstOpenFun(typeId: String): Boolean {
        // In-memory cache in front of preferences; a missing key counts as a first open.
        var isFirstOpenFun = gameFirstOpenMap[typeId]
        if (isFirstOpenFun == null) {
            isFirstOpenFun = AppInstances.getCommonPreference().getBoolean("key_game_first_open_game_type_" + typeId, true) // 第一次打开玩法
            gameFirstOpenMap[typeId] = isFirstOpenFun == true
        }
        return isFirstOpenFun == true
    }

    private fun setFirstOpen(isFirst: Boolean, typeId: String) {
        val sp: SharedPreferences = AppInstances.getCommonPreference()
        val edit: SharedPreferences.Editor = sp.edit()
        edit.putBoolean("key_game_first_open_game_type_" + typeId, isFirst)
        edit.apply()
        // Keeps the cache in step with the preference write, so later reads in this instance see
        // the new value.
        gameFirstOpenMap[typeId] = isFirst == true
    }

    fun onDestroy() {
        // From here on the bridges and callJs do nothing, though the JS objects stay attached to
        // the WebView.
        isDestroy = true
        EventBus.getDefault().unregister(this)
    }
}
