/*
 * Carries a member, room id and level that the constructor requires, plus an optional rocket and
 * v_v_scheme string that default to null.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.RocketJson

@JsonClass(generateAdapter = true)
data class RocketPushJson(
        var member: MemberJson?,
        var room_id:Long?,
        var level: Int?,
        var rocket: RocketJson?=null,
        var v_v_scheme: String?=null,
)
