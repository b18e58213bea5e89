package com.global.live.api

import com.global.live.analytics.liveEvent

/** Stat events of the network layer. */
object EventStat {

    /** A server answered with an HTTP error. */
    @JvmStatic
    fun eventNetError(code: Int, message: String?, domain: String?) {
        liveEvent("net", "net_error", hashMapOf("code" to code, "message" to (message ?: ""), "domain" to (domain ?: "")))
    }
}
