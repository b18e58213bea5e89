package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so absent JSON keys still parse.
 */
@JsonClass(generateAdapter = true)
data class GiftMsgNeedTopJson(
        var gift_id: Long? = null,
        var gift_world: Boolean? = null
)
