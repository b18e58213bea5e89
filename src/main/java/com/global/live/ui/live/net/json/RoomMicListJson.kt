/*
 * Holds one page of members with the apply count, a string offset, a more flag, tips and an
 * optional ranking.
 */
package com.global.live.ui.live.net.json

data class RoomMicListJson(
    var list: List<MemberDataJson>?,
    var mic_apply_cnt: Int,
    var offset: String,
    var more: Int,
    var tips: String,
    var is_apply: Int,//是否申请麦位
    var ranking: Int?,
)
