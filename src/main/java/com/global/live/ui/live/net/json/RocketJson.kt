/*
 * Describes one rocket level with level, exp, rate, status, count_down, prize and rank lists, and
 * sender fields. Every field is nullable, defaults to null, and is read by a generated Moshi
 * adapter.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RocketJson(

    var level: Int? = null,
    var exp: Long? = null,
    var rate: Long? = null,
    var status: Int? = null,
    var prize_list: List<RocketPrizeJson>? = null,
    var sender: RocketRankJson? = null,
    var rank_list: List<RocketRankJson>? = null,
    var count_down: Int? = null,
    var icon:String?=null,
    var sender_nickname:String?=null,
    var sender_avatar:String?=null,
)
