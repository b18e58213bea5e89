package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The friends tab: the user's own room and the friends' rooms. */
@JsonClass(generateAdapter = true)
data class FriendsFeedJson(
    var my_room: MyRoomJson? = null,
    var list: MutableList<FeedFriendRoomJson>? = null,
)
