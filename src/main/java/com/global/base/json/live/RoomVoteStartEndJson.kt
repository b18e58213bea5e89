/*
 * Carries a vote activity state change for a live room; every field is nullable and defaults to
 * null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomVoteStartEndJson(
    var type: Int? = null,//状态类型
    var vote_id: Long? = null,//活动ID
    var room_id: Long? = null,//直播间ID
    var end_timestamp: Long? = null,//结束时间
)
