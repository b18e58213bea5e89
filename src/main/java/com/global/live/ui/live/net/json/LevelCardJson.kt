package com.global.live.ui.live.net.json

/**
 * 描述:用户等级卡片
 */
data class LevelCardJson(
    var begin_level_icon: String? = null, //开始等级图标地址
    var end_level_icon: String? = null, //结束等级图标地址
    var bg_icon: String? = null, //背景图地址
    var lock: Boolean? = null, //是否上锁
    var title: String? = null, //标题文案
    var content: String? = null, //详情页标题
    var rate: Int? =null, //进度条百分比
    var cur_exp: Int? = null, //当前经验
    var min_exp: Int? = null, //等级经验起始值
    var max_exp: Int? = null, //等级经验终点值
    var medal: String? = null, //勋章大侧图标
    var privilege_list: List<PkVipGiftInfoJson>? = null,  //等级礼物列表
    var level: Int? = null
)
