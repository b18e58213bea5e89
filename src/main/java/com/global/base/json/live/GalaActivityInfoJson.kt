/*
 * Holds nullable event fields: ids, text, countdown, subscription counts and media links.
 * @JsonClass asks Moshi to generate an adapter, and null defaults let missing keys stay null. Only
 * content is read-only.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalaActivityInfoJson(
    var gala_id: Long? = null,
    var room_id: Long? = null,
    var title: String? = null,
    var description: String? = null,
    var countdown: Long? = null,
    var st: String? = null,
    var subscribe_cnt: Int? = null,
    var subscribe_status: Int? = null,
    var aspect_ratio: Float? = null,
    var link: String? = null,
    var cover: String? = null,
    var label: String? = null,
    val content: String? = null,
)
