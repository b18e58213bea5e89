package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The user's own room on the friends tab; room_id 0 means none yet. member_cnt and on_mic_cnt
 * count who is inside and on mic, friend_avatars are friends' avatars there.
 */
@JsonClass(generateAdapter = true)
data class MyRoomJson(
    var room_id: Long? = null,
    var room_cover: String? = null,
    var flag: String? = null,
    var room_name: String? = null,
    var member_cnt: Long? = null,
    var on_mic_cnt: Int? = null,
    var friend_avatars: MutableList<String>? = null,
)
