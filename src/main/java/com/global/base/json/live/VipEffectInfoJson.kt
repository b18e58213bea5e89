package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipEffectInfoJson(
    var gift_effect: Effect? = null,
    var emoji_effect: Effect? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Effect(var url: String? = null)
}
