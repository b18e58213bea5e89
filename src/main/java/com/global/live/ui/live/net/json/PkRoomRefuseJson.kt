/*
 * Pairs an optional invite_id with an optional MemberJson, and asks Moshi to build its adapter.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkRoomRefuseJson(
    var invite_id: Long? = null,
    var member: MemberJson? = null
)
