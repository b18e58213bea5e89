/*
 * Describes one option with id, text and selection flag; the annotation asks Moshi for a dedicated
 * adapter class.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoiceFeedCardOptionJson(
        var option_id: Int? = null,
        var option_text: String? = null,
        var isSelect: Boolean? = null
)
