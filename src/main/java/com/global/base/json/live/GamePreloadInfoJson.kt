/*
 * Mutable holder of url, key, a match_rules string list and two RequestWebCacheData values, all
 * nullable and null by default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePreloadInfoJson(
    var url: String? = null,
    var key: String? = null,
    var match_rules: ArrayList<String>? = null,
    var stable_resource: RequestWebCacheData? = null,
    var dynamic_resource: RequestWebCacheData? = null
)
