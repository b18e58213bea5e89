/*
 * Data holder for one optional room-frame cover string, defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductRoomFramePreviewJson(
    var cover_frame_1: String? = null,
)
