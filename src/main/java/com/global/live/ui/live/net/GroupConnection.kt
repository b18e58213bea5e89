package com.global.live.ui.live.net

import cn.galbelor.tieba.ServerConstants

/**
 * The app-wide long connection, opened when the main screen starts and released at logout.
 */
class GroupConnection private constructor() {

    private val netConnection = WebSocketLongConnectionImp("wss://${ServerConstants.webSocketServer}/ws")

    fun connect() {
        netConnection.connect()
    }

    fun release() {
        netConnection.release()
    }

    companion object {
        private val sharedInstance: GroupConnection by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GroupConnection() }

        fun getInstance(): GroupConnection = sharedInstance
    }
}
