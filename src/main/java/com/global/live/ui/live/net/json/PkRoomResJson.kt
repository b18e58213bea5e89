package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so a response missing any key still parses; the
 * generated adapter falls back on these defaults for keys that never appear.
 */
@JsonClass(generateAdapter = true)
data class PkRoomResJson(
    var id: Long? = null,
    var type: Int? = null,  //(integer, optional): 返回类型 0:结束PK下一个循环等待应答 1:卖礼物结束
    var res: Int? = null,  //(integer, optional): 结果 0:成功 -1:失败 -2:主播不在PK状态 -100:房间不存在 -101:PK状态已结束
    var rank: List<PkRoomMemberJson>? = null,  //(array, optional): 贡献排行 排行比较信息
    var reward_ids: List<Long>? = null,  //(array, optional): 上榜用户中No1中奖奖品id
    var score: Long? = null,  //(integer, optional): 主播积分
    var t_score: Long? = null,  //(integer, optional): 对手积分
    var color: Int? = null,  //(integer, optional): 0主播红色 1主播蓝色
    var before_pk_level: PkRoomLevelInfo? = null,  //: PK等级信息
    var after_pk_level: PkRoomLevelInfo? = null,  //: PK等级信息
    var win_streak: Int? = null,  //(integer, optional): 连胜
    var upgrade: Boolean? = null,  //(boolean, optional): 连胜升级 PK等级开关
    var mvp_mid: Long? = null  //(integer, optional): 本场汇总计算中数额最高用户id 仅卖礼触发
)
