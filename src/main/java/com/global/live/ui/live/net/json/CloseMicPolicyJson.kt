/*
 * Holds a leave-mic policy: Int flags, Long durations, each null until set.
 */
package com.global.live.ui.live.net.json

data class CloseMicPolicyJson(
    var auto_close_enabled: Int? = null,// 是否自动下麦
    var after_disconnected: Long? = null,// 断开连接后自动下麦的时间间隔
    var req_failed_counter: Int? = null,
    var req_failed_duration: Long? = null,
    var reconnect_enabled: Int? = null,// 是否可以重连
)
