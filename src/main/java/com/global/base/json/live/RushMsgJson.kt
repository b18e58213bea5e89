/*
 * Holds ten nullable fields, each defaulting to null, and is mapped to and from JSON objects by
 * RushMsgJsonJsonAdapter under the same key names.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RushMsgJson(
        var type: Int? = null,
        var room_id: Long? = null,
        var win_rate: Float? = null,
        var rtn_amount: Float? = null,
        var from_mid: Long? = null,
        var mp_music_room_tid: Long? = null,
        var pop_bg: String? = null,
        var pop_icon: String? = null,
        var currency_mode: Int? = null,
        var v_v_scheme: String? = null
)
