/*
 * Keeps one shared WebSocket connection to the live-room server and uses it to join, leave and
 * send messages to one room at a time. enterRoom records the room and either sends the enter
 * message right away or starts connecting, and onConnected then replays any pending exit and the
 * enter for the current room. Incoming frames arrive in onNewData, which filters them by room id
 * and either caches bullet-style messages in RoomInstance or posts them to onNewMsgListener on the
 * UI thread. The public calls and the socket callbacks share currentRoomId, waitExitRoomId and
 * failureRoomId. In non-debug builds, retries rotate through ServerConstants.serverList and
 * rebuild the socket for the new host.
 */
package com.global.live.net

import cn.galbelor.tieba.ServerConstants
import com.global.base.HiyaBase
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.net.BaseLongConnection
import com.global.live.ui.live.net.WebSocketLongConnectionImp
import com.global.base.utils.LiveLogUtils
import com.global.live.ui.live.utils.UiHandler
import com.global.live.background.AppInstances
import com.global.live.event.ConnectedStatusEvent
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.OpenRoomVar
import com.xl.basic.coreutils.log.XLLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LiveConnection : BaseLongConnection.LongConnectionListener,
    BaseLongConnection.OnNewDataListener {

    /**
     * Index into ServerConstants.serverList of the host now in use. onRetry advances it and wraps
     * it back to 0, and onConnected saves the host at this index to preferences.
     */
    var curIndex = 0

    companion object {

        private const val TAG = "LiveConnection"
        private const val URL_DEBUG = "ws://live-test.example/ws"

        /**
         * Built from ServerConstants.webSocketServer when the class loads. It is a var so that
         * resetUrl and resetConnection can rebuild it after the host changes.
         */
        var URL_RELEASE = "wss://liverpools.${ServerConstants.webSocketServer}/ws"
        var URL_RELEASE_WS = "ws://liverpools.${ServerConstants.webSocketServer}/ws"

        /**
         * Rebuilds only the two URL strings. Unlike resetConnection, it leaves the existing
         * netConnection in place.
         */
        fun resetUrl(){
            URL_RELEASE = "wss://liverpools.${ServerConstants.webSocketServer}/ws"
            URL_RELEASE_WS = "ws://liverpools.${ServerConstants.webSocketServer}/ws"
        }

        private const val kType = "type"
        private const val kId = "id"
        private const val kData = "data"

        /**
         * Client-to-server codes sent under "type". The video-room enter and exit codes replace
         * 900 and 901 whenever RoomInstance reports a video room.
         */
        private const val kTypeClientUserEnterRoom = 900
        private const val kTypeClientUserExitRoom = 901
        private const val kTypeClientUserSendMsg = 902
        private const val kTypeClientUserFollow = 903
        private const val kTypeClientUserLike = 904
        private const val kTypeClientUserScreenShot = 910
        private const val kTypeClientUserSendBigEmoji = 909
        private const val kTypeClientHostLeave = 907
        private const val kTypeClientHostComeback = 908
        private const val kTypeClientUserEnterVideoRoom = 7001
        private const val kTypeClientUserExitVideoRoom = 7002

        private const val kTypeServerUserEnterRoomResp = 800

        private const val kIsAnchor = "is_anchor"
        private const val kFrom = "from"
        private const val kTo = "to"
        private const val kMsg = "msg"

        /**
         * Lazy singleton created on first access; Kotlin's default lazy initialisation is
         * synchronized.
         */
        private val instanceLazy = lazy {
            LiveConnection()
        }

        val instance: LiveConnection
                by instanceLazy
    }

    private var netConnection = WebSocketLongConnectionImp(
        if (HiyaBase.debug) URL_DEBUG else URL_RELEASE, URL_RELEASE_WS, 0
    )

    /**
     * Compares the stored URL with one rebuilt from the current host. If they match, the socket is
     * left untouched; otherwise the old socket is released and replaced. Listeners are not
     * attached here, which is why onRetry calls connect afterwards.
     */
    fun resetConnection(){
        if(URL_RELEASE == "wss://liverpools.${ServerConstants.webSocketServer}/ws"){
            return
        }
        URL_RELEASE = "wss://liverpools.${ServerConstants.webSocketServer}/ws"
        URL_RELEASE_WS = "ws://liverpools.${ServerConstants.webSocketServer}/ws"
        netConnection.release()
        netConnection = WebSocketLongConnectionImp(
            if (HiyaBase.debug) URL_DEBUG else URL_RELEASE, URL_RELEASE_WS, 0
        )
    }

    /**
     * Holds -1 when no room is joined. failureRoomId is the room at the last failure and makes the
     * next enter carry from="reconnect". waitExitRoomId is a room whose exit message has not yet
     * been sent.
     */
    private var currentRoomId = -1L
    private var failureRoomId = -1L
    private var waitExitRoomId = -1L

    private var source: String? = null
    private var isAnchor = 0

    var onNewMsgListener: OnNewMsgListener? = null

    private var ext: JSONObject? = null
    /**
     * Registers this object as both listeners before each connect, so a socket rebuilt by
     * resetConnection also gets them.
     */
    fun connect() {
        netConnection.setLongConnectionListener(this)
        netConnection.setOnNewDataListener(this)
        netConnection.connect()
    }

    fun enterRoom(roomId: Long, isAnchor: Int, source: String, ext: JSONObject? = null
    ) {
        XLLog.d(TAG, "$roomId -- ")
        this.isAnchor = isAnchor

        // Example: while in room 5, enterRoom(7) first calls exitRoom for 5, then sets the current
        // room to 7. Calling enterRoom(5) again while in room 5 skips the exit. exitRoom also sets
        // onNewMsgListener to null.
        if (currentRoomId > 0 && currentRoomId != roomId) {
            exitRoom()
        }

        currentRoomId = roomId

        this.source = source
        this.ext = ext

        // When not connected, the enter message is sent later by onConnected.
        if (isConnected()) {
            trySendEnterRoomMsgToServer(failureRoomId == currentRoomId)
        } else {
            connect()
        }
    }

    /**
     * Dropped silently when disconnected, with no queueing. The envelope id is currentRoomId,
     * which is -1 outside a room.
     */
    fun follow(mid: Long) {
        if (!isConnected()) {
            return
        }

        val json = JSONObject()
        json.put(kType, kTypeClientUserFollow)
        json.put(kId, currentRoomId)
        val dataJson = JSONObject()
        dataJson.put("mid", mid)
        json.put(kData, dataJson)
        netConnection.sendMsg(json)
    }

    /**
     * The envelope id is currentRoomId, while the data carries the caller's room_id. With
     * org.json, putting a null room_id removes that key.
     */
    fun setTextMsg(content: String, room_id: Long?) {
        if (!isConnected()) {
            return
        }

        val json = JSONObject()
        json.put(kType, kTypeClientUserSendMsg)
        json.put(kId, currentRoomId)

        val dataJson = JSONObject()
        dataJson.put(kMsg, content)
        dataJson.put("room_id", room_id)
        json.put(kData, dataJson)
        netConnection.sendMsg(json)
    }

    /**
     * The inner "type" is the fixed string "mic_emoji", separate from the numeric envelope type. A
     * null url leaves out the key.
     */
    fun sendBigEmoji(url: String?) {
        if (!isConnected()) {
            return
        }
        val json = JSONObject()
        json.put(kType, kTypeClientUserSendBigEmoji)
        json.put(kId, currentRoomId)
        val dataJson = JSONObject()
        dataJson.put("url", url)
        dataJson.put("type", "mic_emoji")
        json.put(kData, dataJson)
        netConnection.sendMsg(json)
    }

    private var startEnsureAnchorEnterRoom = false
    /**
     * Has no connectivity check of its own; every caller checks first. "from" is "reconnect" on a
     * reconnect and otherwise the source stored by enterRoom.
     */
    private fun trySendEnterRoomMsgToServer(reconnect: Boolean) {
        var enterRoomType = kTypeClientUserEnterRoom
        if (RoomInstance.instance.isVideoRoom()) {
            enterRoomType = kTypeClientUserEnterVideoRoom
        }
        val json = JSONObject()
        json.put(kType, enterRoomType)
        json.put(kId, currentRoomId)

        val dataJson = JSONObject()
        dataJson.put(kIsAnchor, isAnchor)
        if (reconnect) {
            dataJson.put(kFrom, "reconnect")
        } else {
            dataJson.put(kFrom, source)
        }
        // optLong gives 0 when the key is missing, and a null ext gives null, which becomes 0.
        // Either way follow_mid is left out; only positive values such as 42 are sent.
        val mid = ext?.optLong(OpenRoomVar.FOLLOW_MID)
        val followMid = mid ?: 0L
        if (followMid > 0L) {
            dataJson.put(OpenRoomVar.FOLLOW_MID, followMid)
        }
        // optString returns an empty string for a missing key, so friend_from is sent only when
        // present and non-empty.
        val friendFrom = ext?.optString(OpenRoomVar.FRIEND_FROM)
        if (!friendFrom.isNullOrEmpty()) {
            dataJson.put(OpenRoomVar.FRIEND_FROM, friendFrom)
        }
        json.put(kData, dataJson)

        netConnection.sendMsg(json)
    }

    private fun startEnsureEnterRoom() {
        if (startEnsureAnchorEnterRoom) {
            return
        }

        startEnsureAnchorEnterRoom = true
        UiHandler.postActionDelay(10 * 1000, ensureEnterRoomRunnable)
    }

    private fun stopEnsureEnterRoom() {
        startEnsureAnchorEnterRoom = false
    }

    private val ensureEnterRoomRunnable: Runnable = object : Runnable {

        override fun run() {
            if (!startEnsureAnchorEnterRoom) {
                return
            }

            if (currentRoomId <= 0 || isAnchor == 0 || !isConnected()) {
                stopEnsureEnterRoom()
                return
            }

            trySendEnterRoomMsgToServer(true)

            UiHandler.postActionDelay(10 * 1000, this)
        }
    }

    /**
     * Only clears the listener. Frames that arrive after this with no room set are also stopped by
     * the check in onNewData.
     */
    private fun clearRoomData() {
        onNewMsgListener = null
    }

    /**
     * Does nothing when no room is joined. The room id moves to waitExitRoomId so that onConnected
     * can still send the exit if the socket is down now.
     */
    fun exitRoom() {
        XLLog.d(TAG, "$currentRoomId -- exit")
        if (currentRoomId == -1L) {
            return
        }

        waitExitRoomId = currentRoomId
        currentRoomId = -1L

        if (isConnected()) {
            trySendExitRoomMsgToServer()
        }

        // After 60 s, tryAutoClose disconnects unless another room has been entered in the
        // meantime.
        UiHandler.postActionDelay(60 * 1000) {
            tryAutoClose()
        }

        clearRoomData()
    }

    /**
     * Sends the exit for waitExitRoomId, not currentRoomId, and then clears it, so each pending
     * exit goes out at most once through this path.
     */
    private fun trySendExitRoomMsgToServer() {
        if (!isConnected()) {
            return
        }

        stopEnsureEnterRoom()

        var exitRoomType = kTypeClientUserExitRoom
        if (RoomInstance.instance.isVideoRoom()) {
            exitRoomType = kTypeClientUserExitVideoRoom
        }
        val json = JSONObject()
        json.put(kType, exitRoomType)
        json.put(kId, waitExitRoomId)
        netConnection.sendMsg(json)

        waitExitRoomId = -1L
    }

    /**
     * Example: exit, then enterRoom(9) 30 s later leaves currentRoomId at 9, so the delayed close
     * does nothing.
     */
    private fun tryAutoClose() {
        if (currentRoomId > 0) {
            return
        }
        netConnection.disconnect()
    }

    private fun isConnected(): Boolean {
        return netConnection.isConnected()
    }

    /**
     * Releases the socket but leaves the room ids as they are.
     */
    fun release() {
        netConnection.release()
    }

    override fun onNewData(data: JSONObject?) {

        // Every frame is ignored while no room is joined.
        if (currentRoomId <= 0) {
            return
        }

        data?.let {
            val type = it.optInt(kType, -1)
            val roomId = it.optLong(kId, -1)
            val sendTime = it.optLong("s_t" , -1)

            // Falls back to "{}" only if optString throws. On OutOfMemoryError, the catch logs the
            // type, each data.list[i].d.type and the frame length to the crash log, then rethrows.
            var msgJsonString = JSONObject().toString()
            try{
                msgJsonString = it.optString(kData, "")
            }catch (e: Throwable){
                if(e is OutOfMemoryError){
                    val subTypes = StringBuilder()
                    val jsonObject = data.optJSONObject("data")
                    jsonObject?.let {
                        val jsonArray = it.optJSONArray("list")
                        jsonArray?.let {
                            for(index in 0 until it.length()){
                                val jsonObjectC = it.optJSONObject(index)
                                val subType = jsonObjectC?.optJSONObject("d")?.optLong("type")
                                subTypes.append(subType)
                                subTypes.append(",")
                            }
                        }
                    }
                    CrashLogProxy.log(TAG, "onNewData", "type:$type,subTypes:$subTypes")
                    CrashLogProxy.log(TAG, "onNewData", "messageLength:${data.toString().length}")
                }
                throw e
            }
            // Accepts frames that have no room id (-1 or 0), that match the current room, or that
            // are wheel-push or gift-notify types from any room. Example: while in room 7, an
            // ordinary frame with id 8 is dropped.
            if (roomId == -1L ||
                roomId == 0L ||
                roomId == currentRoomId ||
                type == LiveAction.ACTION_WHEEL_PUSH ||
                type == LiveAction.ACTION_GIFT_NOTIFY) {
                XLLog.d(TAG, msgJsonString)

                // The full frame is logged only when both debug switches are on.
                if(LiveLogUtils.isSwitchDebug && LiveLogUtils.isLiveLogSave) {
                    val logString = data.toString()
                    LiveLogUtils.log(
                        logString,
                        RoomInstance.instance.roomId,
                        type
                    )
                }


                // These types go to RoomInstance's cache along with their send time and never
                // reach the listener directly.
                if (type == LiveAction.ACTION_BULLET
                    || type == LiveAction.ACTION_EMOJI
                    || type == LiveAction.ACTION_ROOM_IN
                    || type == LiveAction.ACTION_FOLLOW_IN_ROOM
                    || type == LiveAction.ACTION_ARI_MIC_MSG
                    || type == LiveAction.ACTION_GIFT
                    || type == LiveAction.ACTION_GIFT_ALL) {
                    RoomInstance.instance.addBulletCache(type, msgJsonString, sendTime)
                    return
                }

                // Deliver other messages on the UI thread
                UiHandler.postAction {
                    onNewDataImp(type, msgJsonString, sendTime)
                }
            }
        }
    }

    /**
     * Reads the listener only when the posted action runs, so a message is dropped if exitRoom
     * cleared the listener in the meantime.
     */
    private fun onNewDataImp(type: Int, data: String, time: Long) {
            onNewMsgListener?.onNewMsg(type, data, time)

    }

    override fun onStartConnect() {
    }

    override fun onConnecting() {
    }

    /**
     * Sends the pending exit before the enter, so after a room switch the server sees the leave
     * before the join. In debug builds curIndex stays 0, so serverList[0] is saved even though
     * URL_DEBUG is in use.
     */
    override fun onConnected() {
        if (waitExitRoomId > 0) {
            trySendExitRoomMsgToServer()
        }
        if (currentRoomId > 0) {
            trySendEnterRoomMsgToServer(failureRoomId == currentRoomId)
        }
        onNewMsgListener?.onRetry()
        EventBus.getDefault().post(ConnectedStatusEvent(1))
        AppInstances.getCommonPreference().edit().putString("key_success_web_socket_server",ServerConstants.serverList[curIndex]).apply()
    }

    override fun onClosing() {
    }

    override fun onClosed() {
    }

    /**
     * Round-robin over hosts: with 3 servers, curIndex 2 becomes 0. With a single server the URL
     * stays the same, so resetConnection returns early and the same socket reconnects.
     */
    override fun onRetry() {
        if(!HiyaBase.debug){
            curIndex++
            if(curIndex >= ServerConstants.serverList.size){
                curIndex = 0
            }
            ServerConstants.webSocketServer = ServerConstants.serverList[curIndex]
            resetConnection()
        }
        connect()
    }

    /**
     * Marks the current room so that its next enter carries from="reconnect". failureRoomId is not
     * cleared anywhere here, so later enters of that same room also carry it.
     */
    override fun onFailure(code: Int, msg: String?) {
        failureRoomId = currentRoomId
        onNewMsgListener?.onFailure()
        EventBus.getDefault().post(ConnectedStatusEvent(0))
    }

    /**
     * This class calls only the (type, data, time) form of onNewMsg, together with onFailure and
     * onRetry.
     */
    interface OnNewMsgListener {
        fun onNewMsg(type: Int, msgJson: MsgJson?, data: String? = null)
        fun onNewMsg(type: Int, data: String?, time: Long)
        fun onFailure()
        fun onRetry()
    }
}
