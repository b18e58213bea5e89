/*
 * Carries the outcome of a relation send: status, err_msg, prompt content and recharge_num.
 */
package com.global.live.ui.live.net.json

data class RelationSendJson(
    var status: Int,
    var err_msg: String?,
    //关系或者cp提示
    var content: String?,
    var recharge_num: Long?,

)
