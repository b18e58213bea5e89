/*
 * Hands a finished download's cache path to the room's effect player; download errors are silently
 * ignored.
 */
package com.global.live.ui.live.view

import com.global.live.utils.SVGAUtil
import com.global.live.ui.live.RoomInstance

internal class BulletMsgDownloadCallback() : SVGAUtil.OnDownloadComplete {
    override fun onComplete(cachePath: String) {
        RoomInstance.getInstance().playEffect(cachePath)
    }

    override fun onError() {}
}
