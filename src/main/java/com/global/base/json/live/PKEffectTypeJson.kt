package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Push 2054: which PK animation to play. */
@JsonClass(generateAdapter = true)
data class PKEffectTypeJson(
    var type: Int? = null,
)
