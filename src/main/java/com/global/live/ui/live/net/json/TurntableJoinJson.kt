/*
 * Wraps a join status, the resulting turntable state and an optional recharge_num.
 */
package com.global.live.ui.live.net.json

data class TurntableJoinJson(
    var status: Int,
    var turntable_info: TurntableInfoJson,
    var recharge_num: Long?,
)
