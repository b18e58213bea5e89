/*
 * Shows a live room's background as a still image, a looping video in previewVideoItemView, or a
 * layered game background, and reports the outcome through onProgress, onSuccess and onError.
 * setBg decides between image and video, then uses a file already in the image cache or downloads
 * it first. setPhoto and setVideo swap the visible layers and record the shown URL in oldUrl. The
 * deferred setBg work and the download callbacks share requestedUrl and oldUrl, so only the newest
 * request is applied and repeats are skipped. A video decoding failure falls back to downloading
 * the same URL and showing it as an image.
 */
package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.base.BaseActivity
import com.global.live.download.FileDownloadManager
import com.global.live.ui.live.net.json.BgCoverJson
import com.global.live.utils.BitmapUtils
import com.global.live.utils.UIUtils
import com.solvevio.common.PathManager
import com.solvevio.util.MD5Utils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import kotlinx.android.synthetic.main.layout_live_bg.view.*
import java.io.File
import java.lang.ref.WeakReference

class LiveBgView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, i: Int = 0) : FrameLayout(context, set, i), PreviewVideoItemView.OnMediaCodecErrorListener {
    /**
     * URL now on screen. setVideo always sets it, setPhoto sets it only on success, and
     * handleSetImage clears it. setBg compares against it to skip repeats.
     */
    var oldUrl: String? = null
    /**
     * Latest URL asked for by setBg. Download callbacks compare against it so that a slower, older
     * download does not replace a newer background.
     */
    private var requestedUrl: String? = null
    var onProgress: ((Int) -> Unit)? = null
    var onSuccess: (() -> Unit)? = null
    var onError: (() -> Unit)? = null

    init {
        inflate(context, R.layout.layout_live_bg, this)
        previewVideoItemView.setOnMediaCodecErrorListener(this)

        // The top strip is 48dp plus the status bar, and the status bar is counted only on
        // Lollipop and newer.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StatusBarHeightUtil.getStatusBarHeight(context) else 0
        iv_bg_top.layoutParams.height = UIUtils.dpToPx(48f) + statusBarHeight
        // The center image keeps a 375:437 ratio to the screen width. At 1080 px wide, 1080 * 437
        // / 375 gives 1258 px after integer division.
        iv_bg_center.layoutParams.height = UIUtils.getScreenWidth() * 437 / 375
    }

    /**
     * bg is a fallback drawable resource, where 0 means none. isLocal means bg_cover is already a
     * file path rather than a URL to be cached.
     */
    fun setBg(bgCoverInfo: BgCoverJson?, bg: Int = 0, isLocal: Boolean = false) {
        ll_bg_ext.visibility = View.GONE
        if (bg != 0) {
            iv_bg.visibility = View.VISIBLE
        }

        // With nothing requested and nothing shown yet, this shows the fallback drawable if there
        // is one and reports an error. With bg 0 it returns without any callback.
        if (bgCoverInfo == null && (oldUrl == null || oldUrl!!.isEmpty())) {
            if (bg != 0) {
                BitmapUtils.handleSetImage(iv_bg, bg)
                onError?.invoke()
            }
            return
        }

        val type = bgCoverInfo?.bg_cover_typ
        // 1 plays the cover as a video, 0 shows it as an image
        var bgCoverTyp: Int? = 0
        val bgCover = if (type != 1) {
            bgCoverInfo?.bg_cover
        } else if (!bgCoverInfo?.static_bg_cover.isNullOrEmpty() && BitmapUtils.isLow(context)) {
            bgCoverInfo?.static_bg_cover
        } else {
            bgCoverTyp = 1
            bgCoverInfo?.bg_cover
        }
        // The rest runs later from the view's message queue, so requestedUrl and the duplicate
        // check use the state at that moment.
        post {
            requestedUrl = bgCover
            if (bgCover == null || bgCover.isEmpty()) {
                // An empty cover only matters when nothing is on screen; otherwise the current
                // background stays.
                if (oldUrl.isNullOrEmpty()) {
                    if (bg != 0) {
                        iv_bg.visibility = View.VISIBLE
                        view_need_obscuration.visibility = View.GONE
                        BitmapUtils.handleSetImage(iv_bg, bg)
                    }
                    onError?.invoke()
                }
                return@post
            } else if (TextUtils.equals(oldUrl, bgCover)) {
                return@post
            }

            if (bgCoverTyp == 1) {
                // This happens before the cache check, so the player gets the static cover whether
                // the video is already cached or still downloading.
                previewVideoItemView.static_bg_cover = bgCoverInfo?.static_bg_cover
                previewVideoItemView.setBgCover()
            }
            // Cached files are named by the MD5 of the URL, so the same URL always maps to the
            // same file and a later call finds it here.
            val path = if (isLocal) bgCover else PathManager.getInstance().imageCacheDir + MD5Utils.encode(bgCover)
            val file = File(path)
            if (file.exists() && file.length() > 0) {
                if (bgCoverTyp == 0) setPhoto(bgCover, bg, path, bgCoverInfo?.need_obscuration)
                else setVideo(bgCover, path, bgCoverInfo?.static_bg_cover, bgCoverInfo?.need_obscuration ?: false && bg != 0)
            } else {
                // A placeholder is shown while downloading, but only when nothing is shown yet and
                // bg is positive.
                if (oldUrl.isNullOrEmpty() && bg > 0) {
                    iv_bg.visibility = View.VISIBLE
                    view_need_obscuration.visibility = View.VISIBLE
                    BitmapUtils.handleSetImage(iv_bg, R.drawable.ic_room_bg_img_max2)
                }
                val weakView = WeakReference(this)
                FileDownloadManager.downloadImage(bgCover, object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // Percent of bytes received; for example, 512 of 2048 bytes gives 25.
                        onProgress?.invoke((soFarBytes.toFloat() / totalBytes * 100).toInt())
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun completed(task: BaseDownloadTask) {
                        weakView.get()?.let {
                            // A newer setBg has changed requestedUrl, so this result is dropped.
                            if (!TextUtils.equals(it.requestedUrl, bgCover)) return
                            val path = PathManager.getInstance().imageCacheDir + MD5Utils.encode(bgCover)
                            val file = File(path)
                            if (file.exists() && file.length() > 0) {
                                if (bgCoverTyp == 0) it.setPhoto(bgCover, bg, path, bgCoverInfo?.need_obscuration)
                                else it.setVideo(bgCover, path, bgCoverInfo?.static_bg_cover, bgCoverInfo?.need_obscuration ?: false && bg != 0)
                            }
                        }
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        onError?.invoke()
                    }

                    override fun warn(task: BaseDownloadTask) {}
                })
            }
        }
    }

    /**
     * Clearing oldUrl makes the next setBg treat any URL as new. A non-null bg shows that drawable
     * under the obscuration layer; null shows the layered game background.
     */
    fun handleSetImage(bg: Int?) {
        oldUrl = null
        if (previewVideoItemView.visibility == View.VISIBLE) {
            previewVideoItemView.onPause()
            previewVideoItemView.visibility = View.GONE
        }
        iv_bg.visibility = View.VISIBLE

        if (bg != null) {
            ll_bg_ext.visibility = View.GONE
            view_need_obscuration.visibility = View.VISIBLE
            BitmapUtils.handleSetImage(iv_bg, bg)
        } else {
            ll_bg_ext.visibility = View.VISIBLE
            view_need_obscuration.visibility = View.GONE
            BitmapUtils.handleSetImage(iv_bg, R.drawable.ic_room_game_bg_img_max)
            iv_bg_top.setImageResource(R.drawable.ic_room_game_bg_img_top)
            iv_bg_center.setImageResource(R.drawable.ic_room_game_bg_img_center)
            iv_bg_bottom.setImageResource(R.drawable.ic_room_game_bg_img_bottom)
            // Puts the focus point at the horizontal middle of the bottom image's top edge.
            iv_bg_bottom.hierarchy.setActualImageFocusPoint(PointF(0.5f, 0.0f))
        }
    }

    /**
     * When loading fails, oldUrl is left unchanged, so a later setBg with the same URL tries
     * again.
     */
    fun setPhoto(url: String, bg: Int, path: String, need_obscuration: Boolean?) {
        if (BitmapUtils.handleSetImage(iv_bg, path, bg, bg != 0)) {
            iv_bg.visibility = View.VISIBLE
            oldUrl = url
            onSuccess?.invoke()
        } else {
            onError?.invoke()
        }

        if (previewVideoItemView.visibility == View.VISIBLE) {
            previewVideoItemView.onPause()
            previewVideoItemView.visibility = View.GONE
        }

        // The obscuration layer needs both the flag and a non-zero fallback drawable.
        if (need_obscuration == true && bg != 0) {
            view_need_obscuration.visibility = View.VISIBLE
        } else {
            view_need_obscuration.visibility = View.GONE
        }
    }

    /**
     * Unlike setPhoto, oldUrl is recorded before playback. context must be a BaseActivity.
     * Playback starts now only if that activity is resumed; otherwise it starts on a later
     * onResume.
     */
    fun setVideo(url: String, path: String, static_bg_cover: String?, need_obscuration: Boolean?) {
        oldUrl = url
        previewVideoItemView.static_bg_cover = static_bg_cover
        previewVideoItemView.path = path
        previewVideoItemView.visibility = View.VISIBLE
        if ((context as BaseActivity).isResume) {
            previewVideoItemView.onResume()
        }

        // The video now covers the view, so the hidden image's drawable is released and a garbage
        // collection is requested.
        if (iv_bg.visibility == View.VISIBLE) {
            iv_bg.visibility = View.GONE
            iv_bg.setImageDrawable(null)
            Runtime.getRuntime().gc()
        }

        onSuccess?.invoke()

        if (need_obscuration == true) {
            view_need_obscuration.visibility = View.VISIBLE
        } else {
            view_need_obscuration.visibility = View.GONE
        }
    }

    fun onResume() {
        previewVideoItemView.onResume()
    }

    private var stageAnimator: ObjectAnimator? = null

    /** Sing rooms: the stage layer over the background, which pulses while a song plays. */
    fun startSongStageBg(isSonging: Boolean) {
        // The default stage drawable is loaded only the first time and reused after that.
        val stage = findViewById<ImageView>(R.id.iv_bg2)
        stage.visibility = View.VISIBLE
        if (stage.drawable == null) BitmapUtils.handleSetImage(stage, R.drawable.ic_room_bg_img_max)
        // Cancelling and resetting alpha first means a pulse stopped midway does not leave the
        // stage dimmed.
        stageAnimator?.cancel()
        stage.alpha = 1f
        if (isSonging) {
            // Fades to 60% and back every 2 seconds until cancelled by another call, by hideIvBg2
            // or on detach.
            stageAnimator = ObjectAnimator.ofFloat(stage, "alpha", 1f, 0.6f, 1f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }
    }

    /** Other rooms show only the first background layer. */
    fun hideIvBg2() {
        stageAnimator?.cancel()
        findViewById<ImageView>(R.id.iv_bg2).visibility = View.GONE
    }

    fun onPause() {
        previewVideoItemView.onPause()
    }

    /**
     * Stops playback and the endless pulse once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        previewVideoItemView.onPause()
        stageAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMediaCodecError(url: String?) {
        // Sets a flag in BitmapUtils that is shared beyond this view. It then fetches the same URL
        // through the image downloader and shows it with setPhoto, using the default room drawable
        // as the fallback and turning obscuration on.
        BitmapUtils.isError = true
        if (url != null && !url.isEmpty()) {
            val weakView = WeakReference(this)
            FileDownloadManager.downloadImage(url, object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    onProgress?.invoke((soFarBytes.toFloat() / totalBytes * 100).toInt())
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun completed(task: BaseDownloadTask) {
                    weakView.get()?.let {
                        val path = PathManager.getInstance().imageCacheDir + MD5Utils.encode(url)
                        val file = File(path)
                        if (file.exists() && file.length() > 0) {
                            it.setPhoto(url, R.drawable.ic_room_bg_img_max, path, true)
                        }
                    }
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {

                }

                override fun warn(task: BaseDownloadTask){

                }

            })
        }
    }
}
