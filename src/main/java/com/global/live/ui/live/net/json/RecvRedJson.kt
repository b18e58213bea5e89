package com.global.live.ui.live.net.json

/**
 * Response for receiving a red packet; none of these fields are nullable.
 */
data class RecvRedJson(
        var atted: Int,
        var status: Int,
        var coins: Int
)
