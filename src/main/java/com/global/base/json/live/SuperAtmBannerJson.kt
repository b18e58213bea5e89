package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The super-ATM banner: its red dot, the end time (et, epoch seconds) it counts down to, and the page it opens. */
@JsonClass(generateAdapter = true)
data class SuperAtmBannerJson(
    var red_dot: Boolean? = null,
    var et: Long? = null,
    var link_url: String? = null,
)
