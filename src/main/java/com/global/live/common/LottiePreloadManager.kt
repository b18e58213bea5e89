/*
 * Maps Lottie animation URLs to files in one cache folder and queues their download. Each URL's
 * file is named by its MD5 hex, so preloadLoadLottie writes to the same path that hasValidLottie
 * and getMainTabLottiePath later check.
 */
package com.global.live.common

import android.content.Context
import android.text.TextUtils
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.common.StringUtil
import com.solvevio.common.base.BaseApplication
import com.solvevio.components.log.Z
import java.io.File

object LottiePreloadManager {

    private val tag = "LottiePreloadManager"

    fun getLottieAnimationDir(): String? {
        // Uses cacheDir when it is set; otherwise builds lottie_cache inside the app cache
        // directory, creating it if it is missing.
        return cacheDir?.absolutePath ?: run {
            val dir = File(BaseApplication.getAppContext().cacheDir.toString() + File.separator + "lottie_cache")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }
    }

    fun getLottiePath(url: String): String {
        return createDownloadPath(url)
    }

    fun hasValidLottie(url: String?): Boolean {
        //目前只能检测url有效，无法保证文件完整性
        return !url.isNullOrEmpty() && File(getLottiePath(url)).exists()
    }

    fun updateMainTabPost(context: Context?, url: String? = LiveConfig.getLiveConfig().feed_config?.tab_icon) {
    }

    private var cacheDir: File? = null


    private fun createDownloadPath(url: String): String {
        // The same URL always yields the same path, because the file name is the URL's MD5 hex
        // digest.
        return getLottieAnimationDir() + java.io.File.separator + StringUtil.toMD5Hex(url)
    }

    fun preloadLoadLottie(url: String) {
        if (TextUtils.isEmpty(url)) {
            Z.e(tag, "url is empty")
            return
        }
        FileDownloadSerialManager.getInstance().enqueue(url, createDownloadPath(url), false)
    }

    /**
     * 获取主页Tab 栏Lottie保存路径 需要检查是否有效
     */
    fun getMainTabLottiePath(url: String): String? {
        // Returns null for an empty URL or when no file exists yet at that URL's path.
        return if (url.isNotEmpty() && hasValidLottie(url)) {
            // 检查是否有有效的下载内容
            return getLottiePath(url)
        } else {
            null
        }
    }
}
