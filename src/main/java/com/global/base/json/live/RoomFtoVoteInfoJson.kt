/*
 * Moshi-mapped payload holding a brief, a message list, vote info and three URL strings, each null
 * when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomFtoVoteInfoJson(
    val mat: WorldMatBrief? = null,
    val msg_list: ArrayList<TinyFtoMsgItem>? = null,
    val vote: WorldVoteInfo? = null,
    var background_url:String?=null,
    var pk_pag_url:String?=null,
    var detail_url:String?=null
)
