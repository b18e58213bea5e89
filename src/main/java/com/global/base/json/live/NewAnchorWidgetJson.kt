/*
 * Holds three nullable counters, null by default, mapped to JSON keys of the same names.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAnchorWidgetJson(
    var level: Long? = null,
    var cur_d_counts: Long? = null,
    var next_l_d_counts: Long? = null,
)
