package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/** One row of a game score ranking: the place, the member and the score. */
@JsonClass(generateAdapter = true)
data class RdsRankInfo(
    var rank: Int? = null,
    var member: MemberJson? = null,
    var score: Long? = null,
)
