/*
 * Moshi payload with an optional error message and watch quality.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoWatchQualityJson(

    val err_msg: String? = null,
    val watch_quality: Int? = 0

)
