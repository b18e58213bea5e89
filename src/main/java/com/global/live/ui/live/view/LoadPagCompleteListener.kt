/*
 * Handles an SVGAUtil download result for a MyPAGView. On success the view is pointed at the
 * downloaded file, set to repeat and started. Errors are ignored.
 */
package com.global.live.ui.live.view

import com.global.base.firebase.CrashLogProxy
import com.global.live.utils.SVGAUtil
import com.global.live.widget.pag.MyPAGView

class LoadPagCompleteListener(private val view: MyPAGView) : SVGAUtil.OnDownloadComplete{
    override fun onError() {}

    override fun onComplete(path: String) {
        // path is set before play() so playback uses the file that was just downloaded.
        view.path = path
        view.setRepeatCount(-1)
        view.play()

        CrashLogProxy.log("Pag_LiveWheelPushView", "loadPagView")
    }
}
