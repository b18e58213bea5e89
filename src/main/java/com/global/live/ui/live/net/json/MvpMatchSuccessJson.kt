/*
 * Pairs a nullable MemberJson with a room_id; member defaults to null and room_id to 0.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MvpMatchSuccessJson(
    var member: MemberJson? = null,
    var room_id: Long? = 0L,
)
