/*
 * Message model carrying only an optional gala_id, defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalaCompleteNoticeJson(
        val gala_id: Long? = null
)
