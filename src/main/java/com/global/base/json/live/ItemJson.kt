/*
 * Optional image, name and is_ginger flag for an item, mapped to JSON by Moshi.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemJson(
    var image: String? = null,
    var name: String? = null,
    var is_ginger: Boolean? = null,
)
