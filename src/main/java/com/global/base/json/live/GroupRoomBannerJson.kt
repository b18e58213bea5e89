/*
 * Moshi generates this banner's adapter, and both fields default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRoomBannerJson(
        var text: String? = null,
        var highlight_msg: List<String>? = null
)
