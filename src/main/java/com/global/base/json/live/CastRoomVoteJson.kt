/*
 * A Moshi-generated data holder for a vote response, in which every field is optional and defaults
 * to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CastRoomVoteJson(
    val toast: String? = null,
    val err_msg: String? = null,
    val err_msg_code: Int? = null,

    //上限票数
    val current_votes: Int? = null,
    //本场连麦中已投票的UP
    val my_voted_mids: List<Int>? = null,
    //消息提示
    val msg_box: MsgBoxJson? = null,
)
