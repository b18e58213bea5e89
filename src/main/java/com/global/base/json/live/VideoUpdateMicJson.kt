/*
 * Carries the reply to a video mic update; all six properties are nullable and default to null
 * when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoUpdateMicJson(
        val err_msg: String? = null,
        val relation_id: Long? = null,
        val status: Int? = null,
        val seat_used: Int? = null,
        val seat_total: Int? = null,
        val pos: Int? = null
)
