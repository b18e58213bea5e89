/*
 * Resolves and caches the directory used to save pictures, and lazily opens the common
 * SharedPreferences. Reading savePicDir either resolves a path from the KEY_DOWNLOAD_PATH
 * preference, using DCIM/zuiyou/ when none is saved, or revalidates the cached path. getValidDir
 * creates each candidate directory. When a candidate fails, the system Downloads directory is
 * used. resetSavePicDir clears the cache and resolves again.
 */
package com.download

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.text.TextUtils
import com.solvevio.common.PathManager
import com.solvevio.common.base.BaseApplication
import com.solvevio.components.log.Z
import com.solvevio.components.log.ZLog
import java.io.File

open class DownloadProfile {

    companion object {

        /**
         * Cached result of savePicDir; null or empty makes the next read resolve it again.
         */
        private var _savePicDir: String? = null

        private const val tag = "DownloadProfile"
        private const val kCommonPreference = "common"
        const val KEY_DOWNLOAD_PATH = "key_download_path"

        private var _commonPreference: SharedPreferences? = null

        @JvmStatic
        val savePicDir: String?
            get() {
                val mContext = BaseApplication.getAppContext()
                mContext.externalMediaDirs
                // Full resolution runs only when nothing is cached and the storage check passes;
                // otherwise the cache is revalidated or Downloads is used.
                if (TextUtils.isEmpty(_savePicDir) && pathManager.checkStorageDir()) {
                    val preference = commonPreference
                    val path = preference?.getString(KEY_DOWNLOAD_PATH, "")
                    // A missing or empty saved path selects DCIM/zuiyou/, which keeps its trailing
                    // separator.
                    val defaultDir =
                        if (TextUtils.isEmpty(path))
                            getValidDir(sysDICMZuiyouDir)
                        else
                            getValidDir(path)

                    _savePicDir = defaultDir
                    if (_savePicDir == null) {
                        Z.e(tag, "download path failed path = $path")

                        // Reached when the chosen path could not be created or is not a directory.
                        _savePicDir = sysDownloadDir
                        Z.e(tag, "switch system download path = $_savePicDir")
                    }
                    ZLog.i(tag, "save pic dir = $_savePicDir")
                } else {
                    if (!TextUtils.isEmpty(_savePicDir))
                        // A cached path that was deleted is recreated here; if that fails it
                        // becomes null and falls through to Downloads.
                        _savePicDir = getValidDir(_savePicDir)
                    if (TextUtils.isEmpty(_savePicDir)) {
                        _savePicDir = sysDownloadDir
                        ZLog.i(
                            tag,
                            "save pic dir is null, will switch sys download dir = $_savePicDir"
                        )
                    }

                }
                return _savePicDir

            }

        /**
         * 不一定能成功创建目录
         */
        private fun getValidDir(dir: String?): String? {
            val file = File(dir)
            if (!file.exists() || !file.isDirectory) {
                file.mkdirs()
            }
            // Returns the input only when a directory exists after the mkdirs attempt, e.g. a path
            // taken by a regular file yields null.
            return if (file.exists() && file.isDirectory) dir else null
        }

        @JvmStatic
        val commonPreference: SharedPreferences?
            get() {
                // Opened once from the application context and reused afterwards.
                if (_commonPreference == null) {
                    _commonPreference = BaseApplication.getAppContext()
                        .getSharedPreferences(kCommonPreference, Context.MODE_PRIVATE)
                }
                return _commonPreference
            }

        private val sysDICMZuiyouDir: String
            get() {
                val dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                )
                return dir.absolutePath + File.separator + "zuiyou" + File.separator
            }

        /**
         * 系统的下载目录
         */
        private val sysDownloadDir: String
            get() {
                val dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                return dir.absolutePath
            }

        @JvmStatic
        val pathManager: PathManager
            get() = PathManager.getInstance()

        /**
         * Forces a fresh read, so a newly saved KEY_DOWNLOAD_PATH takes effect immediately.
         */
        @JvmStatic
        fun resetSavePicDir() {
            _savePicDir = null
            savePicDir
        }
    }


}
