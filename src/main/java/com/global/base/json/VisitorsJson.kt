package com.global.base.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * One page of the members who visited a profile; nextcb asks for the next page while more is true.
 */
@JsonClass(generateAdapter = true)
data class VisitorsJson(
    var list: List<MemberJson>? = null,
    var nextcb: String? = null,
    var more: Boolean? = null,
)
