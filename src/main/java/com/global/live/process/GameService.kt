package com.global.live.process

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The game process's service that the main process binds (IPCInstance): it hands out the game
 * side's binder, keeps the main process's callback binder, and the ext of the game room entry.
 */
class GameService : Service() {

    companion object {
        /** The main process's callback binder; set while a main process is bound. */
        @JvmStatic
        var gameCallback: IBinder? = null

        private var ext: String? = null

        @JvmStatic
        fun getExt(): String? = ext

        @JvmStatic
        fun setExt(ext: String?) {
            this.ext = ext
        }
    }

    override fun onBind(intent: Intent?): IBinder = GameInstance.instance

    override fun onUnbind(intent: Intent?): Boolean {
        gameCallback = null
        return super.onUnbind(intent)
    }
}
