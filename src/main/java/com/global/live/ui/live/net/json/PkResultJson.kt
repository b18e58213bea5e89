/*
 * Holds a finished PK's blue and red scores, winner, duration, MVP and contributors, with the
 * numeric fields defaulting to 0.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkResultJson(
    var blue_score: Int = 0,
    var red_score: Int = 0,
    var winner: Int = 0,
    var duration: Int = 0,
    var mvp_member: MemberJson?,
    var contribution_list: ArrayList<MemberJson>?
)
