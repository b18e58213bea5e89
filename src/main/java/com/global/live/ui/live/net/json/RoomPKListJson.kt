/*
 * Pairs a nullable member list with a nullable accept_pk integer.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class RoomPKListJson(
    var list: List<MemberJson>?,
    var accept_pk: Int?,
)
