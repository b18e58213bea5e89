/*
 * When an effect download completes, takes the next shared room effect id, records it on the web
 * view and plays the file with the stored loop count.
 */
package com.global.live.ui.webview

import com.global.live.utils.SVGAUtil
import com.global.live.ui.live.RoomInstance

internal class EffectDownloadListener(private val view: MlWebView, private val loopCount: Int) : SVGAUtil.OnDownloadComplete {
    override fun onComplete(path: String) {
        RoomInstance.EFFECT_ID++
        view.effectIdList.add(RoomInstance.EFFECT_ID)
        RoomInstance.instance.playEffect(path, RoomInstance.EFFECT_ID, loopCount)
    }

    override fun onError() {}
}
