/*
 * @JsonClass asks Moshi codegen for an adapter; all four nullable fields default to null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkRoomAdRequestJson(
    var mid: Int? = null,
    var count_down: Int? = null,
    var avatar: String? = null,
    var name: String? = null,
)
