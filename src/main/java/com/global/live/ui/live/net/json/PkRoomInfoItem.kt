package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this type's adapter, and any property whose key is absent stays null.
 */
@JsonClass(generateAdapter = true)
data class PkRoomInfoItem(
var room_id: Long? = null,
var color: Int? = null,
var score: Long? = null,
//  1队-房主
var room_owner: PkRoomMemberJson? = null,
var rank: List<PkRoomMemberJson>? = null,
var pk_level: PkRoomLevelInfo? = null,
//  pk边框url
var pk_frame_url: String? = null,
//  血条buff倒计时 毫秒
var medical_buff_count_down: Long? = null
) {
    /** The score's extra value of the last round. */
    var last_extra_value: Long? = null
}
