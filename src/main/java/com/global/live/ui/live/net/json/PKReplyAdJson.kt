/*
 * Carries a reply to a PK application, naming the applicant, room and action; every field defaults
 * to null.
 */
package com.global.live.ui.live.net.json

data class PKReplyAdJson(
    var apply_mid: Int? = null,
    var room_id: Int? = null,
    var action: Int? = null // 1  接受检配 2 忽略检配
)
