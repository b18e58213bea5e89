/*
 * Data holder for a status, a recharge number and an optional message box.
 */
package com.global.base.json.live

data class FlyDmkJson(
    var status: Int? ,
    var recharge_num: Long? ,
    var msg_box: MsgBoxJson? = null,
)
