/*
 * Holds nullable fields for one circle's state, its joined users, rewards and timings. Moshi
 * generates an adapter for it because of generateAdapter = true.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CircleInfoJson(
    var result: CircleStartJson?,
    var status: Int?,
    /**
     * 扣除门票
     */
    var ticket: Int?,
    /**
     * 最大参与用户数量
     */
    var max_user: Int?,
    var mode: Int?,
    var remain_sec: Long?,
    var join_users: List<MemberJson>?,
    var circle_id: Long?,
    var rewards: Long?,
    var timestamp: Long?,
    var elapsed_mil_sec: Long?
)
