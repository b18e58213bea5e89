/*
 * Shows an invitation popup for a lucky-game room, with icon and background loaded from the event
 * data and a countdown label on the accept button. Each outcome logs one
 * "choose"/"luckygame_invited" event: type 0 for reject, 1 for accept (which then opens the room),
 * 2 when the countdown expires. The countdown runnable is posted on attach and removed on detach.
 * isEventDismiss records that an outcome was already logged, so the detach handler logs a type 0
 * event only when the sheet closed some other way.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.analytics.liveEvent
import com.global.live.event.GreedyMsgEvent
import com.global.live.room.R
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.RtlImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class GreedyMsgSheet(activity: Activity, val event: GreedyMsgEvent) : BaseCenterSheet(activity) {
    /**
     * Seconds shown on the accept button; the runnable shows the current value and then decrements
     * it.
     */
    var time = 15
    /**
     * Set before every dismiss that has already logged its own event; checked on detach to avoid
     * logging a second time.
     */
    var isEventDismiss = false
    init {
        // When data is null the layout's default images stay, and the click handlers still log
        // null ids.
        event.data?.let {
            val pop_icon = it.pop_icon
            findViewById<ImageView>(R.id.iv_icon).glideLoad(pop_icon)
            val pop_bg = it.pop_bg
            findViewById<RtlImageView>(R.id.iv_bg).glideLoad(pop_bg)
        }

        // Reject: logs type 0 and marks the event as handled so detach does not log it again.
        findViewById<ImageView>(R.id.tv_greedy_reject).setOnClickListener {
            val map = kotlin.collections.HashMap<String, Any?>()
            map["from_mid"] = event.data?.from_mid
            map["to_mid"] = HiyaBase.getMid()
            map["luckyroom_id"] = event.data?.greedy_room_tid
            map["room_id"] = event.data?.room_id
            map["type"] = 0
            liveEvent("choose", "luckygame_invited", map)
            isEventDismiss = true
            dismiss()
        }
        // Accept: logs type 1, dismisses, then opens the invited room.
        findViewById<TextView>(R.id.tv_greedy_time).setOnClickListener {
            val map = kotlin.collections.HashMap<String, Any?>()
            map["from_mid"] = event.data?.from_mid
            map["to_mid"] = HiyaBase.getMid()
            map["luckyroom_id"] = event.data?.greedy_room_tid
            map["room_id"] = event.data?.room_id
            map["type"] = 1
            liveEvent("choose", "luckygame_invited", map)
            isEventDismiss = true
            dismiss()
            join()
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.sheet_greedy_msg
    }

    private fun join(){

        // A null room_id falls back to 0.
        OpenRoomUtils.openRoom(mActivity as Context, event.data?.room_id?: 0)

    }
    // Counts down once per second and dismisses the sheet when time runs out
    var runnable: Runnable = object : Runnable {
        override fun run() {
            val tips = resources.getString(R.string.Hiyagame_Greedyroom_invited_button2,"$time")
            findViewById<TextView>(R.id.tv_greedy_time).setText(tips)
            // Trace: the first run shows 15 and sets time to 14. Runs repeat each second until the
            // run that shows 0 sets time to -1, which is the 16th run, about 15 s after attach.
            time--
            if (time < 0){
                // Timeout: logs type 2 and stops without re-posting.
                val map = kotlin.collections.HashMap<String, Any?>()
                map["from_mid"] = event.data?.from_mid
                map["to_mid"] = HiyaBase.getMid()
                map["luckyroom_id"] = event.data?.greedy_room_tid
                map["room_id"] = event.data?.room_id
                map["type"] = 2
                liveEvent("choose", "luckygame_invited", map)
                isEventDismiss = true
                // This run is already executing, so removing it only clears any duplicate post
                // still queued.
                removeCallbacks(this)
                dismiss()
                return
            }
            postDelayed(this,1000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first tick runs immediately, so the label is set as soon as the sheet appears.
        post(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so it cannot post again after the view has left the window.
        removeCallbacks(runnable)
        if (!isEventDismiss){
            val map = kotlin.collections.HashMap<String, Any?>()
            map["from_mid"] = event.data?.from_mid
            map["to_mid"] = HiyaBase.getMid()
            map["luckyroom_id"] = event.data?.greedy_room_tid
            map["room_id"] = event.data?.room_id
            map["type"] = 0
            liveEvent("choose", "luckygame_invited", map)
        }
    }
}
