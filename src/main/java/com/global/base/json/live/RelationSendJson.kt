/*
 * Holds a relation send response: a required status, plus optional text, number and message box
 * fields.
 */
package com.global.base.json.live

data class RelationSendJson(
    var status: Int,
    var err_msg: String?,
    var content: String?,
    var reunion_num: Long?,
    var msg_box: MsgBoxJson? = null,
    val act_pri: Int? = null
)
