package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * A member that can be invited, with the time of the last invite.
 */
@JsonClass(generateAdapter = true)
data class GreedyInviteJson(
    var member: MemberJson? = null,
    var last_invite_time: String? = null,
)
