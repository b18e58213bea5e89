/*
 * Mutable message model whose four properties are all optional and default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalaEntryInfoJson(
    var gala_id: Long? = null,
    var entry_title: String? = null,
    var status: Int? = null,
    var is_active: Boolean? = null
)
