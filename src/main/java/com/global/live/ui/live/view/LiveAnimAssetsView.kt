package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.base.download.DownloaderAssets
import com.global.live.utils.SVGAUtil

/**
 * Plays one of the app's downloadable effect assets (by asset id) full size: from the device when
 * it is there, else after fetching it. A failed fetch plays nothing.
 */
class LiveAnimAssetsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val animView = LiveAnimView(context)

    init {
        addView(animView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** tag is the effect type of LiveAnimView.anim (2 a video, 3 an APNG, else SVGA). */
    fun anim(tag: Int, assetId: Long, sound: String?) {
        val path = DownloaderAssets.getFilePath(context, assetId)
        if (path != null) {
            animView.anim(tag, path, sound)
            return
        }
        DownloaderAssets.download(context, assetId, object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                if (path != null && isAttachedToWindow) animView.anim(tag, path, sound)
            }

            override fun onError() {}
        })
    }

    fun release() {
        animView.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animView.release()
    }
}
