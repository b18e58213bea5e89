/*
 * Holds a page of rooms; both lists and banner_info may be null, but offset, more and tips may
 * not.
 */
package com.global.live.ui.live.net.json

import java.util.ArrayList

data class RoomListJson (
    var list: ArrayList<RoomJson>?,
    var rec_list: ArrayList<RoomJson>?,
    var offset: String,
    var more:Int,
    var tips: String,
    var banner_info: LiveRankDataJson?
)
