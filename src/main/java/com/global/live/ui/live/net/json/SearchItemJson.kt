/*
 * One search result: member, room_info and family are each nullable, beside a required integer
 * type.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson

data class SearchItemJson(
    var member: MemberJson?,
    var room_info: RoomJson?,
    var family: FamilyBaseInfoJson?,
    var type: Int
)
