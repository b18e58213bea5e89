package com.global.live.ui.live.widget

import android.os.SystemClock

/**
 * When each kind of interactive chat message (1017, 1041, 1042, 1049, ...) was last sent to each
 * user, so the chat input can refuse a repeat that comes too soon.
 */
object ChatMsgSendTimestamp {

    /** The shortest gap between two messages of one kind to one user. No setting names it. */
    private const val MIN_SEND_INTERVAL_MILLS = 3000L

    private val sendTimes = HashMap<String, Long>()

    private fun key(msgType: Int, toUserId: Long?) = "$msgType:$toUserId"

    fun setMsgSendTimestamp(msgType: Int, toUserId: Long?) {
        sendTimes[key(msgType, toUserId)] = SystemClock.elapsedRealtime()
    }

    fun isSendMsgFrequently(msgType: Int, toUserId: Long?): Boolean {
        val last = sendTimes[key(msgType, toUserId)] ?: return false
        return SystemClock.elapsedRealtime() - last < MIN_SEND_INTERVAL_MILLS
    }
}
