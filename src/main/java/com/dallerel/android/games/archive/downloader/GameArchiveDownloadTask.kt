/*
 * Drives one game archive from version lookup to installed files. start works out the required
 * version, and requestArchiveUpgradeInfo resolves upgrade info from a five-second memory cache,
 * the saved record or the factory's network request before handing it to startDownload.
 * startDownload keeps one DownloadTaskDefault per URL and polls progress through a main-looper
 * handler. onCompleted hands the finished file to a pool thread for installArchive, which unzips
 * into a versioned folder and informs the owning strategies. The completion callbacks take and
 * clear the listener under the object lock, so a listener receives at most one success or failure.
 */
package com.dallerel.android.games.archive.downloader

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.core.util.Pair

import com.dallerel.android.games.archive.assets.GameArchive
import com.dallerel.android.games.archive.assets.GameAssetsManager
import com.dallerel.android.games.archive.downloader.http.DownloadTask
import com.dallerel.android.games.archive.downloader.http.DownloadTaskDefault
import com.dallerel.android.games.archive.utils.GameArchiveUtils
import com.dallerel.android.games.archive.utils.InternalUtils
import com.xl.basic.coreutils.log.XLLog

import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import rx.schedulers.Schedulers

class GameArchiveDownloadTask(
    var archiveName: String,
    override var params: JSONObject?,
    val factory: ArchiveTaskFactory,
    val downloadManager: GameDownloadManager,
    val gameAssetsManager: GameAssetsManager = GameAssetsManager.getInstance()
) : ArchiveTask, DownloadTask.Listener {

    /**
     * callback 回调接口
     */
    var listener: CallbackListener? = null

    /**
     * 目前已拉取游戏包 url
     */
    private var downloadUrl: String? = null

    /**
     * Last upgrade info, paired with the millis when it was cached; it is reused only while its
     * age stays under CACHE_TIME_IN_MEM.
     */
    private var mCache: Pair<Long, ArchiveUpgradeInfo>? = null
    /**
     * Memory cache lifetime in milliseconds, that is five seconds.
     */
    private val CACHE_TIME_IN_MEM = 5 * 1000

    /**
     * 是否正在进行查询请求
     */
    private val mIsRequesting = AtomicBoolean(false)

    /**
     * 游戏包信息
     */
    private var archiveInfo: ArchiveInfo? = null

    /**
     * 拉取到的最新游戏包
     */
    private var mUpgradeInfo: ArchiveUpgradeInfo? = null

    /**
     * Current download; it is stopped and replaced whenever the upgrade info points to a different
     * URL.
     */
    private var downloadTask: DownloadTaskDefault? = null
    /**
     * Main-looper handler, so the start and progress runnables and their listener calls run on the
     * main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val runnableStart = Runnable { notifyStart() }

    val runnableProgress = Runnable { notifyProgress() }

    override fun cancelCallback() {
        synchronized(this) {
            listener = null
        }
    }

    override fun setCallback(callback: CallbackListener?) {
        synchronized(this) {
            listener = callback
        }
    }

    /**
     * The required version falls back from GameArchiveUtils.defaultVersion to the embedded info's
     * version, and a "version" entry in params wins over both; with params {"version": 3} the
     * check asks for version 3.
     */
    override fun start() {
        val gameInfo = ArchiveInfo()
        gameInfo.archiveName = archiveName
        gameInfo.requiredVersion = optArchiveVersion(archiveName, GameArchiveUtils.defaultVersion)
        if (params != null) {
            gameInfo.requiredVersion = params!!.optInt("version", gameInfo.requiredVersion)
        }
        startArchiveUpgradeCheck(gameInfo)
    }

    /**
     * Uses the download manager's embedded info when present, otherwise returns fallback
     * unchanged.
     */
    fun optArchiveVersion(archiveName: String, fallback: Int): Int {
        val gameEmbedInfo = downloadManager.gameEmbedInfo
        return gameEmbedInfo?.optArchiveVersion(archiveName, fallback) ?: fallback
    }

    /**
     * Saved upgrade info that is compatible and not expired starts the download without a request;
     * otherwise a request is made, which may still be answered from the memory or saved cache.
     */
    fun startArchiveUpgradeCheck(gameInfo: ArchiveInfo) {
        XLLog.d("GameDownloader", "startArchiveUpgradeCheck: $gameInfo")
        archiveInfo = gameInfo
        val localUpgradeInfo = getLocalArchiveUpgradeInfo(gameInfo)
        if (localUpgradeInfo != null && !localUpgradeInfo.isExpired()) {
            onFetchArchiveUpgrade(localUpgradeInfo, false)
        } else {
            requestArchiveUpgradeInfo(gameInfo, true)
        }
    }

    /**
     * Returns the saved record only when its version is compatible with the required one; a
     * missing or incompatible record yields null.
     */
    private fun getLocalArchiveUpgradeInfo(gameInfo: ArchiveInfo): ArchiveUpgradeInfo? {
        // 客户端保存记录的最新基线版本
        val localArchiveInfo =
            GameArchiveUtils.loadArchiveUpgradeInfo(gameInfo.archiveName)
        return if (localArchiveInfo == null || isVersionCompatible(
                gameInfo.requiredVersion,
                localArchiveInfo.version
            )
        ) {
            localArchiveInfo
        } else null
    }

    /**
     * Calls made while a request is in flight are ignored. Sources are tried in order: memory
     * cache, then the saved record if it is compatible and its expireTime is still ahead, then the
     * factory request; each path clears mIsRequesting before moving on.
     */
    fun requestArchiveUpgradeInfo(gameInfo: ArchiveInfo, useCache: Boolean) {
        if (mIsRequesting.get()) {
            return
        }
        archiveInfo = gameInfo
        mIsRequesting.set(true)
        // Built only for log messages; the request itself goes through the factory.
        val url =
            "?archive=" + gameInfo.archiveName + "&version=" + gameInfo.requiredVersion
        // 先查看缓存中是否存在相应版本的游戏包配置信息
        val memCache = mCache
        // The age must fall in 1..4999 ms: cached at t, a call at t+3000 hits, a call at t+5000
        // falls through, and an age of exactly 0 also misses.
        if (useCache && memCache != null
            && memCache.first != null && memCache.second != null
            && (System.currentTimeMillis() - memCache.first!!) in 1 until CACHE_TIME_IN_MEM
        ) {
            mIsRequesting.set(false)
            mUpgradeInfo = memCache.second
            XLLog.d("GameDownloader", "requestArchiveUpgradeInfo: url = $url mem cache: $mUpgradeInfo")
            onFetchArchiveUpgrade(mUpgradeInfo, true)
            return
        }
        val localArchiveInfo = GameArchiveUtils.loadArchiveUpgradeInfo(gameInfo.archiveName)
        if (localArchiveInfo != null && isVersionCompatible(
                gameInfo.requiredVersion,
                localArchiveInfo.version
            ) && localArchiveInfo.expireTime > System.currentTimeMillis()
        ) {
            XLLog.d("GameDownloader", "requestArchiveUpgradeInfo: url = $url local cache: $localArchiveInfo")
            mIsRequesting.set(false)
            mUpgradeInfo = localArchiveInfo
            // Refreshes the memory cache so that repeated calls within five seconds skip the disk
            // read.
            mCache = Pair(System.currentTimeMillis(), localArchiveInfo)
            onFetchArchiveUpgrade(mUpgradeInfo, true)
            return
        }
        XLLog.d("GameDownloader", "requestArchiveUpgradeInfo: url = $url")
        // The result and error callbacks run on an io thread, so startDownload may run off the
        // main thread.
        factory.sendArchiveUpgradeRequest(gameInfo).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { upgradeInfo ->
                    mIsRequesting.set(false)
                    if (upgradeInfo != null) {
                        mUpgradeInfo = upgradeInfo
                        val currentTimeMillis = System.currentTimeMillis()
                        // Stamps the fetch time onto the info before it is cached and saved.
                        upgradeInfo.updateTs = currentTimeMillis
                        mCache = Pair(currentTimeMillis, upgradeInfo)
                        GameArchiveUtils.saveArchiveUpgradeInfo(upgradeInfo)
                        onFetchArchiveUpgrade(upgradeInfo, true)
                    } else {
                        // A null answer is handled like an error: onCheckEnd falls back to any
                        // earlier upgrade info.
                        onCheckEnd()
                    }
                },
                { throwable ->
                    mIsRequesting.set(false)
                    XLLog.d("GameDownloader", "requestArchiveUpgradeInfo: url = $url onErrorResponse: $throwable")
                    onCheckEnd()
                },
                { mIsRequesting.set(false) })
    }

    /**
     * A null info is dropped here without any listener callback.
     */
    private fun onFetchArchiveUpgrade(newUpgradeInfo: ArchiveUpgradeInfo?, isUpdate: Boolean) {
        newUpgradeInfo?.let {
            // 确认最终的基线版本
            XLLog.d("GameDownloader", "onFetchArchiveUpgrade: $newUpgradeInfo")
            mUpgradeInfo = newUpgradeInfo
            startDownload()
        }
    }

    /**
     * 基线版本查询完成
     */
    private fun onCheckEnd() {
        XLLog.d("GameDownloader", "onCheckEnd ")
        // With no earlier upgrade info there is nothing to download, so the listener gets a
        // failure.
        if (mUpgradeInfo == null) {
            callbackFailure()
        } else {
            startDownload()
        }
    }

    /**
     * For an unchanged URL the existing task is reused, a finished download whose file still
     * exists goes straight to onCompleted, and a task that is already started is not started
     * again.
     */
    override fun startDownload() {
        if (mUpgradeInfo != null) {
            downloadUrl = mUpgradeInfo!!.url
        }
        // 如果游戏下载地址发生变化，停止并丢弃旧的下载任务。
        if (downloadTask != null && downloadTask!!.url != downloadUrl) {
            downloadTask!!.stop()
            downloadTask = null
        }
        if (downloadTask == null) {
            createDownload()
        }
        if (downloadTask != null) {
            val task = downloadTask!!
            // A completed task whose file is gone from disk is restarted instead of installed.
            if (task.isCompleted && InternalUtils.IO.isFileExist(task.localFileName)) {
                onCompleted(task)
                Log.d("GameDownloader", "startDownload--onCompleted")
            } else {
                if (!task.isStarted) {
                    if (task.isCompleted) {
                        task.restart()
                    } else {
                        task.start()
                    }
                    XLLog.d("GameDownloader", "startDownload: url = $downloadUrl")
                }
                // The start notice fires after 500 ms and then begins the once-a-second progress
                // loop; onCompleted and onStopped clear it if they run first.
                handler.postDelayed(runnableStart, 500)
            }
        }
    }

    override fun stopDownload() {
        if (downloadTask != null) {
            downloadTask!!.stop()
        }
        XLLog.d("GameDownloader", "stopDownload: url = $downloadUrl")
        // Removing every handler callback ends the progress loop, so no further progress reaches
        // the listener.
        handler.removeCallbacksAndMessages(null)
    }

    private fun createDownload() {
        val fileDir = GameArchiveUtils.getArchiveDownloadDir()
        // The expected md5 is taken from the download URL; it is handed to the task and used to
        // accept existing files.
        val md5 = getFileMd5FromUrl(downloadUrl)
        downloadTask = DownloadTaskDefault(downloadUrl, fileDir, md5)
        downloadTask?.let {
            it.setWithProgress(true)
            it.addListener(this)
            it.setDownloadReport(object : DownloadTaskDefault.DownloadReport {
                private var mTries = 0
                override fun onDownloadStart() {}
                override fun onDownloadSuccess() {}
                // Retries at most three times, and only while the network reports as unavailable;
                // any other failure calls invalidArchiveUpgradeInfoExpire for this archive
                // instead.
                override fun onDownloadFail(errorMsg: String?) {
                    if (mTries < 3
                        && downloadTask != null && !InternalUtils.Network.isNetworkAvailable()
                    ) {
                        XLLog.d("GameDownloader", "startDownload: retry url = $downloadUrl")
                        mTries++
                        if (downloadTask != null) {
                            downloadTask!!.start()
                        }
                    } else {
                        GameArchiveUtils.invalidArchiveUpgradeInfoExpire(archiveName)
                    }
                }

                override fun onDownloadTerminate() {}
            })
            // 文件名含 md5_ 且内容 md5 与下载地址中的 md5 一致的已存在文件视为可用
            it.setDownloadFileStrategy(object : DownloadTask.DownloadFileStrategy {
                override fun onCheckExistFile(url: String?, file: File?): Boolean {
                    return file != null && file.name.contains("md5_") && isFileMd5Matched(file, md5)
                }

                override fun onAcquireFileName(url: String?, contentDisposition: String?): String? {
                    return null
                }
            })
        }
    }

    private fun isFileMd5Matched(file: File, expectedMd5: String?): Boolean {
        // Without an expected md5 no existing file is accepted; the comparison ignores case.
        if (TextUtils.isEmpty(expectedMd5)) {
            return false
        }
        return expectedMd5.equals(InternalUtils.Hash.md5(file), ignoreCase = true)
    }

    /**
     * A stop counts as failure; callbackFailure also detaches the listener.
     */
    override fun onStopped(task: DownloadTask?) {
        XLLog.d("GameDownloader", "onStopped: archiveName = $archiveName")
        handler.removeCallbacksAndMessages(null)
        callbackFailure()
    }

    override fun onCompleted(task: DownloadTask) {
        XLLog.d(
            "GameDownloader", ("onCompleted: archiveName = " + archiveName
                    + " path = " + task.localFileName)
        )
        handler.removeCallbacksAndMessages(null)
        // A task without a local file name ends here with no completion callback.
        task.localFileName?.let {
            val path = task.localFileName!!
            val archiveFile = File(path)
            // Unzipping runs on the shared thread pool, off the thread that delivered onCompleted.
            InternalUtils.ThreadPool.execute(Runnable { installArchive(archiveFile) })
        }
    }

    override fun installArchive(archiveFile: File) {
        // Falls back to version 10000 when no upgrade info is known.
        val upgradeVersion =
            if (mUpgradeInfo != null) mUpgradeInfo!!.version else 10000
        var installFolder: String? = null
        var sameFolderPath: String? = null
        // The last strategy that owns this archive name supplies the folder currently in use.
        for (strategy in downloadManager.archiveStrategies) {
            if (strategy.isOwnedArchiveName(archiveName)) {
                sameFolderPath = strategy.savedInstallDir
            }
        }
        val gameRootDir: File =
            GameArchiveUtils.getInstallArchiveDir(gameDirName)
        var destinationDir = File(gameRootDir, upgradeVersion.toString())
        // Avoids unzipping over the folder in use: with version 12 and a saved dir of gameRoot/12
        // the target becomes gameRoot/12.1, while a saved dir of gameRoot/12.1 keeps gameRoot/12.
        if (!TextUtils.isEmpty(sameFolderPath) && InternalUtils.IO.isPathEqual(
                sameFolderPath,
                destinationDir.absolutePath
            )
        ) {
            destinationDir = File(gameRootDir, "$upgradeVersion.1")
        }
        XLLog.d(
            "GameDownloader",
            "Start Install Archive to " + destinationDir.name + " form " + archiveFile.absolutePath
        )
        // An empty flag marks the folder before unzipping; it is replaced by the archive's md5
        // only after a successful unzip.
        GameArchiveUtils.saveInstallArchiveFlag(destinationDir, "")
        val gameArchive = GameArchive(archiveFile)
        val installStateOk = gameArchive.unzip(destinationDir)
        XLLog.d(
            "GameDownloader",
            "End Install Archive to " + destinationDir.name + " form " + archiveFile.absolutePath
        )

        // The archive is registered with the assets manager whether or not the unzip succeeded.
        gameAssetsManager.addGameArchive(archiveFile, destinationDir)

        for (strategy in downloadManager.archiveStrategies) {
            if (strategy.isOwnedArchiveName(archiveName)) {
                strategy.onUpdateGameArchiveInstallDir(
                    archiveName,
                    upgradeVersion,
                    installStateOk,
                    archiveFile,
                    destinationDir
                )
            }
        }

        if (installStateOk) {
            GameArchiveUtils.saveInstallArchiveFlag(
                destinationDir,
                InternalUtils.Hash.md5(archiveFile)
            )
            // The start URI points at web-mobile/index.html inside the versioned folder; after a
            // failed unzip it stays null and is reported as an empty string.
            installFolder = Uri.fromFile(File(destinationDir, "web-mobile/index.html")).toString()
        }
        // Reports the game root, not the versioned folder, as the dir value.
        callbackSuccess(installStateOk, gameRootDir, installFolder)
    }

    fun isVersionCompatible(requiredVersion: Int, archiveVersion: Int): Boolean {
        return GameArchiveUtils.isVersionCompatible(requiredVersion, archiveVersion)
    }

    /**
     * Falls back from archiveName to the md5 taken from the URL, then to the md5 of the URL string
     * itself.
     */
    val gameDirName: String
        get() {
            var name: String? = archiveName
            if (TextUtils.isEmpty(name)) {
                name = getFileMd5FromUrl(downloadUrl)
                if (TextUtils.isEmpty(name)) {
                    name = InternalUtils.Hash.md5(downloadUrl)
                }
            }
            return name ?: ""
        }

    fun notifyStart() {
        XLLog.d("GameDownloader", "notifyStart: archiveName = $archiveName")
        callbackStart()
        notifyProgress()
    }

    /**
     * Reschedules itself every second and cancels a pending start notice; the loop ends only when
     * the handler's callbacks are removed.
     */
    fun notifyProgress() {
        XLLog.v("GameDownloader", "notifyProgress: archiveName = $archiveName")
        handler.removeCallbacks(runnableStart)
        handler.removeCallbacks(runnableProgress)
        handler.postDelayed(runnableProgress, 1000)
        callbackProgress()
    }

    private fun getCurrentProgress(): Float {
        // A fraction from 0 to 1: 25 of 100 bytes gives 0.25, and an unknown or zero total gives
        // 0.
        return if (downloadTask == null || downloadTask!!.totalSize <= 0) {
            0f
        } else 1f * downloadTask!!.downloadedSize / downloadTask!!.totalSize
    }

    /**
     * Start and progress messages leave the listener attached, unlike the completion callbacks.
     */
    private fun callbackStart() {
        val ret = HashMap<String, Any>()
        ret["archive"] = archiveName
        ret["isProgress"] = true
        ret["stage"] = "download_start"
        if (listener != null) {
            listener!!.progress(ret)
        }
    }

    private fun callbackProgress() {
        val ret = HashMap<String, Any>()
        ret["archive"] = archiveName
        ret["isProgress"] = true
        ret["stage"] = "downloading"
        ret["progress"] = getCurrentProgress()
        if (listener != null) {
            listener!!.progress(ret)
        }
    }

    private fun callbackFailure() {
        val ret = HashMap<String, Any>()
        ret["archive"] = archiveName
        ret["isSuccess"] = false
        if (params != null) {
            ret["params"] = params!!
        }
        // Reflects whether the network is unavailable at the moment of reporting.
        ret["networkError"] = !InternalUtils.Network.isNetworkAvailable()
        // Taking and clearing the listener under the lock means it receives at most one
        // completion, even when failure and success race.
        val callback = synchronized(this) {
            val current = listener
            listener = null
            current
        }
        callback?.complete(ret)
    }

    private fun callbackSuccess(success: Boolean, gamesDir: File?, gameStartUrl: String?) {
        val ret = HashMap<String, Any?>()
        ret["archive"] = archiveName
        ret["isSuccess"] = success
        // Canonical path of the game root, or an empty string when none is given.
        ret["dir"] = if (gamesDir != null) gamesDir.canonicalFile.absolutePath else ""
        ret["startUri"] = gameStartUrl ?: ""
        if (params != null) {
            ret["params"] = params
        }
        ret["networkError"] = !InternalUtils.Network.isNetworkAvailable()
        val callback = synchronized(this) {
            val current = listener
            listener = null
            current
        }
        callback?.complete(ret)
    }
}
