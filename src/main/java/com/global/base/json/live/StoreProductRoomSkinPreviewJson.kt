/*
 * Data holder for two optional card-skin strings, both defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductRoomSkinPreviewJson(
    var card_skin_single: String? = null,
    var card_skin_double: String? = null,
)
