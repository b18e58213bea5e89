/*
 * Holds the vfx value of a car product preview, which defaults to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LiveVfxson

@JsonClass(generateAdapter = true)
data class StoreProductCarPreviewJson(
    var vfx: LiveVfxson? =
        null
)
