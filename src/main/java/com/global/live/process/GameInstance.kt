package com.global.live.process

import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Process
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.wallet.HiyaWalletOpenManager
import org.json.JSONObject

/**
 * The game process's end of the link: takes the main process's messages (IPCType) and keeps the
 * game room in play.
 */
class GameInstance private constructor() : Binder() {

    companion object {
        @JvmStatic
        val instance = GameInstance()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The game room in play here, 0 for none. */
    var curGameRoomId: Long = 0L

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != IBinder.FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        val type = data.readInt()
        val msg = data.readString()
        val callback = data.readStrongBinder()
        reply?.writeString(onMainMsg(type, msg, callback))
        return true
    }

    /** Handles a message of the main process; the answer it gets back. */
    private fun onMainMsg(type: Int, msg: String?, callback: IBinder?): String? {
        when (type) {
            IPCInstance.TYPE_REGISTER -> GameService.gameCallback = callback
            IPCType.SYNC_ROOM_INSTANCE -> mainHandler.post { SyncUtils.setRoomData(msg ?: return@post) }
            IPCType.CLOSE_GAME_PROCESS -> mainHandler.post { closeGame(msg) }
            IPCType.EXIT_PROCESS -> mainHandler.post {
                LiveGameActivity.activity?.finish()
                Process.killProcess(Process.myPid())
            }
            IPCType.OPEN_WALLET -> {
                val activity = LiveGameActivity.activity ?: return "false"
                mainHandler.post { HiyaWalletOpenManager.doOpenWalletAction(activity, msg) }
                return "true"
            }
            else -> return null
        }
        return "true"
    }

    /**
     * Leaves the game room; unless only_close is set, the main process is then asked to open the
     * room that the message names (a game room again, or a room of the main process).
     */
    private fun closeGame(msg: String?) {
        val json = try {
            JSONObject(msg ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        LiveGameActivity.activity?.finish()
        curGameRoomId = 0L
        GameHandler.exit()
        if (json.optBoolean("only_close")) return
        if (json.optBoolean("isGame")) {
            GameHandler.openGameRoom(json.toString())
        } else {
            GameHandler.send(IPCType.EVENT_OPEN_MAIN_ROOM, json.toString())
        }
    }
}
