/*
 * Holds an optional voice print that is null when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductVoicePrintPreviewJson(
    var voice_print: LiveVoicePrintJson? = null,
)
