/*
 * Moshi model holding nullable image, tag_icon and tag strings.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirstReunionRewardJson(
    var image: String?,
    var tag_icon: String?,
    var tag: String?,
)
