/*
 * Holds a PK room's shareable result: poster list, room owner, ranking, guard value, streak and
 * win-rate figures, season, MVP and their contribution, red and blue scores, and the contribution
 * list.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

/**
 * Every field is nullable and defaults to null, so any key the data leaves out stays null.
 */
data class PkRoomShareResultJson(
    var list:List<PkRoomPosterJson>?=null,
    var room_owner_member:MemberJson?=null,
    var rank:Long?=null,//排名
    var gift_score:Long?=null,//守护值
    var max_win_streak:Int?=null,//最大连胜数
    var win_rate:Int?=null,//胜率
    var season:Int?=null,//赛季
    var win_streak:Int?=null,//连胜
    var mvp_member:MemberJson?=null,//mvp
    var mvp_contribution:Long?=null,//mvp 贡献
    var red_score: Long? = null,//红方分
    var blue_score:Long?=null,//蓝方分
    var contribution_members:List<MemberJson>?=null,//贡献榜
    var level_icon:String?=null,
    var season_str:String?=null
)
