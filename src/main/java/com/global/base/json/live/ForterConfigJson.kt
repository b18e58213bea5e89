/*
 * Holds one site_id string, which is null when the JSON lacks it.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForterConfigJson(
    var site_id: String? = null,
)
