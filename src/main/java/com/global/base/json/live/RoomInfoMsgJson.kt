package com.global.base.json.live

import com.global.live.ui.live.net.json.BgCoverJson
import com.squareup.moshi.JsonClass

/**
 * A room info push: type_list names the parts it carries (1 mic, 2 online members, 3 member count,
 * 4 announcement, 5 income, 6 background, 7 room type, 8 song pk).
 */
@JsonClass(generateAdapter = true)
data class RoomInfoMsgJson(
    var room_type: Int? = null,
    var type_list: List<Int>? = null,
    var mic_room_info: RoomMic? = null,
    var online_members: ArrayList<MemberDataJson>? = null,
    var avatar_list: ArrayList<String?>? = null,
    var member_cnt: Long = 0,
    var income: Long? = null,
    var anchor_announcements: RoomContentJson? = null,
    var bg_cover_info: BgCoverJson? = null,
    var pk_song_info: PkSongInfoJson? = null,
)
