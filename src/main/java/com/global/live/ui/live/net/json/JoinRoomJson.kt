/*
 * Pairs a required room id with optional activity info and related member.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class JoinRoomJson(
        var room_id: Long,
        var activity_info: ActivityJson? = null,
        var rel_member: MemberJson? = null
)
