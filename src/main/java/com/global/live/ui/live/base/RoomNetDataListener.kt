/*
 * Declares the server calls as callbacks. BaseRoomHeartManager invokes them and feeds most onNext
 * results back into the room, and its clear ends with clearNet.
 */
package com.global.live.ui.live.base

import android.content.Context
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.VideoLeaveJson
import com.global.live.json.EmptyJson
import com.global.live.ui.live.net.json.QuitJson

/**
 * The room's requests that the heartbeat manager sends; the app's delegate sends them to the
 * server.
 */
abstract class RoomNetDataListener {

    /** Cancels the requests still running. */
    abstract fun clearNet()

    /**
     * Runs on every heartbeat tick. The manager passes onNext's detail to update as a heartbeat
     * and turns any onError into updateError(1).
     */
    abstract fun heartBeat(onNext: (roomDetail: RoomDetailJson) -> Unit, onError: (Throwable) -> Unit)

    abstract fun refreshDetail(onNext: (roomDetail: RoomDetailJson) -> Unit, onError: (Throwable) -> Unit)

    abstract fun liveQuit(onNext: (quitJson: QuitJson?, videoLeaveJson: VideoLeaveJson?) -> Unit)

    abstract fun roomChangeVoice(onNext: (text: String) -> Unit, mid: Long, source: String, pos: Int, close_status: Int, context: Context?, onError: (() -> Unit)?)

    abstract fun inviteOpenMic(onNext: (result: EmptyJson) -> Unit, target_mid: Long?, context: Context?)

    /**
     * On onNext the manager calls the room's onApplySuccess with this same pos, so a pos of -1
     * reaches the room as -1.
     */
    abstract fun liveForceUpMic(onNext: (result: EmptyJson) -> Unit, pos: Int, source: String?, from_mid: Long?, onError: ((Throwable) -> Unit)?)

    abstract fun liveChangeMic(onNext: (result: EmptyJson) -> Unit, pos: Int)

    abstract fun userUp(onNext: (text: String) -> Unit, pos: Int)

    abstract fun liveBlockMic(kick_out_mid: Long?, kind: Long?, onNext: (result: EmptyJson) -> Unit, pos: Int?, action: String, context: Context?)
}
