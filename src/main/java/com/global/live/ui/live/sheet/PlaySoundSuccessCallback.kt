/*
 * Plays a downloaded effect file through RoomInstance with effect id 10010, and does nothing if
 * the download fails.
 */
package com.global.live.ui.live.sheet

import com.global.live.utils.SVGAUtil
import com.global.live.ui.live.RoomInstance

class PlaySoundSuccessCallback : SVGAUtil.OnDownloadComplete {

    override fun onComplete(path: String) {
        RoomInstance.getInstance().playEffect(path,10010)
    }

    override fun onError() {
    }
}
