package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A downloadable asset named in the start config: its id and the file's url.
 */
@JsonClass(generateAdapter = true)
data class AssetsStructJson(
    var id: Long = 0,
    var assets_url: String? = null,
)
