/*
 * A device mark, with its level as a string and its score as a Double.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceMarkJson(
    var level: String? = null,
    var score: Double? = null,
)
