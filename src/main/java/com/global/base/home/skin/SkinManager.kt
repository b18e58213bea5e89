package com.global.base.home.skin

import com.global.base.download.Downloader
import com.global.base.json.live.HomePageSkinJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.SVGAUtil
import com.solvevio.common.PathManager
import com.solvevio.util.MD5Utils
import java.io.File

/**
 * The main screen's skin: the home page skin of the live config, and its pictures and tab
 * animations kept on disk (fetched the first time they are asked for).
 */
object SkinManager {

    /** The skin that the live config sets for the home page, or null when none is set. */
    @JvmStatic
    fun getHomeSkinResDirectionJson(): HomePageSkinJson? = LiveConfig.getLiveConfig().homepage_skin

    /**
     * The file that holds the skin resource at [url]; it may not exist yet, in which case its
     * download starts and the next look finds it. Null for an empty url.
     */
    @JvmStatic
    fun getSinkFilePath(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        val file = File(PathManager.getInstance().liveAnimationDir, MD5Utils.encode(url))
        if (!file.exists()) {
            Downloader().loadAssetFromURL(url, object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String?) {}
                override fun onError() {}
            })
        }
        return file
    }
}
