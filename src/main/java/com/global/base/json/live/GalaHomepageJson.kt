/*
 * Mutable holder of dynamic_icon, jump_url and dynamic_icon_src, each nullable and null by
 * default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalaHomepageJson(
    var dynamic_icon: Boolean? = null,
    var jump_url: String? = null,
    var dynamic_icon_src: String?= null
)
