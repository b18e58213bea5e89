/*
 * Serves locally cached H5 assets (js, css, otf and woff2 files) to WebViews instead of fetching
 * them from the network. The cache holds two versioned bundles, stable and dynamic, each unpacked
 * into its own version directory with a manifest.json that maps request paths to local files.
 * copyFileFromAssets seeds the stable bundle from the APK assets, loads both manifests into one
 * immutable CacheSnapshot held in a volatile field, then marks the cache ready through UiHandler.
 * updateCacheData downloads newer zips, and checkDownloadFile verifies and unpacks them on an IO
 * thread. activateResource then rewrites info.json and swaps in a rebuilt snapshot. Interception
 * and isMatchRules only read the current snapshot and the match rules.
 */
package com.global.live.ui.webview

import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.global.live.download.FileDownloadManager
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.GamePreloadInfoJson
import com.global.base.json.live.LocalWebCacheData
import com.global.base.json.live.LocalWebCacheInfo
import com.global.base.json.live.RequestWebCacheData
import com.global.base.json.live.WebCacheManifestData
import com.global.live.ui.live.utils.UiHandler
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.solvevio.common.PathManager
import com.solvevio.common.base.BaseApplication
import com.solvevio.json.JSON
import com.solvevio.util.FileUtils
import com.solvevio.util.MD5Utils
import com.solvevio.util.UnzipUtility
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.xl.basic.coreutils.log.XLLog
import java.io.File
import java.io.FileInputStream
import rx.Observable
import rx.schedulers.Schedulers

object WebResourceCache {
    private const val TAG = "WebResourceCache"

    /**
     * Extensions are compared case-sensitively with what MimeTypeMap extracts, so only these
     * lower-case forms are served from cache. Every other request, such as html or images, goes to
     * the network.
     */
    private val mFileExtensionSet = setOf(
        "js",
        "css",
        "otf",
        "woff2",
    )

    /**
     * Always replaced whole and never mutated, so readers on WebView threads get a consistent pair
     * of manifests without locking. The default holds version -1 for both types, which keeps
     * interception off until a bundle is loaded.
     */
    @Volatile
    private var cacheSnapshot = CacheSnapshot()

    /**
     * Set only inside a UiHandler post and read by updateCacheData after it has moved itself to
     * the main looper, which keeps it in step with pendingUpdate.
     */
    private var isAssetsCacheReady = false

    /**
     * Holds only the latest update that arrived before the assets cache was ready. A second early
     * call overwrites the first, so only one update is replayed.
     */
    private var pendingUpdate: PendingUpdate? = null

    /**
     * Returning null lets the WebView load the URL normally. Any exception while building the
     * response is printed and also becomes null, so a bad cache entry falls back to a network
     * load.
     */
    fun interceptWebViewRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        val url = request?.url?.toString()
        if (url.isNullOrEmpty()) {
            return null
        }

        // Read once and passed down, so an activation running at the same time cannot change the
        // manifests in the middle of a lookup.
        val snapshot = cacheSnapshot
        // Both versions stay -1 until copyFileFromAssets or an activation loads a bundle. One
        // loaded type is enough to go on.
        if (snapshot.stableVersion < 0L && snapshot.dynamicVersion < 0L) {
            return null
        }

        return try {
            handleInterceptRequest(view, request, request?.url, snapshot)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun handleInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
        uri: Uri?,
        snapshot: CacheSnapshot,
    ): WebResourceResponse? {
        val url = uri?.toString() ?: ""
        // getFileExtensionFromUrl drops the query and fragment, so ".../app.js?v=3" yields "js". A
        // URL without an extension yields an empty string, which is rejected below.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            extension
        )

        if (extension.isNullOrEmpty() || !mFileExtensionSet.contains(extension)) {
            return null
        }

        return handleOtherRequest(view, uri, url, mimeTypeFromExtension, snapshot)
    }

    private fun handleOtherRequest(
        view: WebView?,
        uri: Uri?,
        url: String,
        mimeType: String?,
        snapshot: CacheSnapshot,
    ): WebResourceResponse? {
        val requestPath = uri?.path.orEmpty()
        val cachedResource = snapshot.filesMap[requestPath]
        if (cachedResource == null) {
            XLLog.d(TAG, "handleOtherRequest:filePath:$requestPath,mapFilePath:null")
            return null
        }

        // Resolves to resource/<version>/<localPath> for stable and
        // resource/dynamic/<version>/<localPath> for dynamic, under the debug or release root. A
        // manifest entry whose file is gone falls through to the network.
        val cacheFile = File(
            getResourceVersionDirectory(cachedResource.type, cachedResource.version),
            cachedResource.localPath,
        )
        val cacheExists = cacheFile.exists()
        XLLog.d(TAG, "handleOtherRequest:filePath:$requestPath,cacheExists:$cacheExists")
        if (cacheExists) {
            // The FileInputStream is not closed here; it travels with the response to the WebView.
            // The wildcard CORS header lets cross-origin pages use the cached scripts and fonts.
            val webResourceResponse = WebResourceResponse(
                mimeType,
                "UTF-8",
                200,
                "OK",
                hashMapOf(
                    "Access-Control-Allow-Origin" to "*",
                    "Cache-Control" to "no-cache",
                ),
                FileInputStream(cacheFile),
            )
            reportWebResourceCacheHit(view, cachedResource.type)
            return webResourceResponse
        }
        return null
    }

    // region cache path
    private fun getWebCacheRootPath(): String {
        // Debug and release builds keep separate trees, so their bundles and info.json never mix.
        val mid = if (HiyaBase.debug) "debug/" else "release/"
        return PathManager.getInstance().h5ResourceCacheDir + mid
    }

    private var cCacheResourceFilePath: String? = null

    /**
     * Computed once and then reused. The trailing slash in CACHE_FILE_RESOURCE matters because the
     * parts are joined by string concatenation.
     */
    private fun getWebCacheResourceFilePath(): String {
        if (cCacheResourceFilePath.isNullOrEmpty()) {
            cCacheResourceFilePath = getWebCacheRootPath() + CACHE_FILE_RESOURCE
        }
        return cCacheResourceFilePath!!
    }

    private var cCacheDownloadFilePath: String? = null

    private fun getWebCacheDownloadFilePath(): String {
        if (cCacheDownloadFilePath.isNullOrEmpty()) {
            cCacheDownloadFilePath = getWebCacheRootPath() + CACHE_FILE_DOWNLOAD
        }
        return cCacheDownloadFilePath!!
    }

    /**
     * Stable version directories sit directly in resource/, next to the dynamic/ folder and
     * info.json. That is why deleteOtherVersionCacheData must skip "dynamic" when it prunes stable
     * versions.
     */
    private fun getResourceTypeDirectory(type: ResourceType): File {
        return when (type) {
            ResourceType.STABLE -> File(getWebCacheResourceFilePath())
            ResourceType.DYNAMIC -> File(getWebCacheResourceFilePath(), ResourceType.DYNAMIC.directoryName)
        }
    }

    private fun getResourceVersionDirectory(type: ResourceType, version: Long): File {
        return File(getResourceTypeDirectory(type), version.toString())
    }

    private fun getDownloadTypeDirectory(type: ResourceType): File {
        return when (type) {
            ResourceType.STABLE -> File(getWebCacheDownloadFilePath())
            ResourceType.DYNAMIC -> File(getWebCacheDownloadFilePath(), ResourceType.DYNAMIC.directoryName)
        }
    }

    /**
     * A negative version, a missing manifest or any read error gives null rather than an
     * exception.
     */
    private fun getManifestContent(type: ResourceType, version: Long): String? {
        if (version < 0L) return null
        return runCatching {
            File(getResourceVersionDirectory(type, version), CACHE_FILE_MANIFEST)
                .takeIf { it.isFile }
                ?.readText(Charsets.UTF_8)
        }.getOrNull()
    }

    val stableManifestContent: String?
        get() = getManifestContent(ResourceType.STABLE, cacheSnapshot.stableVersion)

    val dynamicManifestContent: String?
        get() = getManifestContent(ResourceType.DYNAMIC, cacheSnapshot.dynamicVersion)

    val cacheInfoContent: String?
        get() = runCatching {
            File(getWebCacheResourceFilePath(), CACHE_INFO_FILE)
                .takeIf { it.isFile }
                ?.readText(Charsets.UTF_8)
        }.getOrNull()

    val stableVersion: Long
        get() = cacheSnapshot.stableVersion

    val dynamicVersion: Long
        get() = cacheSnapshot.dynamicVersion

    /**
     * An alias of the stable version only; the dynamic version plays no part in it.
     */
    val currentVersion: Long
        get() = stableVersion
    // endregion

    fun copyFileFromAssets() {
        // The finally block always calls onAssetsCacheReady, even after an exception, so an update
        // parked in pendingUpdate is never left waiting.
        try {
            val fileName = if (HiyaBase.debug) {
                CACHE_NAME_DEBUG
            } else {
                CACHE_NAME_RELEASE
            }
            // Version of the cache bundled in the assets zip
            val presetCacheVersion = if (HiyaBase.debug) {
                1_795_007_462_760L
            } else {
                1_795_145_927_730L
            }

            val cacheInfo = getCacheInfo() ?: LocalWebCacheInfo()
            var stableCacheData = cacheInfo.stable
            val currentStableVersion = stableCacheData?.version ?: DEFAULT_VERSION

            // Unpacks the bundled zip when the stored stable version is older than the preset, or
            // when its directory is gone. For example, stored 5 with preset 10 unpacks into
            // resource/10 and adopts 10. A newer stored version whose folder was deleted also
            // falls back to the preset.
            if (currentStableVersion < presetCacheVersion ||
                !getResourceVersionDirectory(ResourceType.STABLE, currentStableVersion).exists()
            ) {
                UnzipUtility.unZipAssets(
                    BaseApplication.__getApplication(),
                    fileName,
                    getResourceVersionDirectory(ResourceType.STABLE, presetCacheVersion),
                )
                XLLog.d(TAG, "copyFileFromAssets:unZipAssets:presetCacheVersion:$presetCacheVersion")
                stableCacheData = LocalWebCacheData(presetCacheVersion, true)
            }

            // A dynamic entry whose directory is missing is dropped. The dynamic cleanup below
            // then keeps only "-1", which removes every dynamic version folder.
            val dynamicCacheData = cacheInfo.dynamic?.takeIf {
                getResourceVersionDirectory(ResourceType.DYNAMIC, it.version).exists()
            }

            localCacheInfo = LocalWebCacheInfo(
                stable = stableCacheData,
                dynamic = dynamicCacheData,
            )
            // LocalWebCacheInfo supports copy, so it is a data class and this compares contents.
            // info.json is rewritten only when the stable or dynamic entry actually changed.
            if (localCacheInfo != cacheInfo) {
                updateVersionInfo(localCacheInfo)
            }

            // A missing or empty manifest still yields a snapshot that carries the version, just
            // with no files or rules.
            val stableSnapshot = stableCacheData
                ?.let { readManifestInfo(ResourceType.STABLE, it.version) }
                ?: ResourceSnapshot()

            val dynamicSnapshot = dynamicCacheData
                ?.let { readManifestInfo(ResourceType.DYNAMIC, it.version) }
                ?: ResourceSnapshot()

            cacheSnapshot = buildCacheSnapshot(
                stableSnapshot = stableSnapshot,
                dynamicSnapshot = dynamicSnapshot,
            )

            // Runs after the snapshot swap, so only folders no longer referenced are removed.
            // keepFileName is the version as text: version 10 keeps "10" and removes every other
            // version folder.
            deleteOtherVersionCacheData(ResourceType.STABLE, stableSnapshot.version.toString())
            deleteOtherVersionCacheData(ResourceType.DYNAMIC, dynamicSnapshot.version.toString())

            XLLog.d(
                TAG,
                "copyFileFromAssets:finish:stable=${stableSnapshot.version}," +
                    "dynamic=${dynamicSnapshot.version},fileName=$fileName"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            onAssetsCacheReady()
        }
    }

    /**
     * The in-memory copy of info.json. activateResource builds the next entry from it with copy,
     * so copyFileFromAssets sets it before readiness is signalled and any update can run.
     */
    private var localCacheInfo = LocalWebCacheInfo()

    private fun onAssetsCacheReady() {
        // Posted so the flag and the pending replay happen on the same thread where
        // updateCacheData reads them.
        UiHandler.postAction {
            isAssetsCacheReady = true
            val pendingData = pendingUpdate
            pendingUpdate = null
            if (pendingData != null) {
                updateCacheData(pendingData.info, pendingData.from)
            }
        }
    }

    private fun updateVersionInfo(info: LocalWebCacheInfo) {
        val file = File(getWebCacheResourceFilePath(), CACHE_INFO_FILE)
        file.parentFile?.mkdirs()
        // The file is written before the in-memory copy changes. If the write throws,
        // localCacheInfo keeps its old value and the caller's catch takes over.
        file.writeText(JSON.toJSONString(info), Charsets.UTF_8)
        localCacheInfo = info

        XLLog.d(TAG, "updateVersionInfo:$info")
    }

    /**
     * Builds one bundle's view from its manifest.json. A missing or empty manifest, or a null
     * parse result, gives a snapshot with only the version, so that version still counts as
     * installed even though nothing in it is served.
     */
    private fun readManifestInfo(type: ResourceType, version: Long): ResourceSnapshot {
        val jsonString = runCatching {
            File(getResourceVersionDirectory(type, version), CACHE_FILE_MANIFEST)
                .takeIf { it.exists() && it.isFile }
                ?.readText(Charsets.UTF_8)
        }.getOrNull()

        if (jsonString != null && jsonString.isNNNEmpty()) {
            val webCacheManifestData = MoshiUtils.parseObject(jsonString, WebCacheManifestData::class.java)

            val matchRules = buildSet {
                addAll(webCacheManifestData?.match_rules ?: emptyList())
            }

            val filesMap = buildMap {
                webCacheManifestData?.files.orEmpty().forEach { entry ->
                    val requestPath = entry.requestPath
                    val localPath = entry.localPath

                    // Entries with a null or empty path on either side are skipped. When two
                    // entries share a request path, the later one wins.
                    if (!requestPath.isNullOrEmpty() && !localPath.isNullOrEmpty()) {
                        put(requestPath, localPath)
                    }
                }
            }

            return ResourceSnapshot(
                version = version,
                matchRules = matchRules,
                filesMap = filesMap,
            )
        }

        return ResourceSnapshot(version = version)
    }

    /**
     * Merges the two bundles into one lookup, with match rules taken as the union of both. Stable
     * entries are added first and dynamic entries after, so a path listed in both is served from
     * the dynamic bundle. For example, "/js/app.js" in both resolves under
     * resource/dynamic/<dynamic version>/.
     */
    private fun buildCacheSnapshot(
        stableSnapshot: ResourceSnapshot,
        dynamicSnapshot: ResourceSnapshot,
    ): CacheSnapshot {
        val mergedMatchRules = buildSet {
            addAll(stableSnapshot.matchRules)
            addAll(dynamicSnapshot.matchRules)
        }

        val mergedFilesMap = buildMap {
            stableSnapshot.filesMap.forEach { (requestPath, localPath) ->
                put(
                    requestPath,
                    CachedResource(
                        type = ResourceType.STABLE,
                        version = stableSnapshot.version,
                        localPath = localPath,
                    )
                )
            }

            dynamicSnapshot.filesMap.forEach { (requestPath, localPath) ->
                put(
                    requestPath,
                    CachedResource(
                        type = ResourceType.DYNAMIC,
                        version = dynamicSnapshot.version,
                        localPath = localPath,
                    )
                )
            }
        }

        return CacheSnapshot(
            stable = stableSnapshot,
            dynamic = dynamicSnapshot,
            matchRules = mergedMatchRules,
            filesMap = mergedFilesMap,
        )
    }

    /**
     * Decides per page load whether this WebView uses the cache. It matches the host by substring,
     * first against the manifest rules and then against the server-sent rules; for example, rule
     * "live.example" matches host "h5.live.example". Non-http URLs return early and leave the
     * previous flag unchanged, while the "http" prefix also admits https.
     */
    fun isMatchRules(url: String, webview: MlWebView) {
        try {
            if (!url.startsWith("http")) {
                return
            }

            val host = Uri.parse(url).host
            var isCacheRuleMatch = cacheSnapshot.matchRules.any { host != null && host.contains(it) }
            if (!isCacheRuleMatch) {
                isCacheRuleMatch = mRequestMatchRules.any { host != null && host.contains(it) }
            }

            webview.useWebResourceCache = isCacheRuleMatch

            // The hit state is reset only on a match, so each cached page load reports at most one
            // stable hit and one dynamic hit.
            if (isCacheRuleMatch) {
                webview.webResourceCacheHitState.reset()
            }

            XLLog.d(TAG, "isMatched:$isCacheRuleMatch:$url")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs an MlWebView with a load URL. The per-type flags turn repeated hits within one page
     * load into a single event per bundle type.
     */
    private fun reportWebResourceCacheHit(view: WebView?, type: ResourceType) {
        val mlWebView = view as? MlWebView ?: return
        val loadUrl = mlWebView.cLoadUrl ?: return
        val hitState = mlWebView.webResourceCacheHitState

        val shouldReport = when (type) {
            ResourceType.STABLE -> {
                if (hitState.stableReported) {
                    false
                } else {
                    hitState.stableReported = true
                    true
                }
            }
            ResourceType.DYNAMIC -> {
                if (hitState.dynamicReported) {
                    false
                } else {
                    hitState.dynamicReported = true
                    true
                }
            }
        }

        if (!shouldReport) {
            return
        }

        val sourceType = when (type) {
            ResourceType.STABLE -> "stable_resource"
            ResourceType.DYNAMIC -> "dynamic_resource"
        }
        liveEvent(
            "hit", "h5_cache", hashMapOf(
                "st" to System.currentTimeMillis(),
                "url" to loadUrl,
                "source_type" to sourceType,
            )
        )
    }

    /**
     * Prunes one type in two passes. First it deletes every version directory except keepFileName;
     * only directories are deleted, so info.json survives. Then it deletes zips in the download
     * folder that are older than DOWNLOAD_FILE_EXPIRE_TIME.
     */
    private fun deleteOtherVersionCacheData(type: ResourceType, keepFileName: String) {
        getResourceTypeDirectory(type).listFiles()?.forEach { file ->
            val isDynamicDirectoryInStableType = type == ResourceType.STABLE &&
                file.name == ResourceType.DYNAMIC.directoryName
            if (file.isDirectory && file.name != keepFileName && !isDynamicDirectoryInStableType) {
                FileUtils.deleteQuietly(file)
            }
        }

        val downloadDir = getDownloadTypeDirectory(type)
        if (downloadDir.exists()) {
            val currentTimeMillis = System.currentTimeMillis()
            val expireTime = currentTimeMillis - DOWNLOAD_FILE_EXPIRE_TIME
            // Only files are checked, so the dynamic/ subfolder inside the stable download folder
            // survives stable cleanup, and any recently written zip is kept.
            downloadDir.listFiles()?.forEach { file ->
                if (file.isFile && file.lastModified() < expireTime) {
                    FileUtils.deleteQuietly(file)
                }
            }
        }
    }

    /**
     * Returns null when info.json is missing, blank or unreadable; copyFileFromAssets then starts
     * from an empty LocalWebCacheInfo.
     */
    private fun getCacheInfo(): LocalWebCacheInfo? {
        val jsonString = runCatching {
            File(getWebCacheResourceFilePath(), CACHE_INFO_FILE)
                .takeIf { it.exists() && it.isFile }
                ?.readText(Charsets.UTF_8)
        }.getOrNull()
        return if (jsonString != null && jsonString.isNNNEmpty()) {
            MoshiUtils.parseObject(jsonString, LocalWebCacheInfo::class.java)
        } else {
            null
        }
    }

    /**
     * Server-sent host rules, replaced by updateCacheData on the main thread and read by
     * isMatchRules. Being volatile, a reader on another thread sees the new set.
     */
    @Volatile
    private var mRequestMatchRules = emptySet<String>()

    /**
     * Re-posts itself to the main looper so the readiness flag and pendingUpdate are only touched
     * there. Before the assets cache is ready, the call is parked and later replayed by
     * onAssetsCacheReady.
     */
    fun updateCacheData(info: GamePreloadInfoJson, from: String?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            UiHandler.postAction {
                updateCacheData(info, from)
            }
            return
        }
        if (!isAssetsCacheReady) {
            pendingUpdate = PendingUpdate(info, from)
            XLLog.d(TAG, "updateCacheData wait for assets cache ready.")
            return
        }
        XLLog.d(TAG, "updateCacheData:info:$info")
        // A null match_rules keeps the previous set; an empty list clears it.
        info.match_rules?.let {
            mRequestMatchRules = it.toSet()
        }
        info.stable_resource?.let {
            // local_from is set before validation, so every later download event for this data
            // carries its source.
            it.local_from = from

            if (it.isDataValid()) {
                updateResource(ResourceType.STABLE, it)
            }
        }

        info.dynamic_resource?.let {
            it.local_from = from

            if (it.isDataValid()) {
                updateResource(ResourceType.DYNAMIC, it)
            }
        }
    }

    /**
     * Downloads only a version above the one currently served. A missing file_version becomes -1,
     * which is not above any current version of -1 or more, so that data only logs and sends event
     * type 1. For example, while serving 10, an offer of 10 is skipped and an offer of 12
     * downloads 12.zip.
     */
    private fun updateResource(type: ResourceType, data: RequestWebCacheData) {
        val version = data.file_version ?: DEFAULT_VERSION
        val currentVersion = when (type) {
            ResourceType.STABLE -> cacheSnapshot.stableVersion
            ResourceType.DYNAMIC -> cacheSnapshot.dynamicVersion
        }
        if (version <= currentVersion) {
            downloadLiveEvent(data, 1)
            XLLog.d(TAG, "updateResource:${type.directoryName},no new version available.")
            return
        }

        val downloadPath = getDownloadTypeDirectory(type).also {
            it.mkdirs()
        }
        // The zip is named after its version, so two offers of the same version write to the same
        // path.
        val zipFilePath = File(downloadPath, "${version}.zip").absolutePath

        downloadLiveEvent(data, 2)

        // The state is removed on completed, error or warn. A paused task stays in the list so
        // resumeDownload can find it.
        val downloadTaskState = DownloadTaskState()
        downloadTaskStates.add(downloadTaskState)

        downloadTaskState.task = FileDownloadManager.downloadFile(
            data.download_url, zipFilePath, object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                override fun completed(task: BaseDownloadTask?) {
                    downloadTaskStates.remove(downloadTaskState)
                    XLLog.d(TAG, "completed:${task?.url}")

                    // isInterrupted stays true once a pause succeeds, so any pause during the
                    // download leaves the cost time null.
                    val costTime = if (!downloadTaskState.isInterrupted) {
                        System.currentTimeMillis() - downloadTaskState.startTime
                    } else {
                        null
                    }
                    checkDownloadFile(type, data, zipFilePath, costTime)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    XLLog.d(TAG, "paused:${task?.url}")
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    downloadTaskStates.remove(downloadTaskState)
                    XLLog.d(TAG, "download error:type=${type.directoryName},data=$data")
                }

                override fun warn(task: BaseDownloadTask?) {
                    downloadTaskStates.remove(downloadTaskState)
                }
            })
    }

    /**
     * Holds both running and paused downloads; pauseDownload and resumeDownload walk the same
     * list.
     */
    private val downloadTaskStates = ArrayList<DownloadTaskState>()

    fun pauseDownload() {
        XLLog.d(TAG, "pauseDownload:$downloadTaskStates")
        for (downloadTaskState in downloadTaskStates) {
            val task = downloadTaskState.task
            // A state is marked paused only when pause() succeeds. isInterrupted is never cleared,
            // so completed drops the cost time.
            if (task != null && task.isRunning && task.pause()) {
                downloadTaskState.isPaused = true
                downloadTaskState.isInterrupted = true
            }
        }
    }

    fun resumeDownload() {
        XLLog.d(TAG, "resumeDownload:$downloadTaskStates")
        for (downloadTaskState in downloadTaskStates) {
            val task = downloadTaskState.task
            // Restarts only tasks this object paused, and start() runs only after reuse()
            // succeeds.
            if (downloadTaskState.isPaused && task != null && task.reuse()) {
                task.start()
                downloadTaskState.isPaused = false
            }
        }
    }

    /**
     * The event type is 2 when a download starts, and 1 when no newer version exists or after a
     * new one is activated. cost_time appears only in the activation case, and only when it is
     * known.
     */
    private fun downloadLiveEvent(data: RequestWebCacheData, type: Int, costTime: Long? = null) {
        val map = hashMapOf<String, Any?>()
        map["time"] = System.currentTimeMillis()
        map["type"] = type
        map["url"] = data.download_url.toString()
        map["from"] = data.local_from
        map["mode"] = 2
        if (costTime != null) {
            map["cost_time"] = costTime
        }
        liveEvent("get", "h5_pages", map)
    }

    /**
     * Bookkeeping for one download. startTime is taken when the state is created, just before the
     * download is requested.
     */
    internal class DownloadTaskState(
        val startTime: Long = System.currentTimeMillis(),
        var task: BaseDownloadTask? = null,
        var isPaused: Boolean = false,
        var isInterrupted: Boolean = false,
    )

    private fun checkDownloadFile(
        type: ResourceType,
        data: RequestWebCacheData,
        zipFilePath: String,
        costTime: Long?,
    ) {
        /**
         * Runs on an IO thread. A missing zip ends quietly, and an MD5 mismatch deletes the zip so
         * a later offer downloads it again. Otherwise it unpacks into the version directory, reads
         * the manifest, deletes the zip and posts activation through UiHandler. Exceptions land in
         * the onError logger below.
         */
        val observable = Observable.fromCallable {
            val file = File(zipFilePath)
            if (!file.exists()) {
                return@fromCallable
            }

            if (MD5Utils.getFileMD5V2(file) != data.file_md5) {
                FileUtils.deleteQuietly(file)
                XLLog.d(TAG, "checkDownloadFile:${type.directoryName},file md5 not match")
                return@fromCallable
            }

            val version = data.file_version ?: DEFAULT_VERSION
            UnzipUtility.unzip(
                file,
                getResourceVersionDirectory(type, version),
            )

            val resourceSnapshot = readManifestInfo(type, version)
            FileUtils.deleteQuietly(file)

            UiHandler.postAction {
                activateResource(type, data, resourceSnapshot, costTime)
            }
        }.subscribeOn(Schedulers.io())

        observable.subscribe(
            {},
            { e ->
                XLLog.d(TAG, "checkDownloadFile:${type.directoryName},error:${e.message}")
            },
        )
    }

    /**
     * Checks the version again because another download may have been activated since this one
     * started. An older unpacked version is deleted. An equal version is left alone because its
     * folder is the one being served.
     */
    private fun activateResource(
        type: ResourceType,
        data: RequestWebCacheData,
        resourceSnapshot: ResourceSnapshot,
        costTime: Long?,
    ) {
        try {
            val currentSnapshot = cacheSnapshot
            val currentVersion = when (type) {
                ResourceType.STABLE -> currentSnapshot.stable.version
                ResourceType.DYNAMIC -> currentSnapshot.dynamic.version
            }
            if (resourceSnapshot.version <= currentVersion) {
                if (resourceSnapshot.version < currentVersion) {
                    FileUtils.deleteQuietly(
                        getResourceVersionDirectory(type, resourceSnapshot.version)
                    )
                }
                XLLog.d(
                    TAG,
                    "activateResource:${type.directoryName},current=$currentVersion," +
                        "download=${resourceSnapshot.version},skip",
                )
                return
            }

            val cacheData = LocalWebCacheData(resourceSnapshot.version, false)

            val newVersionInfo = when (type) {
                ResourceType.STABLE -> localCacheInfo.copy(stable = cacheData)
                ResourceType.DYNAMIC -> localCacheInfo.copy(dynamic = cacheData)
            }
            // info.json is written before the snapshot swap. If the write fails, the catch leaves
            // the old bundle active and the unpacked folder stays until a later cleanup.
            updateVersionInfo(newVersionInfo)

            // The other type's snapshot is reused as it is, so activating one type never rereads
            // the other type's manifest.
            cacheSnapshot = when (type) {
                ResourceType.STABLE -> buildCacheSnapshot(
                    stableSnapshot = resourceSnapshot,
                    dynamicSnapshot = currentSnapshot.dynamic,
                )

                ResourceType.DYNAMIC -> buildCacheSnapshot(
                    stableSnapshot = currentSnapshot.stable,
                    dynamicSnapshot = resourceSnapshot,
                )
            }

            // Runs after the swap, so the previous version folder is no longer served by the time
            // it is deleted.
            deleteOtherVersionCacheData(type, resourceSnapshot.version.toString())
            downloadLiveEvent(data, 1, costTime)

            XLLog.d(
                TAG,
                "download new version complete:" +
                    "type=${type.directoryName},version=${resourceSnapshot.version}，coast:$costTime",
            )
        } catch (e: Exception) {
            XLLog.e(
                TAG,
                "activateResource:${type.directoryName},version=${resourceSnapshot.version},error:${e.message}",
            )
        }
    }

    /**
     * directoryName is a path segment only for DYNAMIC; the stable name appears only in log
     * messages.
     */
    internal enum class ResourceType(
        val directoryName: String,
    ) {
        STABLE("stable"),
        DYNAMIC("dynamic"),
    }

    private data class PendingUpdate(
        val info: GamePreloadInfoJson,
        val from: String?,
    )

    /**
     * Both bundles plus their merged rules and path lookup. It is built either by
     * buildCacheSnapshot or as the all-empty default, so filesMap always matches the two versions
     * it holds.
     */
    private data class CacheSnapshot(
        val stable: ResourceSnapshot = ResourceSnapshot(),
        val dynamic: ResourceSnapshot = ResourceSnapshot(),
        val matchRules: Set<String> = emptySet(),
        val filesMap: Map<String, CachedResource> = emptyMap(),
    ) {
        val stableVersion: Long
            get() = stable.version

        val dynamicVersion: Long
            get() = dynamic.version
    }

    /**
     * Locates one request path: the type and version pick the directory, and localPath is the file
     * inside it.
     */
    private data class CachedResource(
        val type: ResourceType,
        val version: Long,
        val localPath: String,
    )

    /**
     * One bundle as read from its manifest. filesMap maps a request path to a path relative to
     * that bundle's version directory.
     */
    private data class ResourceSnapshot(
        val version: Long = DEFAULT_VERSION,
        val matchRules: Set<String> = emptySet(),
        val filesMap: Map<String, String> = emptyMap(),
    )

    /**
     * Marks a type with no installed bundle. Interception, cleanup and version checks all treat it
     * as empty.
     */
    private const val DEFAULT_VERSION = -1L

    /**
     * Three days in milliseconds: 259,200,000.
     */
    private const val DOWNLOAD_FILE_EXPIRE_TIME = 3L * 24 * 60 * 60 * 1000

    /**
     * Both end in a slash because getWebCacheRootPath output is joined to them by string
     * concatenation.
     */
    private const val CACHE_FILE_RESOURCE = "resource/"
    private const val CACHE_FILE_DOWNLOAD = "download/"

    private const val CACHE_FILE_MANIFEST = "manifest.json"
    private const val CACHE_INFO_FILE = "info.json"

    private const val CACHE_NAME_DEBUG = "webcache/webcache_debug.zip"
    private const val CACHE_NAME_RELEASE = "webcache/webcache_release.zip"
}
