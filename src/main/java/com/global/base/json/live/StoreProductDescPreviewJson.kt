/*
 * Holds four nullable text fields for a description preview, each defaulting to null when omitted.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductDescPreviewJson(
    var main_background: String? = null,
    var sub_background: String? = null,
    var title: String? = null,
    var content: String? = null
)
