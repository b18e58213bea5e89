package com.global.live.ui.live.sheet.redpacket.gallery

import android.view.View
import com.global.base.json.live.RedPacketJson

/**
 * A page of the red packet gallery: the unopened packet or its result.
 */
interface IRedPacketGalleryItemViewInterface {
    fun setData(position: Int, data: RedPacketJson)

    /** Tells the page which page the gallery shows now, so only that one runs its timers. */
    fun updateCurrentViewPosition(cPosition: Int)

    fun release()

    fun getView(): View
}
