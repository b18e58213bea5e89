/*
 * Holds three nullable rocket levels and a nullable cur_level, each defaulting to null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RocketDetailJson(
    /**
     * 火箭等级
     */
    var lv1: RocketJson? = null,
    var lv2: RocketJson? = null,
    var lv3: RocketJson? = null,

    var cur_level: Int? = null,
)
