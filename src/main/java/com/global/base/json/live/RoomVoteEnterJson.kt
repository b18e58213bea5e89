/*
 * Carries the vote activity state for entering a room; every field is nullable and defaults to
 * null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomVoteEnterJson(
    var is_active: Boolean? = null,//是否活动中
    var anchor_mid: Long? = null,//主播ID
    var end_timestamp: Long? = null,//显示的结束时间
    var vote_id: Long? = null,//活动ID
)
