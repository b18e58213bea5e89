/*
 * Holds one search result: type is required, member, room_info and family must be passed but may
 * be null, and video defaults to null.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson

data class SearchItemJson(
        var member: MemberJson?,
        var room_info: RoomJson?,
        var family: FamilyBaseInfoJson?,
        var type: Int,
        var video: SearchVideoJson? = null
)
