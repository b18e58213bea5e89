/*
 * Groups non-null counts, income, three time values and a MemberJson; no field has a default or
 * may be null.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class RoomStopJson(
    var incr_fans_cnt: Int,
    var view_cnt: Int,
    var income: Long,
    var start_time: Long,
    var end_time: Long,
    var duration: Long,
    var member: MemberJson,
)
