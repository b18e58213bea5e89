/*
 * Holds one room entry's fields, each nullable and defaulting to null, so any key missing from the
 * JSON leaves its field null instead of failing the parse.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * Moshi generates this adapter at build time and matches JSON keys to the field names as written.
 * Every field except cover_frame_1 can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class FeedFriendRoomJson(
    var flag: String? = null,
    var friend_avatars: ArrayList<String>? = null,
    var game_tag: String? = null,
    var member_cnt: Long? = null,
    var name: String? = null,
    var on_mic_cnt: Int? = null,
    var reason: Int? = null,
    var rocket_status: Int? = null,
    var room_cover: String? = null,
    var room_id: Long? = null,
    var room_name: String? = null,
    var room_notice: String? = null,
    var room_type: Int? = null,
    var theme_type: Long? = null,
    var friend_cnt: Int? = null,
    var card_skin_single: String? = null,
    val cover_frame_1: String? = null


)
