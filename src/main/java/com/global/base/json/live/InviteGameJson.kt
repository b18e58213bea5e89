/*
 * Holds a game invitation as mutable properties: the inviting member, game_id, round_id, game_name
 * and nums.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteGameJson(
    var from_user: MemberJson? = null, //邀请人
    var game_id: Int = 0,

    var round_id: Long = 0, //邀请的局ID

    var game_name: String? = null, //游戏名称

    var nums: Long = 0,
)
