/*
 * Holds invite data for a chat room as an all-nullable data class, with each property defaulting
 * to null; Moshi generates its JSON adapter because of the JsonClass annotation.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatUnionInviteJson(
    val bubble_msg : String?= null,
    val name : String?= null,
    val avatar : String?= null,
    val mid : Long?= null,
    var countdown : Int? = null,
    val room_id : Long? = null,
    val chat_msg : String? = null,
    val to_mid : Long? = null,
    val union_id : Long? = null,
    val team_id : Long? = null,
    val type : Int? = null,
    val level : Int? = null,
    val corpus_id : Long? = null,
    val v_v_scheme : String? = null
)
