package com.global.live.ui.live.sheet.redpacket.gallery

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.json.live.RedPacketJson

/**
 * One page of the red packet gallery: the packet to open while open_status is 0, else its
 * result; updateItemView switches between the two when a packet is opened.
 */
class RedPacketGalleryItemView(context: Context) : FrameLayout(context) {

    private var itemView: IRedPacketGalleryItemViewInterface? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun updateItemView(position: Int, data: RedPacketJson) {
        val wantOpen = data.open_status == 0
        val current = itemView
        val view = if (current != null && (current is RedPacketGalleryOpenView) == wantOpen) {
            current
        } else {
            current?.release()
            removeAllViews()
            (if (wantOpen) RedPacketGalleryOpenView(context) else RedPacketGalleryOpenResultView(context)).also {
                addView(it.getView())
                itemView = it
            }
        }
        view.setData(position, data)
    }

    fun updateCurrentViewPosition(cPosition: Int) {
        itemView?.updateCurrentViewPosition(cPosition)
    }

    fun release() {
        itemView?.release()
    }
}
