/*
 * Immutable holder for a background string and two typed lists, all null unless the JSON supplies
 * them.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class PreloadResourceJson(
    val gift_bar_bg: String? = null,
    val animation_list: ArrayList<AnimationInfoJson>? = null,
    val noble_effect_list: ArrayList<NobleEffectInfoJson>? = null
)
