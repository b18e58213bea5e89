/*
 * Parsed payload of a member's id and name, a gift's icon, its count kept as text, and button
 * text.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveReplaceSendNoCostGiftJson(
    var mid: Long? = null,
    var name: String? = null,
    var gift_icon: String? = null,
    var gift_cnt: String? = null,
    var button_msg: String? = null
)
