/*
 * A homepage skin: shading and dress images, each with its own flag for whether it is dynamic.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserHomepageSkinJson(
    var shading: String? = null,
    var is_shading_dynamic: Boolean? = null,
    var dress: String? = null,
    var is_dress_dynamic: Boolean? = null,
)
