/*
 * Operations shared by host and audience controllers: render view, config, listener, quality,
 * pause and resume, and release.
 */
package com.global.live.ui.live.agora

import android.view.View

interface LiveVideoController {

    fun getView(): View

    fun getConfig(): LiveVideoConfig

    fun setListener(listener: LiveVideoListener?)

    fun setVideoQuality(quality: LiveVideoConfig.Quality, remoteTransCodeUserId: String? = null)

    fun pauseVideo()

    fun resumeVideo()

    fun release()
}
