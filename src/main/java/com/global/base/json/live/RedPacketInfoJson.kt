/*
 * Carries one response about a red packet: its details, result, offset and receive status.
 */
package com.global.base.json.live

/**
 * Callers must pass red_packet_info, result, offset and more, since only those have no default.
 */
data class RedPacketInfoJson(
    var red_packet_info:RedPacketJson?,
    var result:RedPacketResultJson?,
    var offset:String?,
    var receive_msg:String?=null, //领取信息
    var receive_status:Int?=null,
    var more:Int,
    var msg_box: MsgBoxJson?=null,
    var kind:Int? = null
)
