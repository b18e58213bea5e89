/*
 * Holds a request time and a server time, both defaulting to zero.
 */
package com.global.live.ui.live.net.json

data class NetCheckJson(
        var request_time: Long = 0,
        var server_time: Long = 0
)
