/*
 * Decides whether a downloaded game archive on disk should replace the copy bundled in the APK,
 * and records its install directory. init sets up the HTTP client and the preferences that hold
 * the saved directory. startArchiveDownload starts the download and, on a pool thread,
 * re-registers the last saved directory if its install info, finish flag and version still beat
 * the bundled copy. After an upgrade, onUpdateGameArchiveInstallDir repeats the version and
 * timestamp comparison, then registers the new directory with the assets manager and saves or
 * clears its path.
 */
package com.dallerel.android.games.archive

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.dallerel.android.games.archive.assets.GameAssetsManager
import com.dallerel.android.games.archive.downloader.ArchiveInfo
import com.dallerel.android.games.archive.downloader.ArchiveTask
import com.dallerel.android.games.archive.downloader.ArchiveTaskFactory
import com.dallerel.android.games.archive.downloader.ArchiveUpgradeInfo
import com.dallerel.android.games.archive.downloader.CallbackListener
import com.dallerel.android.games.archive.downloader.GameArchiveDownloadTask
import com.dallerel.android.games.archive.downloader.GameArchiveStrategy
import com.dallerel.android.games.archive.downloader.GameDownloadManager
import com.dallerel.android.games.archive.downloader.http.TPApiHttpClient
import com.dallerel.android.games.archive.utils.GameArchiveUtils
import com.dallerel.android.games.archive.utils.InternalUtils

import java.io.File

import org.json.JSONObject

import rx.Observable

object HiyaGameArchiveImpl : GameArchiveStrategy, ArchiveTaskFactory {
    /**
     * The absolute install path is stored under this key, and an empty value means no directory.
     */
    private const val KEY_INSTALL_DIR = "key_ludo_install_dir"
    private val embedInfo by lazy { HiyaGameEmbedInfo }
    private val ARCHIVE_NAME: String by lazy { embedInfo.ARCHIVE_NAME }
    private val gameAssetsManager: GameAssetsManager by lazy { GameAssetsManager.getInstance() }

    /**
     * Stays null until init gets a non-null Context, so reads return null and writes are dropped
     * before that.
     */
    private var mPerf: SharedPreferences? = null

    fun init(context: Context?, isTestEnv: Boolean) {
        TPApiHttpClient.getInstance().init(isTestEnv)

        // A second init keeps the first preferences store.
        if (context != null && mPerf == null) {
            mPerf = context.getSharedPreferences("hiyagames", Context.MODE_PRIVATE)
        }
    }

    override fun sendArchiveUpgradeRequest(archiveInfo: ArchiveInfo): Observable<ArchiveUpgradeInfo?> {
        return TPApiHttpClient.requestUpgradeInfo(archiveInfo)
    }

    override fun createArchiveTask(
        downloadManager: GameDownloadManager,
        archiveName: String,
        params: JSONObject?,
        listener: CallbackListener?
    ): ArchiveTask {
        // The listener is attached after construction, and the task reports back to this strategy
        // and downloader.
        return GameArchiveDownloadTask(
            archiveName,
            params,
            this,
            HiyaGameDownloader
        ).apply {
            this.listener = listener
        }
    }

    override fun isOwnedArchiveName(archiveName: String): Boolean {
        // Exact, case-sensitive match against the single archive this strategy owns.
        return ARCHIVE_NAME == archiveName
    }

    override fun startArchiveDownload() {
        HiyaGameArchiveManager.startGameArchiveDownload(ARCHIVE_NAME)

        // File and preference reads run off the caller's thread, and this check is not ordered
        // with the download started above.
        InternalUtils.ThreadPool.execute {
            checkLastInstalledDir()
        }
    }

    private fun checkLastInstalledDir() {
        val installDir = savedInstallDir
        // Covers both a missing key and the empty string written by setSavedInstallDir("").
        if (TextUtils.isEmpty(installDir)) return
        val archiveFSDir= File(installDir!!)
        val installInfo = GameArchiveUtils.loadArchiveInstallInfo(archiveFSDir)
        //安装信息是否存在
        if (installInfo != null) {
            //安装包结束标志是否存在，
            val archiveFlag = GameArchiveUtils.getInstallArchiveFlag(archiveFSDir)
            // Without the finish flag the install may be incomplete, so the directory is ignored.
            if (TextUtils.isEmpty(archiveFlag)) {
                return
            }
            val embedVersion = embedInfo.optArchiveVersion(ARCHIVE_NAME, 0)
            val installVer = installInfo.optInt("archiveVersion", 0)
            val installTimestamp = installInfo.optLong("archiveTimestamp", 0L)
            val embedTimestamp = embedInfo.optArchiveTimestamp(0L)
            //版本不兼容或内置资源大于缓存资源版本
            if (!GameArchiveUtils.isVersionCompatible(embedVersion, installVer) || embedVersion > installVer) {
                // Example: embedded version 5 and installed version 4 returns here, so the bundled
                // assets stay in use.
                return
            }
            //缓存资源是否大于内置资源时间戳
            if (embedVersion == installVer && embedTimestamp > installTimestamp) {
                // Example: both versions are 5 but the embedded timestamp is newer, so the bundled
                // copy wins.
                return
            }
            //缓存资源是否有效
            if (File(archiveFSDir, "web-mobile/index.html").isFile) {
                // The directory is mapped only when its entry page exists; otherwise the bundled
                // assets keep serving.
                gameAssetsManager.addEmbedPathMap(archiveFSDir, embedInfo.GAME_ANDROID_ASSET_URI_ROOT)
            }
        }
    }

    override fun onUpdateGameArchiveInstallDir(
        archiveName: String,
        upgradeVersion: Int,
        result: Boolean,
        archiveFile: File,
        gameDestDir: File
    ) {
        val embedVersion = embedInfo.optArchiveVersion(archiveName, 0)
        //当前的内置资源版本大于升级资源版本或升级失败，不需要更新资源缓存
        if (upgradeVersion < embedVersion || !result) {
            // A failed upgrade clears the saved path so the next startup check cannot reuse a
            // broken directory.
            if (!result) setSavedInstallDir("")
            return
        }
        // Missing install info counts as timestamp 0, so with equal versions any positive embedded
        // timestamp keeps the bundled copy.
        val installInfo = GameArchiveUtils.loadArchiveInstallInfo(gameDestDir) ?: JSONObject()
        val installTimestamp = installInfo.optLong("archiveTimestamp", 0L)
        val embedTimestamp = embedInfo.optArchiveTimestamp(0L)
        //若升级资源版本等于内置资源版本，根据时间戳确定是否不需要更新资源缓存
        if (upgradeVersion == embedVersion && embedTimestamp > installTimestamp) {
            setSavedInstallDir("")
        } else {
            // The archive file and the extracted directory are both registered before the path is
            // saved.
            gameAssetsManager.addGameArchive(archiveFile, embedInfo.GAME_ANDROID_ASSET_URI_PATH)
            gameAssetsManager.addEmbedPathMap(gameDestDir, embedInfo.GAME_ANDROID_ASSET_URI_ROOT)
            // Saving the path lets checkLastInstalledDir restore this mapping on the next start.
            setSavedInstallDir(gameDestDir.absolutePath)
        }
    }

    override val savedInstallDir: String?
        get() = mPerf?.getString(KEY_INSTALL_DIR, null)

    fun setSavedInstallDir(path: String?) {
        mPerf?.edit()?.apply {
            // A null path is stored as an empty string, which the startup check treats as no
            // directory.
            putString(KEY_INSTALL_DIR, path ?: "")
        }?.apply()
    }
}
