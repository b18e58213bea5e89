/*
 * Data holder of four nullable properties, each defaulting to null, with a Moshi adapter generated
 * for it.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetBubbleJson(
        var show_bubble: Boolean? = null,
        var bubble_text: String? = null,
        var bubble_icon: String? = null,
        var expire_time: Long? = null,
)
