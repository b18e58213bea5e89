package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperAtmBannerJson(
    var red_dot: Boolean? = null,
)
