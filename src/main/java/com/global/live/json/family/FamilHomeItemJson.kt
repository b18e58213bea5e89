/*
 * Pairs a room with a member, a list of room members and a medal; every field defaults to null.
 */
package com.global.live.json.family

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.RoomJson

data class FamilHomeItemJson(
        var room_info: RoomJson? = null,
        var member: MemberJson? = null,
        var room_members: List<MemberJson>? = null,
        var medal: FamilyMedalInfoJson? = null
)
