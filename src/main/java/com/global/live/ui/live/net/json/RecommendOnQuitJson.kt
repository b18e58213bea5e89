/*
 * Bundles an optional mic room, room info and tip text, with every field defaulting to null.
 */
package com.global.live.ui.live.net.json

data class RecommendOnQuitJson(
    var mic_room_info: RoomMic? = null,//推荐的直播间
    var room_info: RoomJson? = null,
    var tips: String? = null
)
