/*
 * Manages one shared socket session for live rooms: it tracks the room the user is in, sends JSON
 * commands (enter, exit, follow, chat, big emoji) tagged with that room id, and passes incoming
 * server messages to one listener on the UI handler. enterRoom opens the connection when needed,
 * and onConnected then sends any pending exit before the enter message. A failure records the
 * current room so that the next enter for it is marked as a reconnect. exitRoom clears room state
 * and schedules a disconnect a minute later unless another room has been entered. Connection
 * status is posted on EventBus as 1 on connect and 0 on failure.
 */
package com.global.live.ui.live.net

import com.global.live.api.ServerHelper
import com.global.live.event.ConnectedStatusEvent
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveAction
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.ui.live.utils.UiHandler
import com.global.live.utils.LiveLogUtils
import com.xl.basic.coreutils.log.XLLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The class implements both connection callbacks itself, and connect registers it on the
 * underlying connection.
 */
class LiveConnection : BaseLongConnection.LongConnectionListener, BaseLongConnection.OnNewDataListener {

    companion object {
        private const val TAG = "LiveConnection"
        private const val kId = "id"
        private const val kType = "type"
        private const val kData = "data"
        private const val kFrom = "from"
        private const val kIsAnchor = "is_anchor"
        private const val kTo = "to"
        /**
         * Numeric codes written under the type key to tell the server which command a message
         * carries.
         */
        private const val kTypeServerUserEnterRoomResp = 800  //进房间
        private const val kTypeClientUserEnterRoom = 900  //进房间
        private const val kTypeClientUserExitRoom = 901  //出房间
        private const val kTypeClientUserSendMsg = 902  //发送消息
        private const val kTypeClientUserFollow = 903     //关注用户
        private const val kTypeClientUserLike = 904  //点赞
        private const val kTypeClientUserSendBigEmoji = 909
        private const val kTypeClientHostLeave = 907  //主持离开
        private const val kTypeClientHostComeback = 908 //主持回来
        private const val kMsg = "msg"
        private const val kTypeClientUserScreenShot = 910  //截屏

        private const val URL_DEBUG = "ws://test-server.example/ws"
        private const val URL_RELEASE = "wss://server.example/ws"

        /**
         * Process-wide singleton; SYNCHRONIZED lazy init builds only one instance even if the
         * first calls run at the same time.
         */
        val instance: LiveConnection by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LiveConnection() }

    }

    /**
     * The endpoint is chosen once, at construction, from ServerHelper.debug.
     */
    private var netConnection = WebSocketLongConnectionImp(if (ServerHelper.debug) URL_DEBUG else URL_RELEASE)
    /**
     * -1 means no room; only positive ids are treated as a live room.
     */
    private var currentRoomId = -1L   //当前已经连接的房间id
    /**
     * Room that was current when the last failure arrived; when it matches the room being entered,
     * the enter message says from=reconnect instead of the caller's source.
     */
    private var failureRoomId = -1L
    /**
     * Exit still owed to the server because the socket was down; onConnected sends it before any
     * enter.
     */
    private var waitExitRoomId = -1L   //准备退出的房间id
    private var isAnchor = 0    //是否主持
    private var source: String? = null    //进房间来源
    private var ext: JSONObject? = null
    var onNewMsgListener: OnNewMsgListener? = null

    fun connect() {
        // Listeners are set before connect so callbacks fired while connecting reach this object.
        netConnection.setLongConnectionListener(this)
        netConnection.setOnNewDataListener(this)
        netConnection.connect()
    }

    /**
     * 进房间
     */
    fun enterRoom(roomId: Long, isAnchor: Int, source: String, ext: JSONObject? = null) {
        XLLog.d(TAG, "$roomId -- ")
        this.isAnchor = isAnchor
        // Moving to a different room exits the old one before currentRoomId is overwritten. For
        // example, in room 5, enterRoom(7) sends or queues exit 5, then enter 7. Re-entering the
        // same room skips the exit.
        if (currentRoomId > 0) {
            if (currentRoomId != roomId) {
                //关闭之前的房间
                exitRoom()
            }
        }
        currentRoomId = roomId
        this.source = source
        this.ext = ext
        // If not connected, onConnected sends the enter later using the stored source and ext.
        if (isConnected()) {
            trySendEnterRoomMsgToServer(failureRoomId == currentRoomId)
        } else {
            connect()
        }
    }

    /**
     * 关注用户
     */
    fun follow(mid: Long) {
        // Commands are dropped, not queued, while disconnected.
        if (!isConnected()) {
            return
        }
        JSONObject().apply {
            put(kType, kTypeClientUserFollow)
            put(kId, currentRoomId)
            val dataObj = JSONObject()
            dataObj.put("mid", mid)
            put(kData, dataObj)
            netConnection.sendMsg(this)
        }
    }

    /**
     * 发送消息
     */
    fun setTextMsg(content: String, room_id: Long?) {
        if (!isConnected()) {
            return
        }
        JSONObject().apply {
            put(kType, kTypeClientUserSendMsg)
            put(kId, currentRoomId)
            val dataObj = JSONObject()
            dataObj.put(kMsg, content)
            // A null room_id leaves the key out, because JSONObject.put with null removes the
            // mapping.
            dataObj.put("room_id", room_id)
            put(kData, dataObj)
            netConnection.sendMsg(this)
        }
    }


    /**
     * 发送大表情
     */
    fun sendBigEmoji(url: String?) {
        if (!isConnected()) {
            return
        }
        JSONObject().apply {
            put(kType, kTypeClientUserSendBigEmoji)
            put(kId, currentRoomId)
            val dataObj = JSONObject()
            dataObj.put("url", url)
            dataObj.put("type", "mic_emoji")
            put(kData, dataObj)
            netConnection.sendMsg(this)
        }
    }

    private fun trySendEnterRoomMsgToServer(reconnect: Boolean) {
        JSONObject().apply {
            put(kType, kTypeClientUserEnterRoom)
            put(kId, currentRoomId)
            val dataObj = JSONObject()
            dataObj.put(kIsAnchor, isAnchor)
            // A resumed session reports from=reconnect in place of the caller's source.
            if (reconnect) {
                dataObj.put(kFrom, "reconnect")
            } else {
                dataObj.put(kFrom, source)
            }
            // optLong gives 0 when the key is absent, so the follow mid is added only when ext
            // holds a positive value.
            ext?.optLong(OpenRoomUtils.FOLLOW_MID)?.let {
                if (it > 0) dataObj.put(OpenRoomUtils.FOLLOW_MID, it)
            }
            put(kData, dataObj)
            netConnection.sendMsg(this)
        }
    }

    private fun startEnsureEnterRoom() {
        // The flag keeps a single retry loop alive, so repeated calls do not stack runnables.
        if (startEnsureAnchorEnterRoom) {
            return
        }

        startEnsureAnchorEnterRoom = true
        UiHandler.postActionDelay(10000L, ensureEnterRoomRunnable)
    }

    private fun stopEnsureEnterRoom() {
        startEnsureAnchorEnterRoom = false
    }

    private var startEnsureAnchorEnterRoom = false
    /**
     * Every 10 s it resends enter with from=reconnect while an anchor is in a room and connected;
     * any other state ends the loop. stopEnsureEnterRoom only clears the flag, so an already
     * posted run still fires once and then returns.
     */
    private val ensureEnterRoomRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!startEnsureAnchorEnterRoom) {
                return
            }
            if (currentRoomId > 0 && isAnchor != 0 && isConnected()) {
                trySendEnterRoomMsgToServer(true)
                UiHandler.postActionDelay(10000L, this)
            } else {
                startEnsureAnchorEnterRoom = false
            }
        }
    }

    private fun clearRoomData() {
        onNewMsgListener = null
    }

    /**
     * 退出房间
     */
    fun exitRoom() {
        val roomId = currentRoomId
        XLLog.d(TAG, "$roomId -- exit")
        if (roomId == -1L) {
            return
        }
        // Room state is reset before sending, so enter logic and incoming filtering see no room
        // from here on.
        waitExitRoomId = roomId

        currentRoomId = -1L
        failureRoomId = -1L

        // When disconnected, waitExitRoomId keeps the id and onConnected sends the exit later.
        if (isConnected()) {
            trySendExitRoomMsgToServer()
        }
        // After 60 s the socket is closed unless a room has been entered in the meantime.
        UiHandler.postActionDelay(60 * 1000L, Runnable { tryAutoClose() })
        // The listener is dropped, so a screen must set onNewMsgListener again after entering.
        clearRoomData()
    }

    private fun trySendExitRoomMsgToServer() {
        if (!isConnected()) {
            return
        }
        stopEnsureEnterRoom()

        JSONObject().apply {
            put(kType, kTypeClientUserExitRoom)
            put(kId, waitExitRoomId)
            netConnection.sendMsg(this)
        }

        // Cleared after sending so onConnected does not send the exit again.
        waitExitRoomId = -1L
    }

    private fun tryAutoClose() {
        if (currentRoomId > 0) {
            //还有房间在使用
            return
        }
        netConnection.disconnect()
    }

    private fun isConnected(): Boolean {
        return netConnection.isConnected()
    }

    fun release() {
        netConnection.release()
    }

    override fun onFailure(code: Int, msg: String?) {
        // Marks the room so the enter sent after reconnecting carries from=reconnect.
        failureRoomId = currentRoomId
        onNewMsgListener?.onFailure()
        EventBus.getDefault().post(ConnectedStatusEvent(0))
    }

    override fun onRetry() {

    }

    override fun onStartConnect() {
    }

    override fun onConnecting() {
    }

    override fun onConnected() {
        // Exit goes first, then enter, so the old room is left before the new one is joined.
        if (waitExitRoomId > 0) {
            trySendExitRoomMsgToServer()
        }

        if (currentRoomId > 0) {
            trySendEnterRoomMsgToServer(failureRoomId == currentRoomId)
        }

        onNewMsgListener?.onRetry()
        EventBus.getDefault().post(ConnectedStatusEvent(1))
    }

    override fun onClosing() {
    }

    override fun onClosed() {
    }

    override fun onNewData(data: JSONObject?) {
        // Data is ignored while in no room; otherwise it is handled on the UI thread through
        // UiHandler.
        if (currentRoomId > 0 && data != null) {
            UiHandler.postAction { onNewDataImp(data) }
        }
    }

    private fun onNewDataImp(data: JSONObject) {
        val type = data.optInt(kType, -1)
        val roomId = data.optLong(kId, -1L)
        val timestamp = data.optLong("s_t", -1L)
        // An id of -1 (missing) or 0 passes as not room-specific. Another room's id passes only
        // for turntable push and gift notify types. For example, in room 5, a chat with id 9 is
        // dropped.
        if (roomId != -1L && roomId != 0L && currentRoomId != roomId) {
            if (type == LiveAction.ACTION_TURNTABLE_PUSH || type == LiveAction.ACTION_GIFT_NOTIFY) {
                //轮盘在其他房间需要继续收到
            } else {
                //不是同一个房间
                return
            }
        }
        if (ServerHelper.isSwitchDebug && ServerHelper.isLiveLogSave) {
            LiveLogUtils.log(data.toString(), RoomInstance.instance.roomId, type)
        }
        // The data field is passed on as a string. A missing field gives an empty string, and a
        // missing s_t gives -1.
        onNewMsgListener?.onNewMsg(type, data.optString(kData, ""), timestamp)
    }

    interface OnNewMsgListener {
        fun onRetry()

        fun onFailure()

        fun onNewMsg(type: Int, data: String, time: Long)
    }
}
