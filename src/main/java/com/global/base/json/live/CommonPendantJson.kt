/*
 * Holds the web address of a pendant, which defaults to null when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonPendantJson(
    var pendant_web_url: String? = null
)
