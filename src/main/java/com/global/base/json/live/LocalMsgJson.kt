/*
 * Holds only roomInMsgType, a nullable Int; its JSON key is this camelCase name.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalMsgJson(
    var roomInMsgType: Int? = null,
)
