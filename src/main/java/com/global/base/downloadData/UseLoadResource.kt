package com.global.base.downloadData

import com.global.base.json.live.AssetsStructJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.SVGAUtil
import com.solvevio.common.PathManager
import com.solvevio.common.base.BaseApplication
import com.solvevio.util.MD5Utils
import java.io.File

/**
 * The config's numbered assets (animations, sounds, images): their entries and their local
 * copies. A copy is kept in the live animation folder under the MD5 of its url, as [SVGAUtil]
 * downloads it.
 */
object UseLoadResource {

    /** The asset entry [id] from the start config, the in-use list included; null if unknown. */
    @JvmStatic
    fun getResourceData(id: Long): AssetsStructJson? =
        LiveConfig.assetsList?.firstOrNull { it.id == id }
            ?: LiveConfig.assetsListWhenInUse?.firstOrNull { it.id == id }

    /** The local path of the file at [url] once it is downloaded, else null. */
    @JvmStatic
    fun getFilePathFromUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val path = PathManager.getInstance().liveAnimationDir + MD5Utils.encode(url)
        return if (File(path).exists()) path else null
    }

    /** The local path of asset [id] once it is downloaded, else null. */
    @JvmStatic
    fun getFilePath(id: Long): String? = getFilePathFromUrl(getResourceData(id)?.assets_url)

    /** Gives the local path of asset [id], downloading it first if needed; an unknown id fails. */
    @JvmStatic
    fun loadResource1(id: Long, callback: SVGAUtil.OnDownloadComplete) {
        loadResourceFromUrl(getResourceData(id)?.assets_url, null, callback)
    }

    /**
     * Gives the local path of the file at [url], downloading it first if needed. [type] names
     * the file's kind ("pag", "svga", ...); the copy is found by its url alone.
     */
    @JvmStatic
    fun loadResourceFromUrl(url: String?, type: String?, callback: SVGAUtil.OnDownloadComplete) {
        SVGAUtil.loadAssetFromURL(BaseApplication.getAppContext(), url, callback)
    }
}
