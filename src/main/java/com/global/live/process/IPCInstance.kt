package com.global.live.process

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import com.global.base.json.live.RoomDetailJson
import com.global.live.event.FirstChargeSuccessfulEvent
import com.global.live.event.FirstRefillSuccessfulEvent
import com.global.live.ui.game.event.OpenLudoTabAndMatchEvent
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.utils.ActivityStackManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.moshi.MoshiUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The main process's link to the game process: binds GameService, sends it typed messages
 * (IPCType) and answers the messages the game process sends back (the game room in play, rooms to
 * open here, recharges).
 */
class IPCInstance private constructor() {

    companion object {
        /** Message type that hands the game process the main process's callback binder. */
        internal const val TYPE_REGISTER = -1

        @get:JvmName("instanceValue")
        @JvmStatic
        val instance = IPCInstance()

        @JvmStatic
        fun getInstance(): IPCInstance = instance

        /** Sends [type] and [data] over [binder]; the other side's answer, or null. */
        internal fun transact(binder: IBinder?, type: Int, data: String?, callback: IBinder? = null): String? {
            binder ?: return null
            val request = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                request.writeInt(type)
                request.writeString(data)
                request.writeStrongBinder(callback)
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0)
                reply.readString()
            } catch (e: Exception) {
                null
            } finally {
                request.recycle()
                reply.recycle()
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private var gameBinder: IBinder? = null

    private var context: Context? = null

    private var bound = false

    /** When set, a game started before the binding is started again once it is bound. */
    var isNeedRetryStart = false

    private var pendingStart: Pair<String?, String?>? = null

    /** The room data sent while the start waits: it follows the start. */
    private var pendingSync: String? = null

    private var from: String? = null

    /** The game room in play in the game process, 0 for none. */
    @get:JvmName("curGameRoomIdValue")
    @set:JvmName("curGameRoomIdValue")
    var curGameRoomId: Long = 0L

    fun getCurGameRoomId(): Long = curGameRoomId

    fun getGameBinder(): IBinder? = gameBinder

    /** The source of the room entry that is waiting for the game to close. */
    fun setFrom(from: String?) {
        this.from = from
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            gameBinder = service
            transact(service, TYPE_REGISTER, null, callback)
            val start = pendingStart
            if (isNeedRetryStart && start != null) {
                pendingStart = null
                startGame(start.first, start.second)
                pendingSync?.let { sendGameMsg(IPCType.SYNC_ROOM_INSTANCE, it) }
                pendingSync = null
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            gameBinder = null
            curGameRoomId = 0L
        }
    }

    /** Answers the game process's messages, on the main thread. */
    private val callback = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code != IBinder.FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
            val type = data.readInt()
            val msg = data.readString()
            mainHandler.post { onGameMsg(type, msg) }
            reply?.writeString("true")
            return true
        }
    }

    private fun onGameMsg(type: Int, msg: String?) {
        when (type) {
            IPCType.SYNC_GAME_ROOM_ID -> curGameRoomId = msg?.toLongOrNull() ?: 0L
            IPCType.GAME_EXIT -> curGameRoomId = 0L
            IPCType.REFILL_SUCCESS -> EventBus.getDefault().post(
                if (msg == GameHandler.CHARGE) FirstChargeSuccessfulEvent() else FirstRefillSuccessfulEvent()
            )
            IPCType.OPEN_LUDO_TAB -> EventBus.getDefault().post(OpenLudoTabAndMatchEvent(msg))
            IPCType.EVENT_OPEN_MAIN_ROOM -> {
                val json = msg?.let { JSONObject(it) } ?: return
                val activity = ActivityStackManager.getCurrentActivity() ?: return
                val detail = json.optString("detail").takeIf { it.isNotEmpty() }
                    ?.let { MoshiUtils.parseObject(it, RoomDetailJson::class.java) }
                if (detail != null) {
                    OpenRoomUtils.inRoom(activity, json.optString("from"), null, json.optLong("room_id"), detail)
                } else {
                    OpenRoomUtils.openRoom(activity, json.optLong("room_id"), json.optString("from", from ?: ""))
                }
            }
            IPCType.EVENT_OPEN_GAME_ROOM -> {
                val json = msg?.let { JSONObject(it) } ?: return
                OpenRoomUtils.openRoom(
                    ActivityStackManager.getCurrentActivity(), json.optLong("room_id"),
                    json.optString("from", from ?: "")
                )
            }
        }
    }

    /** Binds the game process's GameService; it starts if it is not running. */
    fun bind(context: Context) {
        val app = context.applicationContext
        this.context = app
        if (bound) return
        bound = app.bindService(Intent(app, GameService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        if (bound) {
            try {
                context?.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                // Already unbound by the system.
            }
        }
        bound = false
        gameBinder = null
        curGameRoomId = 0L
    }

    /** Sends a message to the game process; its answer, or null when it is not bound. */
    fun sendGameMsg(type: Int, data: String?): String? {
        if (gameBinder == null && pendingStart != null && type == IPCType.SYNC_ROOM_INSTANCE) pendingSync = data
        return transact(gameBinder, type, data)
    }

    /**
     * Opens the game room screen, which runs in the game process. Before the game process is
     * bound the start waits for the binding when isNeedRetryStart is set.
     */
    fun startGame(from: String?, ext: String?) {
        val activity = ActivityStackManager.getCurrentActivity()
        if (gameBinder == null && isNeedRetryStart) {
            pendingStart = Pair(from, ext)
            bind(activity ?: context ?: return)
            return
        }
        LiveGameActivity.open(activity ?: return, from ?: "", ext)
    }
}
