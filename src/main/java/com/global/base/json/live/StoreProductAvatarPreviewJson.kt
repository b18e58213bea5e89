/*
 * Wraps an optional avatar; Moshi generates its JSON adapter from the annotation.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductAvatarPreviewJson(
    var avatar: LiveAvatarJson? = null,
)
