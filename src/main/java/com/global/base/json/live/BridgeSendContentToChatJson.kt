package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A web page asks to send content to a user's chat; message_type 1 is a text message. */
@JsonClass(generateAdapter = true)
data class BridgeSendContentToChatJson(
    var user_id: Long? = null,
    var content: String? = null,
    var message_type: Int? = null,
)
