package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson

/**
 * Every field is nullable, but pk_gift_list and medical_count_down have no default, so callers
 * building this by hand must pass both, even as null.
 */
data class PkRoomInfoJson(
    var id: Long? = null,            //id pk房间id
    var count_down: Long? = null,
    var is_boosted: Boolean? = null, //is_boosted 是否是竞价排序上来的
    var pk_info_list: List<PkRoomInfoItem>? = null,
    var type: Int? = null,
    var pk_gift_list: List<GiftJson>?,
    var medical_count_down: Long?,      //使用灵药时 灵药的倒计时 s
    var pk_gift_desc_map: Map<String, LanguageJson>? = null,
    var medical_desc: LanguageJson? = null,          //国际化文案 灵药不够的提示
    var is_in_match: Boolean? = null, //当前直播间 是否参加了匹配。
    var match_time: Long? = null,     //pk 匹配中计时器
    var scheme: String? = null,       //灵药不够时候，按钮上方点击领取的跳转文案
    var background: String? = null    //pk 战场背景图片
)
