package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room's union (guild) that a listener may join (push 2055, or RoomApi.getJoinUnionWindowInfo). */
@JsonClass(generateAdapter = true)
class LiveRoomUnionJoinJson(
    var title: String? = null,
    var content: String? = null,
    var union_id: Long? = null,
    var union_name: String? = null,
    var union_avatar: String? = null,
    var union_cnt: Long? = null,
    var source: Int? = null,
)
