package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so absent JSON keys still parse.
 */
@JsonClass(generateAdapter = true)
data class GiftMsgNeedTopJson(
        var gift_id: Long? = null,
        var gift_world: Boolean? = null
) {
    /** How many of this gift the blind box gave; not read by the Moshi adapter. */
    var gift_cnt: Int? = null
    var critical_strike: Boolean? = null
    var blind_level: Long? = null
    var critical_gift: Boolean? = null
    var gift_coins: Long? = null
}
