package com.global.base.json.live

import com.global.base.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * Only rocket and v_v_scheme have defaults; the first three must be passed.
 */
@JsonClass(generateAdapter = true)
data class RocketPushJson(
        var member: MemberJson?,
        var room_id:Long?,
        var level: Int?,
        var rocket: RocketJson?=null,
        var v_v_scheme: String?=null,
)
