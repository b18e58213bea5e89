/*
 * Data holder pairing a status and a broadcast with optional recharge, display, cost-tip and
 * message-box values.
 */
package com.global.base.json.live

import com.global.live.ui.live.net.BroadCastJson

data class BroadCastCreateJson(
    var recharge_num:Long?,
    var status:Int,
    var broadcast:BroadCastJson,
    var display:Boolean?,
    var cost_tips:String?,
    var msg_box:MsgBoxJson?,
)
