package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Super ATM state change: kind 1 removes it from the banner data, kind 2 clears its red dot. */
@JsonClass(generateAdapter = true)
data class SuperAtmStatusChangeJson(
    var kind: Int? = null,
)
