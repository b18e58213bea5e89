/*
 * Pairs an optional packet and result with offset and more fields.
 */
package com.global.live.ui.live.net.json

data class RedPacketInfoJson(
        var red_packet_info: RedPacketJson?,
        var result: RedPacketResultJson?,
        var offset: String?,
        var more: Int

)
