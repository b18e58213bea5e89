package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 群聊成员信息JSON
 */
@JsonClass(generateAdapter = true)
data class RoomGroupChatMemberJson(
    val mid: Long = 0L,
    val nickname: String? = null,
    val avatar: String? = null,
    val live_privilege: LivePrivilegeJson? = null
)
