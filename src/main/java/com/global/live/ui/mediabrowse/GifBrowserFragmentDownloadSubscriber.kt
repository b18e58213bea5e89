/*
 * Receives the download callbacks for one GifBrowserFragment and reposts each onto a main-thread
 * worker, since the fetch delivers them on a background executor. Progress shows and updates the
 * round progress bar. Success stores the file on the fragment, hides the bar and thumbnail, and
 * loads the file into the GIF view. Every lookup goes through fragment.view, so callbacks arriving
 * after the view is destroyed find null and change nothing.
 */
package com.global.live.ui.mediabrowse

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.global.base.ext.glideLoadFile
import com.global.live.app.R
import com.global.live.widget.RoundProgressBar
import com.global.live.widget.bigImage.ImageDownloadSubscriber
import com.solvevio.components.log.ZLog
import java.io.File
import rx.android.schedulers.AndroidSchedulers

class GifBrowserFragmentDownloadSubscriber(uri: Uri?, gifBrowserFragment: GifBrowserFragment) : ImageDownloadSubscriber(uri) {
    private val fragment = gifBrowserFragment

    override fun onProgress(progress: Int) {
        val worker = AndroidSchedulers.mainThread().createWorker()
        worker.schedule {
            // fragment.view is null once the view is destroyed, which skips the update.
            if (fragment.view?.findViewById<RoundProgressBar>(R.id.progressView) != null) {
                fragment.view?.findViewById<RoundProgressBar>(R.id.progressView)?.visibility = View.VISIBLE
                fragment.view?.findViewById<RoundProgressBar>(R.id.progressView)?.setProgress(progress)
            }
        }
    }

    override fun onSuccess(image: File) {
        val worker = AndroidSchedulers.mainThread().createWorker()
        worker.schedule {
            // Kept for the long-press save.
            fragment.imageFile = image
            if (fragment.view?.findViewById<RoundProgressBar>(R.id.progressView) != null) {
                fragment.view?.findViewById<RoundProgressBar>(R.id.progressView)?.visibility = View.GONE
            }
            if (fragment.view?.findViewById<ImageView>(R.id.ivGif) != null) {
                fragment.view?.findViewById<ImageView>(R.id.ivGif)?.setColorFilter(0)

                fragment.view?.findViewById<ImageView>(R.id.ivGif)?.glideLoadFile(image.absolutePath)
                // The thumbnail is hidden only when the GIF view exists, so it is never hidden
                // without a replacement.
                fragment.view?.findViewById<SimpleDraweeView>(R.id.ivThumb)?.visibility = View.GONE
            }

        }
    }

    override fun onFail(t: Throwable) {
        // Failure is only logged; the progress bar and thumbnail are left as they were.
        ZLog.e(t)
        val worker = AndroidSchedulers.mainThread().createWorker()
        worker.schedule {
        }
    }
}
