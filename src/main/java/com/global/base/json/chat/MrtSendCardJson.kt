/*
 * Holds one nullable type code, defaulting to null, for JSON conversion.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrtSendCardJson(
    var type: Int? = null,
    )
