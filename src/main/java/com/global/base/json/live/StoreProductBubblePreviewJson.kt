/*
 * Wraps an optional DmkBubbleJson; Moshi generates its JSON adapter from the annotation.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.DmkBubbleJson

@JsonClass(generateAdapter = true)
data class StoreProductBubblePreviewJson(
    var dmk_bubble: DmkBubbleJson? = null,
)
