/*
 * Describes one mission entry keyed by mid; every field is nullable and defaults to null, so keys
 * missing from the input stay null.
 */
package com.global.live.ui.live.net.json

data class MissionMidJson(
    var mid: Long? = null,
    var mission_type: Int? = null,//	任务类型
    var select_type: Int? = null,
    var round: Int? = null,
    var max_round: Int? = null,
    var days: Int? = null,
    var coins: Int? = null,
    var show_msg: String? = null,
)
