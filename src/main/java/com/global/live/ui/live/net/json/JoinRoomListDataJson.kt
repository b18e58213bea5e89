/*
 * Mutable page of rooms with paging fields (more, offset, total), the own room and tips.
 */
package com.global.live.ui.live.net.json

class JoinRoomListDataJson {
    var list: List<RoomJson>? = null
    var more = 0
    var isRefresh = false
    var my_room: RoomJson? = null
    var tips : String? = null
    var offset: String? = null
    var total: Long? = null
}
