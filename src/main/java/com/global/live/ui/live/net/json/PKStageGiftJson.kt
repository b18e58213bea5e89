/*
 * Holds a PK stage gift payload: season and level info, a hide flag, current and last season ranks
 * with icons.
 */
package com.global.live.ui.live.net.json

/**
 * The gift list and the score list share one item type.
 */
data class PKStageGiftJson(
//赛季信息
    var season: PkRoomSeasonInfo? = null,
    var level_info: PkRoomLevelInfo? = null,
//是否隐藏
    var hide: Boolean? = null,
    var cur_season: Long? = null,
    var cur_rank_icon: String? = null,
    var last_season: Long? = null,
    var last_rank_icon: String? = null,
    var list: ArrayList<PKStageGiftListJson>? = null,
    var score_list: ArrayList<PKStageGiftListJson>? = null
)
