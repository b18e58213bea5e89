/*
 * Holds an optional match, a vote and the user's current points, all defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomFto1071Json(
        val mat: WorldMatBrief? = null,//赛事
        val vote: WorldVoteInfo? = null,
        var user_point: Long? = null//用户当前积分
)
