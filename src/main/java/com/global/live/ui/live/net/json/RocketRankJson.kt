/*
 * Holds one rank entry: a member, its rank and its score, each nullable and null by default.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RocketRankJson(
    var member: MemberJson? = null,//用户信息
    var rank: Int? = null,//用户排名
    var score: Long? = null
)
