/*
 * Ticks once per second: it advances a room view's broadcast time, rewrites the view's time label,
 * then re-posts itself on the same view, so it runs until the view's callbacks are removed.
 */
package com.global.live.ui.live.view

import android.widget.TextView
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.NumberUtils

/**
 * 直播时间定时器
 */
class BroadcastTimeTicker(private val view: LiveUserPartyRoomView) : Runnable {
    override fun run() {
        // Dropping any pending copy first keeps only one tick queued, even when run() is called
        // directly.
        view.removeCallbacks(this)
        view.broadcastTime = if (RoomInstance.getInstance().isVideoRoom) {
            view.calculateVideoRoomDuration() // 视频房动态计算时长
        } else {
            view.broadcastTime + 1 // 其他房间每秒累加
        }
        val tvBroadcastTime = view.findViewById<TextView>(R.id.tv_broadcast_time)
        tvBroadcastTime?.text = if (RoomInstance.getInstance().isVideoRoom) {
            view.formatVideoRoomDuration(view.broadcastTime)
        } else {
            NumberUtils.getCountdownString(view.broadcastTime)
        }
        view.postDelayed(this, 1000L)
    }
}
