package com.global.base.download

import android.content.Context
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.global.base.downloadData.UseLoadResource
import com.global.live.utils.SVGAUtil
import java.io.File
import java.io.FileInputStream

/**
 * Plays and shows the config's numbered assets, downloading each the first time it is needed
 * (see [UseLoadResource]).
 */
object DownloaderAssets {

    /** The local path of asset [id] if it is downloaded already, else null. */
    @JvmStatic
    fun getFilePath(context: Context?, id: Long): String? = UseLoadResource.getFilePath(id)

    /** Like [getFilePath], but starts the download of a missing asset for a later call. */
    @JvmStatic
    fun getPath(context: Context?, id: Long): String? {
        val path = UseLoadResource.getFilePath(id)
        if (path == null) download(context, id, null)
        return path
    }

    /** Gives the local path of asset [id] to [callback], downloading it first if needed. */
    @JvmStatic
    fun download(context: Context?, id: Long, callback: SVGAUtil.OnDownloadComplete?) {
        UseLoadResource.loadResource1(id, callback ?: object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {}
            override fun onError() {}
        })
    }

    private fun isAlive(context: Context?): Boolean =
        context !is android.app.Activity || (!context.isFinishing && !context.isDestroyed)

    /** Plays the Lottie asset [id] in [view] once its file is there. */
    @JvmStatic
    fun loadAndStartLottie(context: Context?, view: LottieAnimationView?, id: Long) {
        if (view == null) return
        download(context, id, object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                if (path == null || !isAlive(context)) return
                view.post {
                    view.setAnimation(FileInputStream(File(path)), path)
                    view.playAnimation()
                }
            }

            override fun onError() {}
        })
    }

    /** Plays the Lottie animation at [url] in [view]. */
    @JvmStatic
    fun loadUrlAndStartLottie(context: Context?, view: LottieAnimationView?, url: String) {
        if (view == null || url.isEmpty() || !isAlive(context)) return
        view.setAnimationFromUrl(url)
        view.playAnimation()
    }

    /** Shows the image asset [id] in [view] once its file is there. */
    @JvmStatic
    fun setPicInView(view: ImageView?, id: Long) {
        if (view == null) return
        download(view.context, id, object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                if (path == null || !isAlive(view.context)) return
                view.post { Glide.with(view).load(File(path)).into(view) }
            }

            override fun onError() {}
        })
    }
}
