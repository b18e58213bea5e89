package com.global.live.ui.live.net.json

/**
 * Response for receiving a red packet; none of these fields are nullable.
 */
data class RecvRedJson(
        var atted: Int,
        var status: Int,
        var coins: Int
) {
    /** The message to toast, and the packet's new state (open_status 1: received). */
    var toast: String? = null
    var red_packet_info: com.global.base.json.live.RedPacketJson? = null
}
