package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.PkRoomInfoItem

/**
 * Moshi generates this class's adapter. Every field is nullable with a null default, so a missing
 * key decodes as null instead of failing. Property names are the JSON keys themselves, so renaming
 * one breaks parsing.
 */
@JsonClass(generateAdapter = true)
data class VideoPkInfo(
    val pk_id: Long? = null,//pkID
    val status: Int? = null,//1:连接中 2:PK中 3:结束中  7:药丸Pk
    val type: Int? = null,//1 PK 2：惩罚时间
    val content: LanguageJson? = null,//type=2的时候 才能用
    val first_blood: LanguageJson? = null,//药丸标题
    val first_blood_status: Int? = null,// 0 正常，1 药丸
    val medical_desc: LanguageJson? = null,//药丸描述
    val medical_count_down: Long? = null,//状态7 使用  药丸Pk 观战倒计时
    val target_video_session_id: Long? = null,//当前状态下对方的成员token(guid)
    val target_video_room_id: Long? = null,//当前状态下对方的roomId
    val target_bg_cover: String? = null,//对方背景背景图
    val target_member: MemberJson? = null,//对方信息
    val pk_background: String? = null,//pk 背景图片
    val target_mid: Long? = null,//对方的Mid
    val target_transcode_levels: List<TranscodeLevelsJson>? = null,
    val pk_info_list: List<PkRoomInfoItem>? = null,
    val count_down: Long? = null,//倒计时
    val start_time: Long? = null,//开始时间戳(秒)
    val end_time: Long? = null,//结束时间戳(秒)
    val win_mid: Long? = null,//赢家Mid
    val win_icon: String? = null,//胜利点赞图标
    val connect_rtc_mid: Long? = null,//要下麦的的Mid
    val tips: LanguageJson? = null//pk结束 这种类型为2的时候要显示

)
