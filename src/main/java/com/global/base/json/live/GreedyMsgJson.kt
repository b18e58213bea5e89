/*
 * Moshi model of eight nullable properties that all default to null, so any JSON key left out of
 * the input stays null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreedyMsgJson(
    var type: Int? = null,
    var room_id: Long? = null,
    var win_rate: Float? = null,
    var rtn_amount: Float? = null,
    var from_mid: Long? = null,
    var greedy_room_tid: Long? = null,
    var pop_bg: String? = null,
    var pop_icon: String? = null,
)
