/*
 * Holds invite data that Moshi maps to JSON through InvitePkJsonJsonAdapter; every property has a
 * default, so any key may be missing.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitePkJson(
    var invite_id: Int = 0,
    var invite_member: MemberJson? = null,
    var invite_room: RoomJson? = null,
    var type: Int? = null,
    var origin: Int? = null
)
