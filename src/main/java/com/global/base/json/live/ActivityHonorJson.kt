/*
 * A user's activity honors: icon urls, a homepage link, and honor_cnt next to total_honor_cnt.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityHonorJson(
    var honor_icons: List<String>? = null,
    var homepage_url: String? = null,
    var honor_cnt: Int? = null,
    var total_honor_cnt: Int? = null,
)
