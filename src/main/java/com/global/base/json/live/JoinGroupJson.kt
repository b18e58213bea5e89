/*
 * Holds the result of joining a group, with an optional message box.
 */
package com.global.base.json.live

data class JoinGroupJson(
    var status: Int?,
    var recharge_num: Long?,
    var custom_bg_expires_in: Long?,
    var msg_box: MsgBoxJson? = null,
)
