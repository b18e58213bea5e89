package com.global.live.ui.live.net.json

/**
 * 房间pk信息
 */
data class PkRoomSeasonInfo(
    /**
     * 背景图
     */
    var bg_url: String? = null,
    var title_info: String? = null,
    var title: String? = null,
    var start_time: String? = null,
    var end_time: String? = null,
    var season_num: Int? = null
)
