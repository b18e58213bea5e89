package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, and property names are used as the JSON keys. Keys missing from
 * the payload stay null, so readers must handle null.
 */
@JsonClass(generateAdapter = true)
data class PkRoomLevelInfo(
    var pk_level_int: Int? = null, //int 段位int值
    var pk_level: String? = null, //string  段位文字
    var level_icon: String? = null, //string 段位图标
    var pk_rank: Long? = null,     // long 段位排名，0表示无
    var pk_score: Long? = null,   //long 当前积分
    var top_score: Long? = null,          //long 最高积分
    var win_rate: Long? = null,            //long 胜率，百分比的值
    var winning_streak_cnt: Int? = null,  //int 连胜次数
    var winning_streak: Long? = null,   //long 连胜累积到的积分
    var diff_score: Long? = null,       //long 距下一段位缺的分数
    var score_color: String? = null       //string 积分的颜色
)
