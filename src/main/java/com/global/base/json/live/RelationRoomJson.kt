package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A friend's room in the follow list: its name, why it is shown (reason, a key of the tag map), the friends in it and where a tap leads. */
@JsonClass(generateAdapter = true)
data class RelationRoomJson(
    var name: String? = null,
    var reason: Int? = null,
    var friend_avatars: ArrayList<String>? = null,
    var friend_cnt: Int? = null,
    var type: Int? = null,
    var room_id: Long? = null,
)
