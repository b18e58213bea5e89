package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.PkRoomInfoItem

/**
pk房间信息
 */
@JsonClass(generateAdapter = true)
data class PkRoomInfoJson(
    var id: Long? = null,//房间id
    var count_down : Long? = null,//相对与pk(PkRoomInfoJson)刷新pk大乱斗倒计时时间
    var is_boosted : Boolean? = null,//是否被助推
    var pk_info_list : List<PkRoomInfoItem>? = null,//pk双方信息
    var type : Int? = null, // type 1超级pk 2大乱斗
    var pk_gift_list : List<GiftJson>?, //pk礼物列表
    var medical_count_down : Long?, //医疗包倒计时
    var pk_gift_desc_map : Map<String,LanguageJson>? = null, //对应礼物id的pk礼物描述
    var medical_desc : LanguageJson? = null, //医疗包描述
    var is_in_match : Boolean? = null, //true-有人 false-没人
    var match_time : Long? = null, //匹配总时长 没人时展示
    var scheme: String? = null, //入口跳转
    var background: String? = null, // 背景图
    var first_blood_status: Int? = null, // 0-没有人抢第一滴血 1-有人获得了第一滴血
    var content: LanguageJson? = null, // 语言json
    var first_blood : LanguageJson? = null, // 第一滴血描述
    var title_img: String? = null,  // pk多语言大乱斗标题图
    var v_v_scheme: String? = null // 主播用户准备pk多语言描述scheme
)
