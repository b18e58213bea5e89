package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A message text that the server words for the client to send in a chat.
 */
@JsonClass(generateAdapter = true)
data class GetClientSayContentJson(
    var content: String? = null,
)
