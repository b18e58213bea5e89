package com.global.live.json.family

/**
 * 家族任务信息
 */
data class FamilyMissionDataJson(
    var cur_exp: Long? = null,//当前经验值
    var max_exp: Long? = null, //升级到下一级经验值
    var point_list: List<FamilyPointJson>? = null, //升级经验点
    var mission_list: List<FamilyMissionJson>? = null, //任务列表
    var family_info: FamilyBaseInfoJson? = null
)
