package com.global.live.ui.live.net.json

/**
 * 描述: 游戏 玩法通知消息
 */

data class PkPlayMsgJson(
    var id: Long? = null,
    var type: Int? = null,
    var is_me: Boolean? = null,
    var extra_score: Int? = null,
    var content: String? = null,
    var diff_score: Int? = null,
    var first_user: PkRoomMemberJson? = null,
    var medical_user: PkRoomMemberJson? = null
)
