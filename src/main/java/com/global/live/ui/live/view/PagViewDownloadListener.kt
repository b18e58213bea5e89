/*
 * Once a download completes, this loads the file path into a MyPAGView, sets its repeat count to
 * -1 and plays it; download errors are ignored.
 */
package com.global.live.ui.live.view

import com.global.live.utils.SVGAUtil
import com.global.live.widget.pag.MyPAGView

class PagViewDownloadListener(private val view: MyPAGView) : SVGAUtil.OnDownloadComplete {

    override fun onComplete(path: String?) {
        view.setPath(path)
        view.setRepeatCount(-1)
        view.play()
    }

    override fun onError() {

    }

}
