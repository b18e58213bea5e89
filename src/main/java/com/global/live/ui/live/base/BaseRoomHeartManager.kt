package com.global.live.ui.live.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.VideoLeaveJson

/**
 * Keeps the joined room alive: sends a heartbeat every [heartbeatTime] and hands each room detail
 * to the room; sends the mic requests and refreshes the detail after a change.
 */
abstract class BaseRoomHeartManager {

    /** How long the room waits before it shows a change that the server announced. */
    val DELAY_MILLS = 400L

    /** How long the room waits before it tries again after a lost connection. */
    val RECONNECTION_DELAY_MILLS = 10000L

    val mHandler = Handler(Looper.getMainLooper())

    var roomNetDataListener: RoomNetDataListener? = null

    /** The time between two heartbeats, in ms. */
    abstract fun heartbeatTime(): Long

    private val heartRunnable = object : Runnable {
        override fun run() {
            roomNetDataListener?.heartBeat({
                RoomInit.roomInstance?.update(it, true)
            }, {
                RoomInit.roomInstance?.updateError(1)
            })
            mHandler.postDelayed(this, heartbeatTime())
        }
    }

    /**
     * Starts the heartbeat again; with [delay] the first one waits a full period, as the room's
     * detail was just loaded.
     */
    fun startHeart(delay: Boolean) {
        mHandler.removeCallbacks(heartRunnable)
        if (delay) {
            mHandler.postDelayed(heartRunnable, heartbeatTime())
        } else {
            mHandler.post(heartRunnable)
        }
    }

    /** Loads the room's detail and hands it to the room; isHeartBeat as in BaseRoomInstance.update. */
    fun refreshDetail(isHeartBeat: Boolean = true, onNext: ((RoomDetailJson) -> Unit)? = null) {
        roomNetDataListener?.refreshDetail({
            RoomInit.roomInstance?.update(it, isHeartBeat)
            onNext?.invoke(it)
        }, {})
    }

    open fun liveQuit(isNormal: Boolean, onSuccess: ((VideoLeaveJson?) -> Unit)? = null) {
        roomNetDataListener?.liveQuit { _, videoLeaveJson -> onSuccess?.invoke(videoLeaveJson) }
    }

    /** Opens (close_status 0) or closes (1) the mic at [pos]. */
    open fun roomChangeVoice(
        mid: Long,
        source: String,
        pos: Int,
        close_status: Int,
        context: Context? = null,
        onNext: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
    ) {
        roomNetDataListener?.roomChangeVoice({
            onNext?.invoke()
            refreshDetail()
        }, mid, source, pos, close_status, context, onError)
    }

    /** Puts the user on the mic at [pos] (-1 any free one). */
    open fun liveForceUpMic(
        pos: Int,
        source: String? = null,
        fromMid: Long? = null,
        onNext: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ) {
        roomNetDataListener?.liveForceUpMic({
            RoomInit.roomInstance?.onApplySuccess(pos)
            onNext?.invoke()
        }, pos, source, fromMid, onError)
    }

    fun inviteOpenMic(mid: Long?, context: Context?) {
        roomNetDataListener?.inviteOpenMic({}, mid, context)
    }

    /** Moves the user to the mic at [pos]. */
    fun liveChangeMic(pos: Int) {
        roomNetDataListener?.liveChangeMic({ refreshDetail() }, pos)
    }

    /** Blocks or unblocks ([action]) the mic at [pos], or kicks the member [mid] off it. */
    fun liveBlockMic(
        pos: Int?,
        action: String,
        context: Context?,
        mid: Long? = null,
        kind: Long? = null,
        onNext: (() -> Unit)? = null,
    ) {
        roomNetDataListener?.liveBlockMic(mid, kind, {
            onNext?.invoke()
            refreshDetail()
        }, pos, action, context)
    }

    /** Stops the heartbeat and every task of the room, and cancels the running requests. */
    open fun clear() {
        mHandler.removeCallbacksAndMessages(null)
        roomNetDataListener?.clearNet()
    }
}
