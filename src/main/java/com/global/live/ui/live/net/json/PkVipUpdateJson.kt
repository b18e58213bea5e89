/*
 * Carries level_icon and level as strings; the annotation pairs it with
 * PkVipUpdateJsonJsonAdapter.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkVipUpdateJson(
    var level_icon: String? = null,
    var level: String? = null,
)
