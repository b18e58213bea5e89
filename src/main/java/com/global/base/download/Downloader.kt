package com.global.base.download

import com.global.live.download.FileDownloadManager
import com.global.live.utils.SVGAUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.solvevio.common.PathManager
import com.solvevio.util.MD5Utils
import java.io.File

/**
 * Downloads animation files (and their sounds) into the live animation folder, or into the sound
 * effect folder for the splash screen, each under the MD5 of its url. A file already there is
 * handed on at once.
 */
class Downloader {

    /** Files for the splash screen go to the sound effect folder. */
    var isSplash = false

    fun interface OnDownloadCompleteListener {
        /** The local paths of the two files, in the order they were asked for. */
        fun onComplete(path1: String?, path2: String?)

        fun onError() {}
    }

    private fun dir(): String =
        if (isSplash) PathManager.getInstance().soundEffectDir() else PathManager.getInstance().liveAnimationDir

    /** Gives [callback] the local path of the file at [url], downloading it first if needed. */
    fun loadAssetFromURL(url: String?, callback: SVGAUtil.OnDownloadComplete) {
        if (url.isNullOrEmpty()) {
            callback.onError()
            return
        }
        val dir = dir()
        val file = File(dir, MD5Utils.encode(url))
        if (file.exists()) {
            callback.onComplete(file.absolutePath)
            return
        }
        FileDownloadManager.downloadSvga(url, dir, object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            override fun warn(task: BaseDownloadTask?) {}

            override fun completed(task: BaseDownloadTask?) {
                if (file.exists()) callback.onComplete(file.absolutePath) else callback.onError()
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                callback.onError()
            }
        })
    }

    /**
     * Downloads both files and then gives their paths to [listener]; an empty url counts as done
     * with a null path. If either download fails, only onError is called.
     */
    fun downloadAssets(url1: String?, url2: String?, listener: OnDownloadCompleteListener) {
        val paths = arrayOfNulls<String>(2)
        var pending = 2
        var failed = false
        fun done(index: Int, path: String?, ok: Boolean) {
            synchronized(paths) {
                paths[index] = path
                if (!ok) failed = true
                pending--
                if (pending > 0) return
            }
            if (failed) listener.onError() else listener.onComplete(paths[0], paths[1])
        }
        listOf(url1, url2).forEachIndexed { index, url ->
            if (url.isNullOrEmpty()) {
                done(index, null, true)
            } else {
                loadAssetFromURL(url, object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String?) = done(index, path, true)
                    override fun onError() = done(index, null, false)
                })
            }
        }
    }

    /** [downloadAssets] for two Lottie animations. */
    fun downloadLottie(url1: String?, url2: String?, listener: OnDownloadCompleteListener) =
        downloadAssets(url1, url2, listener)
}
