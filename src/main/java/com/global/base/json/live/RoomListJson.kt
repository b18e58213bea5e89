/*
 * Moshi-decoded model of a room listing response, carrying room and recommendation lists, a paging
 * offset, banner and pendant data.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LiveRankDataJson

/**
 * Moshi generates this adapter at compile time and uses property names as JSON keys, so decoding
 * fails if offset, more or tips is absent or null.
 */
@JsonClass(generateAdapter = true)
data class RoomListJson(
    var list: ArrayList<RoomJson>?,
    var rec_list: ArrayList<RoomJson>?,
    var offset: String,
    var more: Int,
    var tips: String,
    var banner_info: LiveRankDataJson?,
    var notification_count: Long? = null,
    var broadcast_list: ArrayList<BroadCastTopicItemJson>?=null,
    var rec_relation_list: ArrayList<RelationRoomJson>? = null,
    var relation_more_cnt: Int? = null,
    var broadcast_rooms: ArrayList<BroadCastTopicItemJson>?=null,
    var pattern: Int? = 0,
    var competition_banner_position: Int? = null,
    var common_pendant: CommonPendantJson? = null,
)
