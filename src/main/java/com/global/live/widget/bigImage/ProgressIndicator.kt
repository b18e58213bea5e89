package com.global.live.widget.bigImage

import android.view.View

/** Shows a BigImageView's download: its own view (or null) and the steps of the download. */
interface ProgressIndicator {
    fun getView(parent: BigImageView?): View?

    fun onStart()

    /** 0..100. */
    fun onProgress(progress: Int)

    fun onFinish()
}
