/*
 * Keeps one OkHttp WebSocket link open to the live message server, handshakes on it and forwards
 * incoming data messages to onNewDataListener. connect() builds the URL from the shared header
 * fields, makes a fresh WebSocketListenerImp and opens the socket. The listener sends an init ask
 * when the socket opens, and the init response moves status to kConnected. Later data frames are
 * acknowledged when asked and forwarded once per id. Failures on the current listener wait two
 * seconds, switch address and call connect() again. Shared state is status, listenerImp, retry and
 * msgIds; release() is final, because connect() returns at once afterwards.
 */
package com.global.live.ui.live.net

import android.text.TextUtils
import com.global.base.account.OnTokenChangedListener
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.UiHandler
import com.global.live.utils.LiveLogUtils
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.solvevio.common.base.BaseApplication
import com.solvevio.network.okhttp.DispatcherFactory
import com.xl.basic.coreutils.log.XLLog
import java.nio.charset.Charset
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

class WebSocketLongConnectionImp: BaseLongConnection {

    companion object {
        /**
         * Message type codes go into the "t" field: obtainMsg and the listener send them, and
         * pongMsg reads them; the k-prefixed state codes are kept only in status.
         */
        const val MSG_TYPE_POLL = 3
        private const val kClosed = 3
        private const val kConnected = 2
        private const val kConnecting = 1
        private const val kDisconnect = -1
        // 服务器是否支持 gzip 压缩方式
        private const val kGizp = false
        const val kMsgTypeACK = 101
        const val kMsgTypeClientInitASK = 1
        const val kMsgTypeInitRSP = 2
        private const val kReleased = -100
        private const val kTag = "websocket"
    }

    private val TAG = "zywebsocket"
    private var mClient:OkHttpClient? = null
    /**
     * Lifecycle state that connect(), onConnectFailure and the listener check: kClosed until
     * connect() runs, kConnecting while the handshake is pending, then kConnected, kDisconnect
     * after a failure or a lost link, and kReleased for good.
     */
    private var status = kClosed
    private var listenerImp:WebSocketListenerImp? = null
    private val uri: String
    private val random = Random()
    /**
     * Counts failed attempts; onOpen, each binary frame and onClosed reset it to 0, and
     * onConnectFailure stops retrying once it passes 18000.
     */
    private val retry = AtomicInteger(0)

    var trace: Trace? = null
    var did: String? = null
    
    /**
     * On a token change the link is torn down and rebuilt, so the URL is built again with the new
     * token in its query string.
     */
    private val onTokenChangeListener = object : OnTokenChangedListener {
        override fun onTokenChanged() {
            disconnect()
            connect()
            if (LiveConfig.getLiveConfig().debug_switch == true) {
                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onTokenChanged", HashMap<String, Any>())
            }
        }

    }

    /**
     * The addresses tried in turn when there are two (the wss address and its twin, kept on wss
     * because the query string carries the token): each attempt after a failure goes to the next
     * one. [uriIndex] is the one in use.
     */
    private var uris: List<String> = emptyList()
    private var uriIndex = 0

    /** [index] picks the address tried first: 0 is [uri], 1 is [wsUri] (on wss if given as ws). */
    constructor(uri: String, wsUri: String, index: Int) : this(uri) {
        uris = listOf(uri, if (wsUri.startsWith("ws://")) "wss://" + wsUri.removePrefix("ws://") else wsUri)
        uriIndex = index
    }

    /**
     * pingInterval makes OkHttp send WebSocket pings every msg_heartbeat seconds.
     */
    constructor(uri: String) {
        mClient = OkHttpClient.Builder()
            .dispatcher(DispatcherFactory.factory("WebSocket"))
            .pingInterval(LiveConfig.getLiveConfig().msg_heartbeat, TimeUnit.SECONDS)
            .build()
        this.uri = uri
    }

    private fun startReconnect() {
        UiHandler.postActionDelay(1000L,startReconnectRun);
    }

    /**
     * Posted by startReconnect with a one-second delay; connect() removes any pending copy before
     * it opens a socket.
     */
    val startReconnectRun = Runnable {
        connect()
    }
    /**
     * Watchdog that connect() posts when it is called again while a handshake is still pending. If
     * the init response has not removed it within five seconds, it reports failure code 0 with no
     * body, and it calls connect() again after taking itself off the handler.
     */
    val connectingRun = object : Runnable {
        override fun run() {
            if (status == kConnecting) {
                status = kDisconnect
            }
            longConnectionListener?.onFailure(0, null)
            UiHandler.removeCallbacks(this)
            connect()
        }
    }

    override fun connect() {
        // A second call during the handshake opens no new socket. It only arms the watchdog, and
        // it does so only when live log saving is on or the close_mic_policy reconnect_enabled
        // flag is 1.
        if (status == kConnecting) {
            LiveLogUtils.addLongLinkError("连接中进行了重连", status, channel_id)
            if (!ServerHelper.isLiveLogSave) {
                if (LiveConfig.getLiveConfig().close_mic_policy?.reconnect_enabled != 1) return
            }
            UiHandler.postActionDelay(5000L,connectingRun)
            return
        }

        if (status == kConnected || status == kReleased) {
            return
        }
        UiHandler.removeCallbacks(startReconnectRun)

        LiveLogUtils.addLongLinkError("进行了重连", status, channel_id)
        // Unregistering before registering keeps repeated connects from adding the token listener
        // twice; both calls run on the UI handler.
        UiHandler.postAction(Runnable {
            AccountManager.getInstance().account.unregisterOnTokenChangedListener(onTokenChangeListener)
            AccountManager.getInstance().account.registerOnTokenChangedListener(onTokenChangeListener)
        })
        val header = JSONObject()
        ServerHelper.fillHeaderInfo(header)
        val sb = StringBuilder()
        // With two addresses, the index wraps with the modulo: after failures move uriIndex from 0
        // to 1 to 2, the addresses tried are uris[0], uris[1] and then uris[0] again.
        sb.append(if (uris.isEmpty()) uri else uris[uriIndex % uris.size]).append('?')
        var isFirst = true
        // The header fields that fillHeaderInfo wrote, token included, are copied in this fixed
        // order as query parameters, with '&' before every pair but the first.
        for (k in arrayOf("h_av","h_dt","h_os","h_app","h_model","h_did","h_nt","h_m","h_ch","h_ts","token","android_id")) {
            val v = header.optString(k, null)
            if (isFirst) isFirst = false
            else sb.append('&')
            sb.append(k).append('=').append(v)
        }
        val buider = Request.Builder().url(sb.toString())
        buider.addHeader("ZYP", "mid=")
        buider.addHeader("Dev-Type", "android")
        buider.addHeader("Upgrade", "websocket")

        // The old listener is flagged released before its replacement is made. Its late callbacks
        // then close their socket or return early, and onConnectFailure ignores it because it is
        // no longer listenerImp.
        listenerImp?.release()
        listenerImp = WebSocketListenerImp()
        try {
            mClient?.newWebSocket(
                buider.build(),
                listenerImp as WebSocketListener
            )
        } catch (e: Throwable) {
            // A synchronous throw from newWebSocket leaves status as it was and schedules
            // connect() again after one second.
            LiveLogUtils.addLongLinkError("重连连接出错", status, channel_id)
            startReconnect()
            return
        }
        // Set only after newWebSocket returns. OkHttp opens the socket in the background, and the
        // listener's callbacks move status on from here.
        status = kConnecting

        if (!ServerHelper.isCloseFirebase) {
            // Measures time from connect() to onOpen, where the trace is stopped and cleared.
            trace = FirebasePerformance.getInstance().newTrace("hiya_connect_time")
            trace?.putAttribute("uid", AccountManager.getInstance().id.toString())
            trace?.start()
        }

        if (LiveConfig.getLiveConfig().debug_switch == true) {
            liveEvent(BaseApplication.getAppContext(), "websocketLog", "connect", HashMap<String, Any>())
        }
    }

    override fun disconnect() {
        if (LiveConfig.getLiveConfig().debug_switch == true) {
            liveEvent(BaseApplication.getAppContext(), "websocketLog", "disconnect", HashMap<String, Any>())
        }
        // kClosed is set first, so onConnectFailure and onClosed from the closing socket neither
        // reconnect nor overwrite the state.
        status = kClosed
        listenerImp?.release()
        listenerImp = null
        UiHandler.removeCallbacks(connectingRun)
        UiHandler.postAction(Runnable {
            AccountManager.getInstance().account.unregisterOnTokenChangedListener(onTokenChangeListener)
        })
    }

    override fun release() {
        if (LiveConfig.getLiveConfig().debug_switch == true) {
            liveEvent(BaseApplication.getAppContext(), "websocketLog", "release", HashMap<String, Any>())
        }
        // Cleared before disconnect(), so callbacks that arrive afterwards have no caller to
        // notify.
        longConnectionListener=null
        disconnect()
        // kReleased makes every later connect() return at once, and mClient is dropped so no
        // socket can be opened.
        status = kReleased
        mClient = null
    }

    override fun isConnected(): Boolean {
        return status == kConnected
    }

    override fun sendMsg(jsonObject: JSONObject?) {
        // The payload goes out as a type-3 message tagged with channel_id. Nothing is sent while
        // there is no listener or its socket has not opened yet.
        listenerImp?.sendJson(listenerImp?.webSocket, obtainMsg(jsonObject, MSG_TYPE_POLL,channel_id),false)
    }

    private fun produceId(): String {
        // The sum of a random long and the current time, written in radix 32: for example 1023
        // becomes "vv". It gives each outgoing message its "id".
        val i = Math.abs(random.nextLong() + System.currentTimeMillis())
        return i.toString(32)
    }

    /**
     * Used as "cid" on messages sent by sendMsg and added to every long-link log entry.
     */
    var channel_id: String? = null

    fun initAskMsg(): JSONObject {
        val d = JSONObject()
        try {
            d.put("content_encoding", "application/json")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return d
    }

    /**
     * Builds the envelope {"id", "t", optional "ack", optional "cid", "d"}. For example,
     * obtainMsg(d, 3, "room1") gives cid "room1" because a non-empty channelId replaces "me-live".
     * The caller's d is changed in place by the added "header" object.
     */
    fun obtainMsg(d: JSONObject?, msgType: Int,channelId: String? = null): JSONObject {
        val json = JSONObject()
        try {
            json.put("id", produceId())
            json.put("t", msgType)
            if (msgType == kMsgTypeClientInitASK) {
                json.put("ack", 1)
            }
            if (msgType ==MSG_TYPE_POLL) {
                json.put("cid","me-live")
            }
            if(channelId!=null&&channelId.length>0){
                json.put("cid",channelId)
            }
            d?.put("header", ServerHelper.getHeaderObject())
            json.put("d", d)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * One instance serves one socket attempt. released marks it stale, and sessionId and useGzip
     * are filled from the init response.
     */
    private inner class WebSocketListenerImp constructor(): WebSocketListener() {
        var webSocket:WebSocket? = null
        var useGzip = kGizp
        var ackSuccess = false
        var released:Boolean = false
        var sessionId: String?=null
        fun release(){
            // Close code 1000 is a normal closure; the socket is cleared, so later sends through
            // this listener do nothing.
            webSocket?.close(1000, "")
            webSocket=null
            released = true
        }

        @JvmOverloads
        fun sendJson(socket: WebSocket?, jsonObject: JSONObject,useGzip:Boolean=false) {
            // Sends the JSON text as a binary frame of its UTF-8 bytes; onMessage(bytes) handles
            // the matching direction.
            socket?.send(ByteString.of(*jsonObject.toString().toByteArray()))
        }

        fun sendInitAskMag(socket: WebSocket?) {
            sendJson(socket, obtainMsg(initAskMsg(), kMsgTypeClientInitASK), kGizp)
        }

        /**
         * Carries the sessionid from an earlier init response so the handshake names that session.
         */
        fun reconnectAskMsg(sessionid: String?): JSONObject {
            val d = JSONObject()
            try {
                d.put("content_encoding", "application/json")
                d.put("sessionid", sessionid)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return d
        }

        fun sendReconnectMsg(socket: WebSocket?, sessionId: String?) {
            sendJson(socket, obtainMsg(reconnectAskMsg(sessionId),
                kMsgTypeClientInitASK), false)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            trace?.stop()
            trace=null
            XLLog.d(TAG, "onOpen")
            LiveLogUtils.addLongLinkError("onOpen", status, channel_id)
            if (LiveConfig.getLiveConfig().debug_switch == true) {
                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onOpen",
                    HashMap<String, Any>().apply {
                    put("code",response.code.toString())
                    put("response",response.message)
                    put("sessionId",sessionId.toString())
                    })
            }
            // The socket is kept before the released check, so release() can close a socket that
            // opened after this listener went stale.
            this.webSocket=webSocket

            if(released) {
                release()
                return
            }

            // With no sessionId yet, the handshake starts with a plain init ask; once one is set,
            // a reconnect ask carrying it is sent.
            if (TextUtils.isEmpty(sessionId)) {
                sendInitAskMag(webSocket)
                if (LiveConfig.getLiveConfig().debug_switch == true) {
                    liveEvent(BaseApplication.getAppContext(), "websocketLog", "sendInitAskMsg",
                        HashMap<String, Any>().apply {
                            put("response",response.message)
                            put("code",response.code.toString())
                        })
                }
            } else {
                sendReconnectMsg(webSocket, sessionId)
                if (LiveConfig.getLiveConfig().debug_switch == true) {
                    liveEvent(BaseApplication.getAppContext(), "websocketLog", "sendReconnectMsg",
                        HashMap<String, Any>().apply {
                            put("response",response.message)
                            put("code",response.code.toString())
                        })
                }
            }
            retry.set(0)
        }



        /**
         * The reply echoes the incoming message id with type 101; pongMsg sends it before it
         * handles the message.
         */
        fun sendAckMsg(socket: WebSocket?, ackId: String?) {
            val json = JSONObject()
            try {
                json.put("id", ackId)
                json.put("t", kMsgTypeACK)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sendJson(socket, json, false)
        }

        /**
         * A missing "id" or "t", a bad JSON text or a missing session_id throws, and the catch
         * below drops the message with only a stack trace.
         */
        private fun pongMsg(webSocket: WebSocket?, text: String?) {
            if(released) {
                release()
                return
            }
            try {
                if (!TextUtils.isEmpty(text)) {
                    if (ServerHelper.debug) {
                        XLLog.e("WebSocketListenerImp", "LiveWebSocket: $text")
                    }
                    val json = JSONObject(text)
                    val msgId = json.getString("id")
                    if (json.has("ack")&&json.getInt("ack")==1) {
                            sendAckMsg(webSocket, msgId)
                    }
                    when (val msgType = json.getInt("t")) {
                        kMsgTypeInitRSP -> {
                            ackSuccess = true
                            // The init response ends the handshake: status moves to kConnected,
                            // and the watchdog posted by connect() is removed.
                            status = kConnected
                            UiHandler.removeCallbacks(connectingRun)
                            val data = json.getJSONObject("d")
                            useGzip = kGizp
                            // Any case of "gzip" in accept_encoding sets useGzip; if the field is
                            // absent, useGzip stays false.
                            useGzip = data?.optString("accept_encoding", null)?.equals(
                                "gzip",
                                ignoreCase = true
                            )?:false
                            sessionId = data?.getString("session_id")?:throw NullPointerException()
                            longConnectionListener?.onConnected()
                            if (LiveConfig.getLiveConfig().debug_switch == true) {
                                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onConnected", HashMap<String, Any>())
                            }
                        }
                        // Data message types. Every id is recorded in msgIds, so a repeat id is
                        // not forwarded again, but only while onNewDataListener is set.
                        4, MSG_TYPE_POLL, 102 -> {
                            if (LiveConfig.getLiveConfig().debug_switch == true) {
                                liveEvent(BaseApplication.getAppContext(), "websocketLog", "on3_102_4",
                                    HashMap<String, Any>().apply {
                                        put("msgIds",msgIds.toString())
                                        put("id",msgId.toString())
                                        put("msgType",msgType.toString())
                                    })
                            }
                            val data = json.getJSONObject("d")
                            if (onNewDataListener != null) {
                                if (!msgIds.contains(msgId))
                                    onNewDataListener?.onNewData(data)
                                // The set is bounded by clearing it all: when the 101st id
                                // arrives, the set empties and holds only that id, so an older id
                                // could be forwarded again.
                                if (msgIds.size >= 100) {
                                    msgIds.clear()
                                }
                                msgIds.add(msgId)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Every server frame is parsed here. A decoded frame also counts as a working link and
            // resets the retry counter.
            val str = bytes.string(Charset.forName("UTF-8"))
            pongMsg(webSocket, str)
            retry.set(0)
            if (LiveConfig.getLiveConfig().debug_switch == true) {
                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onMessagebytes",
                    HashMap<String, Any>().apply {
                    put("text",str)
                    })
            }

        }

        /**
         * Text frames are only logged; no handling in this class reads them.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {

            if (LiveConfig.getLiveConfig().debug_switch == true) {
                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onMessageText",
                    HashMap<String, Any>().apply {
                        put("text",text)
                    })
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            longConnectionListener?.onClosing()
            XLLog.d(TAG, "onClosing")
            if (LiveConfig.getLiveConfig().debug_switch == true) {
                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onClosing", HashMap<String, Any>())
            }

        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            XLLog.d(TAG, "onClosed")
            ackSuccess = false
            // Only a connected link whose listener is still current becomes kDisconnect. A kClosed
            // set by disconnect() is kept, and no reconnect starts from here.
            if (status == kConnected && !released) {
                status = kDisconnect
            }
            longConnectionListener?.onClosed()
            // A stale listener leaves msgIds alone, so the replacement link keeps its record of
            // ids already forwarded.
            if (!released) msgIds.clear()
            retry.set(0)
            if (LiveConfig.getLiveConfig().debug_switch == true) {
                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onClosed",
                    HashMap<String, Any>().apply {
                        put("code",code.toString())
                        put("reason",reason)
                    })
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (LiveConfig.getLiveConfig().debug_switch == true) {
                liveEvent(BaseApplication.getAppContext(), "websocketLog", "onFailure",
                    HashMap<String, Any>().apply {
                        put("code",response?.code.toString())
                        put("error",t.message.toString())
                        put("message",response?.message.toString())
                    })
            }
            XLLog.d(TAG, "onFailure--" + t.message)
            LiveLogUtils.addLongLinkError("error:" + t.message + "  message:" + response?.message, status, channel_id)
            ackSuccess = false
            if(released) {
                return
            }
            // Failure handling goes through onConnectFailure, which checks again that this
            // listener is still the current one.
            onConnectFailure(this@WebSocketListenerImp, t, response)
        }
    }

    /**
     * Ids of data messages already forwarded, shared across reconnects until a current link
     * closes.
     */
    private val msgIds: MutableSet<String> = HashSet()

    private fun onConnectFailure(listener: WebSocketListenerImp, t: Throwable?, response: Response?) {
        if (status == kClosed || status == kReleased) {
            return
        }
        liveEvent(BaseApplication.getAppContext(), "websocket", "error",
            HashMap<String, Any>().apply {
                put("code",response?.code.toString())
                put("error",t?.message.toString())
                put("message",response?.message.toString())
            })
        // The error event above is logged for stale listeners too, but only the current listener
        // changes state or triggers a retry.
        if (listener !== listenerImp) return

        status = kDisconnect
        var result = ""
        var sttatusCode = 0
        // The body is read only for a 200 response. Any other failure reports code 0 and an empty
        // body.
        if (response != null && response.code == 200) {
            try {
                result = response.body?.string()?:""
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            sttatusCode = response.code
        }
        t?.printStackTrace()

        longConnectionListener?.onFailure(sttatusCode, result)
        if (retry.get() > 18000) return
        try {
            // This blocks the calling thread for two seconds between attempts; the counter goes up
            // even if the sleep is interrupted.
            Thread.sleep(2 * 1000L)
        } catch (e: Exception) {
        } finally {
            retry.incrementAndGet()
        }
        // Checked again because disconnect(), release() or a new connect() may have run during the
        // wait.
        if (status == kClosed || status == kReleased || listener !== listenerImp) return
        XLLog.d("onConnectFailure", "onConnectFailure")
        longConnectionListener?.onRetry()
        // Moves to the next address for the connect() below; with one address, uris is empty and
        // the index is unused.
        uriIndex++
        connect()
    }
}
