/*
 * Fetches the live room start configuration from the server, merges a few locally held fields into
 * it, publishes it through LiveConfig and an UpdateLiveConfigEvent, and persists a slimmed
 * LiveConfigLiteJson copy as a text file in the interface cache directory. When startConfig's
 * request fails it falls back to that file, which loadLiveConfigCacheBean reads, moving the
 * content over once from the old default SharedPreferences entry if the file is missing. Cache
 * writes run on the io scheduler one at a time, and a write requested during another is parked in
 * pendingSaveLiveConfigJson, keeping only the newest. Asset lists live in LiveConfig and are
 * mirrored to default SharedPreferences in the background, while a per-mid daily counter rations
 * the live tab guide, and Forter setup and game preloading follow each config response.
 */
package com.global.live.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager

import androidx.core.content.edit

import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils
import com.forter.mobile.fortersdk.models.TrackType
import com.global.base.HiyaBase
import com.global.live.common.LottiePreloadManager
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.AssetsStructJson
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.base.json.live.LiveConfigLiteJson
import com.global.base.json.live.LiveStartConfigJson
import com.global.base.utils.DateUtils
import com.global.live.ui.live.utils.UiHandler
import com.global.live.api.StartService
import com.global.live.background.AppInstances
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.utils.HiyaUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.utils.TabData
import com.global.live.widget.bottomSheet.SheetProductManager
import com.solvevio.common.PathManager
import com.solvevio.common.base.BaseApplication
import com.solvevio.json.JSON
import com.solvevio.network.HttpEngine2
import com.xl.basic.coreutils.log.XLLog

import java.io.File

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object LiveConfigHelper {
    /**
     * Serves both as the key of the legacy default SharedPreferences entry and as the base name of
     * the cache file, which gets a ".txt" suffix in getLiveConfigCacheFile.
     */
    val CACHE_NAME_LIVE = "zuiyou_live_config"

    /**
     * Default SharedPreferences keys under which persistAssetsListToSp stores the two asset lists
     * as JSON arrays and loadAssetsListFromSp reads them back.
     */
    val CACHE_NAME_ASSETS_LIST = "live_assets_list"
    val CACHE_NAME_ASSETS_LIST_WHEN_IN_USE = "live_assets_list_when_in_use"
    val CONFIG_DRESS = "config_dress"

    /**
     * Set once Forter has been set up, so initForter does its setup at most once per process even
     * when later configs carry a different site id.
     */
    var isInitForter: Boolean = false

    /**
     * Matched against each fun_resource_preloading entry's campaign in initGamePreload; while it
     * fails the isNNNEmpty check no preload happens.
     */
    var adjustCampaign: String? = null

    /**
     * Receives the "url" parameter taken from a matched game_url; when unset, a match does
     * nothing.
     */
    var onPreLoad: ((String) -> Unit)? = null

    /**
     * True from the start of a background cache write until its completion runs on the main
     * thread; pendingSaveLiveConfigJson keeps only the newest request, so three saves during one
     * write lead to just the third being written next.
     */
    var isCacheLiveConfigRunning = false
    var pendingSaveLiveConfigJson: LiveConfigLiteJson? = null
    /**
     * Set only on the first successful startConfig while the application's isFirstConfig is true;
     * retryConfig never sets it.
     */
    var startLiveConfig: LiveStartConfigJson? = null // 首次start接口返回的数据

    /**
     * These guide settings are read once, when the object is first initialised, so values written
     * later by saveLiveTabGuideConfig take effect only in a later process.
     */
    private val liveTabGuidePreferences = AppInstances.getCommonPreference()
    /**
     * Makes consumeLiveTabGuide return true at most once per process.
     */
    private var liveTabGuideConsumed = false
    private val liveTabGuideMid = liveTabGuidePreferences.getLong("live_tab_guide_mid", 0L)
    private val liveTabGuideEnabled = liveTabGuidePreferences.getBoolean("live_tab_guide", false)
    private val liveTabGuideDailyLimit = liveTabGuidePreferences.getLong("live_tab_guide_daily_limit", 0L)
    private val liveTabGuideVideoTabEnabled = liveTabGuidePreferences.getBoolean("live_tab_guide_video_tab_enable", false)

    val cachedVideoTabEnabled: Boolean
        get() = HiyaBase.mid?.let { mid -> mid == liveTabGuideMid && liveTabGuideVideoTabEnabled } == true

    /**
     * Stores the settings tagged with the mid; a null mid saves nothing, missing flags are stored
     * as false and a null daily limit as 0, which consumeLiveTabGuide treats as disabled.
     */
    fun saveLiveTabGuideConfig(mid: Long?, config: LiveConfigJson) {
        if (mid == null) return
        liveTabGuidePreferences.edit {
            putLong("live_tab_guide_mid", mid)
            putBoolean("live_tab_guide", config.live_tab_guide == true)
            putLong("live_tab_guide_daily_limit", config.live_tab_guide_daily_limit ?: 0L)
            putBoolean("live_tab_guide_video_tab_enable", config.video_tab_enable == true)
        }
    }

    fun consumeLiveTabGuide(liveTabVisible: Boolean): Boolean {
        if (liveTabGuideConsumed) return false
        // The flag is set before any check, so a call that returns false, for example because the
        // tab is hidden, still uses up the one chance for this process.
        liveTabGuideConsumed = true
        val mid = HiyaBase.mid ?: return false
        if (!liveTabVisible || mid != liveTabGuideMid || !liveTabGuideEnabled || liveTabGuideDailyLimit <= 0L) return false

        val todayTime = System.currentTimeMillis()
        val timeKey = "live_tab_guide_time_$mid"
        val countKey = "live_tab_guide_count_$mid"
        val savedDate = liveTabGuidePreferences.getLong(timeKey, 0L)
        // The count restarts every day: a saved time from an earlier day gives 0. With a limit of
        // 2, the first two shows of a day store counts 1 and 2, and a third that day finds 2 >= 2
        // and returns false.
        val count = if (DateUtils.areSameDay(savedDate, todayTime)) {
            liveTabGuidePreferences.getLong(countKey, 0L)
        } else {
            0L
        }
        if (count >= liveTabGuideDailyLimit) return false

        // Time and count keys carry the mid, so each account is counted on its own.
        liveTabGuidePreferences.edit {
            putLong(timeKey, todayTime)
            putLong(countKey, count + 1L)
        }
        return true
    }

    @JvmStatic
    fun startConfig(context: Context) {
        // Builds the body from device memory, SDK level, gee token, app path and, for the new
        // homepage, feed_version; the map step runs before the subscriber, so the cache save and
        // task_center_entrance and default_flag are set before the merged config is applied.
        val requestBody = JSONObject()
        requestBody.put("sdk_type", 1)
        val activitManager: ActivityManager? =
            BaseApplication.__getApplication()?.activityService
        val outInfo = ActivityManager.MemoryInfo()
        activitManager?.getMemoryInfo(outInfo)
        requestBody.put("total_mem", outInfo.totalMem)
        // A fresh MemoryInfo holds zero, so without an activity service both the request and
        // HiyaUtils.totalMem get 0.
        HiyaUtils.totalMem = outInfo.totalMem

        requestBody.put("os_version", Build.VERSION.SDK_INT)
        requestBody.put("h_gee_token", HiyaBase.getGeeId())
        requestBody.put("app_path", HiyaBase.getAppPath())
        if (TabData.is_new_homepage) requestBody.put("feed_version", 1)
        val observable =
            HttpEngine2.createAPI(StartService::class.java)
                .roomStartConfig(
                    requestBody
                )
                .map { startLiveConfig ->
                    if (startLiveConfig?.config != null) {
                        saveLiveConfigCache(startLiveConfig.config)
                        LiveConfig.task_center_entrance = (startLiveConfig.task_center_entrance)
                        LiveConfig.default_flag = (startLiveConfig.config?.default_flag)
                    }

                    startLiveConfig
                }

        observable.subscribe(
            { startLiveConfig ->
                if (startLiveConfig?.config != null) {
                    // A close_mic_policy already held in LiveConfig wins over the server's; the
                    // server value is used only when none is held.
                    if (LiveConfig.getLiveConfig().close_mic_policy != null) {
                        startLiveConfig.config?.apply {
                            close_mic_policy =
                                LiveConfig.getLiveConfig().close_mic_policy
                        }
                    }
                    // For a logged-in configuration on pro, the current hiya_socialize and
                    // bottom_tab_hit_v2 replace the server's values.
                    if (LiveConfig.isLoginConfig && HiyaBase.isPro) {
                        startLiveConfig.config?.apply {
                            hiya_socialize =
                                LiveConfig.getLiveConfig().hiya_socialize
                        }
                        startLiveConfig.config?.apply {
                            bottom_tab_hit_v2 =
                                LiveConfig.getLiveConfig().bottom_tab_hit_v2
                        }
                    }
                    // The config is installed before the event is posted, so listeners of
                    // UpdateLiveConfigEvent(true) read the merged values.
                    LiveConfig.setLiveConfig(startLiveConfig.config!!)
                    EventBus.getDefault().post(UpdateLiveConfigEvent(true))
                    LottiePreloadManager.updateMainTabPost(context)
                }

                // Asset lists are saved even when the response has no config.
                saveAssetsList(context, startLiveConfig.assets_list, startLiveConfig.assets_list_when_in_use)
                startLiveConfig?.get_gifts_list?.let {
                    // Gifts are replaced only by a non-empty list, so an empty list keeps the
                    // previous gifts; the fmrc property list is updated only together with them.
                    if (!it.gifts.isNullOrEmpty()) {
                        LiveConfig.giftConfig = startLiveConfig.get_gifts_list?.gifts
                        LiveConfig.get_fmrc_property_list = startLiveConfig.get_fmrc_property_list
                    }
                }
                // Only the first config of the application session seeds TabData; later responses
                // leave tabs alone. Null tabs are skipped and a missing main tab id becomes 0.
                if (BaseApplication.__getApplication()?.isFirstConfig == true) {
                    BaseApplication.__getApplication()?.isFirstConfig = false
                    this.startLiveConfig = startLiveConfig
                    TabData.square_tabs_v2 = ArrayList()
                    startLiveConfig.config?.square_tabs_v2?.forEach { tab ->
                        if (tab != null)
                            TabData.square_tabs_v2?.add(tab)
                    }
                    TabData.main_tab_id_v2 = startLiveConfig.config?.main_tab_id_v2 ?: 0
                    TabData.country_tab = startLiveConfig.config?.country_tab
                }

                // Both run after LiveConfig is updated because they read getLiveConfig.
                initForter()
                initGamePreload()
            },
            {
                // On failure the cached file, if readable, becomes the config and the event is
                // posted without the true argument; game preloading is not attempted on this path.
                XLLog.d("LiveConfigHelper", it.toString())
                val cache = loadLiveConfigCacheBean()
                if (cache != null) {
                    LiveConfig.setLiveConfig(cache)
                    EventBus.getDefault().post(UpdateLiveConfigEvent())
                }
                initForter()
            })
    }

    @JvmStatic
    fun retryConfig(context: Context) {
        // Sends the same request as startConfig but without gee token and app path; it saves asset
        // lists only when a config is present, applies popup_queue_config, never touches TabData
        // or startLiveConfig, and drops errors.
        val requestBody = JSONObject()
        requestBody.put("sdk_type", 1)
        val activitManager: ActivityManager? = BaseApplication.__getApplication()?.activityService
        val outInfo = ActivityManager.MemoryInfo()
        activitManager?.getMemoryInfo(outInfo)
        requestBody.put("total_mem", outInfo.totalMem)
        HiyaUtils.totalMem = outInfo.totalMem
        requestBody.put("os_version", Build.VERSION.SDK_INT)
        if (TabData.is_new_homepage) requestBody.put("feed_version", 1)
        val observable = HttpEngine2.createAPI(StartService::class.java)
            .roomStartConfig(
                requestBody
            )
            .map { startLiveConfig ->
                if (startLiveConfig?.config != null) {
                    saveLiveConfigCache(startLiveConfig.config)
                    LiveConfig.task_center_entrance = startLiveConfig.task_center_entrance
                    LiveConfig.default_flag = (startLiveConfig.config?.default_flag)
                }
                startLiveConfig
            }
        observable.subscribe(
            { startLiveConfig ->
                if (startLiveConfig?.config != null) {
                    if (LiveConfig.getLiveConfig().close_mic_policy != null) {
                        startLiveConfig.config?.apply {
                            close_mic_policy =
                                LiveConfig.getLiveConfig().close_mic_policy
                        }
                    }
                    if (LiveConfig.isLoginConfig && HiyaBase.isPro) {
                        startLiveConfig.config?.apply {
                            hiya_socialize = LiveConfig.getLiveConfig().hiya_socialize
                        }
                        startLiveConfig.config?.apply {
                            bottom_tab_hit_v2 = LiveConfig.getLiveConfig().bottom_tab_hit_v2
                        }
                    }
                    LiveConfig.setLiveConfig(startLiveConfig.config!!)
                    saveAssetsList(
                        context,
                        startLiveConfig.assets_list,
                        startLiveConfig.assets_list_when_in_use
                    )
                    EventBus.getDefault().post(UpdateLiveConfigEvent(true))
                    LottiePreloadManager.updateMainTabPost(context)
                }
                // Same rule as in startConfig: gifts and fmrc properties change only for a
                // non-empty gift list.
                if (startLiveConfig?.get_gifts_list != null && startLiveConfig.get_gifts_list?.gifts.isNullOrEmpty()
                        .not()
                ) {
                    LiveConfig.giftConfig = startLiveConfig.get_gifts_list?.gifts
                    LiveConfig.get_fmrc_property_list = startLiveConfig.get_fmrc_property_list
                }

                if (startLiveConfig?.popup_queue_config != null) {
                    // Only retryConfig hands the popup queue config to SheetProductManager.
                    SheetProductManager.setConfig(startLiveConfig.popup_queue_config)
                }
                initForter()
                initGamePreload()
            }, { })
    }

    fun saveLiveConfigCache(liveConfig: LiveConfigJson? = null) {
        // The null check and the conversion to LiveConfigLiteJson happen inside the posted action,
        // so the snapshot reflects the config object as it is when the action runs.
        UiHandler.postAction {
            if (liveConfig == null) return@postAction
            val liveConfigLite = LiveConfigLiteJson.from(liveConfig)
            if (isCacheLiveConfigRunning) {
                XLLog.d("LiveConfigHelper", "saveLiveConfigCache isRunning...")
                pendingSaveLiveConfigJson = liveConfigLite
                return@postAction
            }
            saveLiveConfigLiteCache(liveConfigLite)
        }
    }

    private fun saveLiveConfigLiteCache(liveConfigLite: LiveConfigLiteJson) {
        // The flag is raised before subscribing; the write runs on io and completion is observed
        // on the main thread, where saveLiveConfigCache's action also reads the flag.
        isCacheLiveConfigRunning = true
        Observable.just(liveConfigLite)
            .subscribeOn(Schedulers.io())
            .doOnNext { data ->
                doSaveLiveConfigCache(data)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Both success and error call the completion, so the flag is cleared and any
                    // pending snapshot written even after a failed write.
                    saveLiveConfigLiteCacheComplete()
                },
                { e ->
                    saveLiveConfigLiteCacheComplete()
                    XLLog.d("LiveConfigHelper", "saveLiveConfigLiteCacheAsync error: $e")
                }
            )
    }

    private fun saveLiveConfigLiteCacheComplete() {
        isCacheLiveConfigRunning = false
        val pendingJson = pendingSaveLiveConfigJson
        // Pending is cleared before the next save starts, so requests arriving during that save
        // are parked again rather than lost.
        pendingSaveLiveConfigJson = null
        if (pendingJson != null) {
            saveLiveConfigLiteCache(pendingJson)
        }
    }

    /**
     * Writing to a ".tmp" file and renaming means a successful rename replaces the file in one
     * step; if the rename fails the text is written straight to the file. Errors are logged and
     * swallowed, so the stream still reaches its success path.
     */
    private fun doSaveLiveConfigCache(liveConfigLite: LiveConfigLiteJson) {
        try {
            val jsonStr = JSON.toJSONString(liveConfigLite)
            val file = getLiveConfigCacheFile()
            file.parentFile?.mkdirs()
            val tempFile = File(file.parentFile, "${file.name}.tmp")
            tempFile.writeText(jsonStr)
            if (!tempFile.renameTo(file)) {
                file.writeText(jsonStr)
                tempFile.delete()
            }
        } catch (e: Throwable) {
            XLLog.d("LiveConfigHelper", "saveLiveConfigCache error: $e")
        }
    }

    fun loadLiveConfigCacheBean(): LiveConfigJson? {
        val context = BaseApplication.__getApplication()
        try {
            val file = getLiveConfigCacheFile()
            // A missing file sends the read to the legacy preference entry; this needs the
            // application, and if it is null the !! throws into the catch below and null is
            // returned. An empty file also yields null.
            val migrateFromLegacy = !file.exists()
            val jsonStr = if (migrateFromLegacy) {
                migrateLiveConfigCacheFromSp(context!!)
            } else {
                file.readText().takeIf { it.isNotEmpty() }
            }
            if (jsonStr.isNNNEmpty()) {
                val json = JSON.parseObject(jsonStr, LiveConfigLiteJson::class.java)?.toLiveConfigJson()
                if (migrateFromLegacy) {
                    // Content moved over from preferences is written into the file, and the
                    // preference entry was already removed during migration, so the legacy read
                    // happens once.
                    saveLiveConfigCache(json)
                }
                return json
            }
        } catch (e: Throwable) {
            XLLog.d("LiveConfigHelper", "loadLiveConfigCache error: $e")
        }

        return null
    }

    @JvmStatic
    fun clearLiveConfigCache() {
        try {
            val file = getLiveConfigCacheFile()
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Throwable) {
            XLLog.d("LiveConfigHelper", "clearLiveConfigCache error: $e")
        }
    }

    /**
     * Returns the legacy string after removing its entry; a failed removal is logged but the
     * string is still returned. An absent or empty entry gives null.
     */
    private fun migrateLiveConfigCacheFromSp(context: Context): String? {
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString(CACHE_NAME_LIVE, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { cacheString ->
                try {
                    clearOldLiveConfigSpCache()
                } catch (e: Throwable) {
                    XLLog.d("LiveConfigHelper", "migrateLiveConfigCacheFromSp error: $e")
                }
                return cacheString
            }
        return null
    }

    fun clearOldLiveConfigSpCache() {
        val sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.__getApplication())
        if (sp.contains(CACHE_NAME_LIVE)) {
            sp.edit { remove(CACHE_NAME_LIVE) }
        }
    }

    private fun getLiveConfigCacheFile(): File {
        // The location is looked up from PathManager on every call.
        val interfaceCacheDir = PathManager.getInstance().interfaceCacheDir
        return File(interfaceCacheDir, "$CACHE_NAME_LIVE.txt")
    }

    fun initGamePreload() {
        try {
            // Entries are scanned to the end, so when several campaigns are contained in
            // adjustCampaign the last one's game_url wins; for adjustCampaign "summer_promo_a", an
            // entry campaign "promo" matches. An entry without a campaign is compared with the
            // fixed literal instead.
            if (adjustCampaign.isNNNEmpty() && LiveConfig.getLiveConfig().fun_resource_preloading?.is_preloading == true) {
                var gameUrl: String? = null
                LiveConfig.getLiveConfig().fun_resource_preloading?.list?.forEach {
                    if (adjustCampaign?.contains(it.campaign ?: "xxx5537") == true) {
                        gameUrl = it.game_url
                    }
                }
                if (gameUrl.isNNNEmpty()) {
                    XLLog.d("initGamePreload", gameUrl.toString())
                    gameUrl?.let {
                        // game_url is parsed as a URI and only its "url" query parameter is handed
                        // to onPreLoad; any exception in this method is swallowed.
                        val url = SchemeURIWrapper.getString(Uri.parse(it), "url")
                        if (url.isNNNEmpty()) {
                            onPreLoad?.invoke(url!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    private fun initForter() {
        if (!isInitForter) {
            val config = LiveConfig.getLiveConfig().forter_config
            // Setup happens only once a forter_config site id passes the check, then lifecycle
            // callbacks are registered and APP_ACTIVE is tracked right away.
            if (config?.site_id.isNNNEmpty()) {
                isInitForter = true
                val uid = ForterIntegrationUtils.getDeviceUID(BaseApplication.__getApplication())
                val forterSdk = ForterSDK.getInstance()
                forterSdk.init(
                    BaseApplication.__getApplication() as Application,
                    LiveConfig.getLiveConfig().forter_config?.site_id,
                    uid
                )
                BaseApplication.__getApplication().registerActivityLifecycleCallbacks(
                    forterSdk.activityLifecycleCallbacks as Application.ActivityLifecycleCallbacks
                )
                //跟踪app启动
                forterSdk.trackAction(TrackType.APP_ACTIVE)
            }
        }
    }

    fun saveAssetsList(
        context: Context,
        assetsList: List<AssetsStructJson>?,
        assetsListWhenInUse: List<AssetsStructJson>?
    ) {
        // Memory is updated synchronously, so readers see the new lists at once; only the
        // preference write goes to io, and its result is just logged on error.
        LiveConfig.assetsList = assetsList
        LiveConfig.assetsListWhenInUse = assetsListWhenInUse
        val appContext = context.applicationContext
        Observable.unsafeCreate<Unit> { subscriber ->
            try {
                persistAssetsListToSp(appContext, assetsList, assetsListWhenInUse)
                subscriber.onNext(Unit)
                subscriber.onCompleted()
            } catch (e: Throwable) {
                subscriber.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .subscribe(
                {

                },
                { e ->
                    XLLog.d("LiveConfigHelper", "saveAssetsList error: $e")
                }
            )
    }

    private fun persistAssetsListToSp(
        context: Context,
        assetsList: List<AssetsStructJson>?,
        assetsListWhenInUse: List<AssetsStructJson>?
    ) {
        val assetsData = assetsList?.let { JSON.toJSONString(it) }
        val assetsWhenInUseData = assetsListWhenInUse?.let { JSON.toJSONString(it) }
        // Both keys are written in one edit; a null list stores null, which SharedPreferences
        // treats as removing that key.
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString(CACHE_NAME_ASSETS_LIST, assetsData)
                .putString(CACHE_NAME_ASSETS_LIST_WHEN_IN_USE, assetsWhenInUseData)
        }
    }

    fun loadAssetsListFromSp(context: Context, onComplete: (() -> Unit)? = null) {
        // When both lists are already in memory the preferences are not read, but the callback is
        // still delivered later on the main thread.
        if (hasAssetsListInMemory()) {
            dispatchOnMainThread(onComplete)
            return
        }
        val appContext = context.applicationContext
        Observable.unsafeCreate<AssetsListCache> { subscriber ->
            try {
                val sp = PreferenceManager.getDefaultSharedPreferences(appContext)
                val cache = parseAssetsListCache(
                    sp.getString(CACHE_NAME_ASSETS_LIST, null),
                    sp.getString(CACHE_NAME_ASSETS_LIST_WHEN_IN_USE, null)
                )
                subscriber.onNext(cache)
                subscriber.onCompleted()
            } catch (e: Throwable) {
                subscriber.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cache ->
                    LiveConfig.assetsList = cache.assetsList
                    // Stored values replace memory even when null, and onComplete runs on success
                    // and on error alike.
                    LiveConfig.assetsListWhenInUse = cache.assetsListWhenInUse
                    onComplete?.invoke()
                },
                { e ->
                    XLLog.d("LiveConfigHelper", "loadAssetsListFromSp error: $e")
                    onComplete?.invoke()
                }
            )
    }

    private fun hasAssetsListInMemory(): Boolean {
        // Both lists must be non-empty; one empty or null list is enough to trigger a reload.
        return !LiveConfig.assetsList.isNullOrEmpty() &&
                !LiveConfig.assetsListWhenInUse.isNullOrEmpty()
    }

    private fun dispatchOnMainThread(action: (() -> Unit)?) {
        if (action == null) return
        // Scheduled on a main-thread worker even when already on the main thread, so onComplete
        // never runs inside the loadAssetsListFromSp call itself.
        AndroidSchedulers.mainThread().createWorker().schedule {
            action()
        }
    }

    private fun parseAssetsListCache(
        assetsData: String?,
        assetsWhenInUseData: String?
    ): AssetsListCache {
        // A missing or empty string gives a null list; malformed JSON throws and reaches the
        // subscriber's onError.
        val assetsList = if (!assetsData.isNullOrEmpty()) {
            JSON.parseArray(assetsData, AssetsStructJson::class.java)
        } else {
            null
        }
        val assetsListWhenInUse = if (!assetsWhenInUseData.isNullOrEmpty()) {
            JSON.parseArray(assetsWhenInUseData, AssetsStructJson::class.java)
        } else {
            null
        }
        return AssetsListCache(assetsList, assetsListWhenInUse)
    }

    /**
     * Carries both parsed lists from the io thread to the main-thread subscriber in one value.
     */
    private data class AssetsListCache(
            val assetsList: List<AssetsStructJson>?,
            val assetsListWhenInUse: List<AssetsStructJson>?
    )

}
