/*
 * Holds one rank entry: type code, background and link strings, display text and an optional
 * member list.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveRankJson(
    var type: Int = 0,
    var bg_url: String?,
    var text: String = "",
    var link: String?,
    var members: ArrayList<MemberJson>?
)
